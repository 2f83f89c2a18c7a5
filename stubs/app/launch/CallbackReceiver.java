// Stand-in for the Play Billing library's purchases-updated broadcast receiver. It passes
// nothing on: no purchase ever reaches the app through it.
package app.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CallbackReceiver extends BroadcastReceiver {
    public boolean registered;
    public final ContextHolder holder;
    public final PrimaryCallback primaryCallback;

    public CallbackReceiver(ContextHolder holder, PrimaryCallback primaryCallback, SecondaryCallback secondaryCallback) {
        this.holder = holder;
        this.primaryCallback = primaryCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
