// Stand-in for the Play Billing library's task that asks the service for a buy intent. It has no
// service to ask: it answers billing unavailable.
package app.launch;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class k implements Callable<Bundle> {
    public k(c.a.a.a.b_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", Results.b.a);
        answer.putString("DEBUG_MESSAGE", Results.b.b);
        return answer;
    }
}
