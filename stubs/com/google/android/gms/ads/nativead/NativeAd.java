// Stand-in for a loaded Google Mobile Ads NativeAd, with the asset getters NativeAdHolder reads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public final String headline;
    public final String body;

    public NativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    /**
     * Advertiser, icon, price, rating and store are always null here, and the call to action is
     * fixed.
     */
    public String getAdvertiser() { return null; }
    public String getBody() { return body; }
    public String getCallToAction() { return "Open"; }
    public String getHeadline() { return headline; }
    public Drawable getIcon() { return null; }
    public Drawable getMediaContent() { return new ColorDrawable(0xFFB0BEC5); }
    public String getPrice() { return null; }
    public Double getStarRating() { return null; }
    public String getStore() { return null; }
}
