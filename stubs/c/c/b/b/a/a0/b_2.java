// Stand-in for a loaded Google Mobile Ads native ad, with the asset getters NativeAdHolder reads:
// a advertiser, b body, c call to action, d headline, e icon, f media, g price, h stars, i store.
package c.c.b.b.a.a0;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class b_2 {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 nativeAd);
    }

    public final String headline;
    public final String body;

    public b_2(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String a() { return null; }
    public String b() { return body; }
    public String c() { return "Open"; }
    public String d() { return headline; }
    public Drawable e() { return null; }
    public Drawable f() { return new ColorDrawable(0xFFB0BEC5); }
    public String g() { return null; }
    public Double h() { return null; }
    public String i() { return null; }
}
