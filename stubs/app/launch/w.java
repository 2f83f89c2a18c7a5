// Stand-in for the Play Billing library's product details query task. It has no service to ask:
// it reports billing unavailable and no products.
package app.launch;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class w implements Callable<Void> {
    private final ResultCallback listener;

    public w(c.a.a.a.b_2 client, i params, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onResult(Results.b, new ArrayList<>());
        return null;
    }
}
