// Stand-in for the Google Mobile Ads SDK's banner AdView.
package c.c.b.b.a;

import android.content.Context;

public class i extends k {
    public i(Context context) {
        super(context);
    }
}
