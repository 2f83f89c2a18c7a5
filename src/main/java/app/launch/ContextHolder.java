/*
 * Pairs an Android Context with a CallbackReceiver, which is built at construction from this
 * holder and the two given callbacks.
 */
package app.launch;

import android.content.Context;

public final class ContextHolder {
    public final CallbackReceiver hintLoader;

    public final Context context;

    public ContextHolder(Context param1Context, PrimaryCallback primaryCallback, SecondaryCallback secondaryCallback) {
        this.context = param1Context;
        this.hintLoader = new CallbackReceiver((ContextHolder)this, primaryCallback, secondaryCallback);
    }
}
