// Stand-in for the Play Billing library's logging and bundle helpers.
package c.c.b.b.h.g;

import android.os.Bundle;
import android.util.Log;

public final class i {
    public static final int a = 0;

    // The response code a service bundle carries; an error (6) when there is no bundle.
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "No bundle received.");
            return 6;
        }
        // A missing RESPONSE_CODE gives 6 here; the library's helper assumes 0, OK, instead.
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
