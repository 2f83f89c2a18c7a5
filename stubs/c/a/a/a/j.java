// Stand-in for the Play Billing library's task that asks the service for a buy intent with extra
// params. It has no service to ask: it answers billing unavailable.
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class j implements Callable<Bundle> {
    public j(b_2 client, int apiVersion, String productId, String productType, d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return new app.launch.k(null, null, null).call();
    }
}
