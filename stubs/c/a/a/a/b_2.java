// Stand-in for the Play Billing library's BillingClient implementation. It never becomes ready
// (nothing sets state 2), supports no feature, runs no call against a service, and never hands a
// success or a purchase to the purchases listener.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.launch.ContextHolder;
import app.launch.PrimaryCallback;
import app.launch.Result;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class b_2 extends a_2 {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a;
    public final String b = "stand-in";
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final ContextHolder d;
    public final Context e;
    public q g;
    public boolean h, j, k, l, m, n, o, p, q;

    public b_2(boolean enablePendingPurchases, Context context, PrimaryCallback listener) {
        this.e = context.getApplicationContext();
        this.d = new ContextHolder(this.e, listener, null);
        this.p = enablePendingPurchases;
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    // Hands a failure to the purchases listener, never with purchases; a success is not passed on.
    public void b(Result result) {
        if (result.a != 0) {
            d.hintLoader.primaryCallback.A(result, null);
        }
    }

    // No billing service to run the call on.
    public Future<?> d(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }
}
