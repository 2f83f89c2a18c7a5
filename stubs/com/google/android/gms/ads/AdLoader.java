// Stand-in for the Google Mobile Ads SDK's native ad loader: it hands one test native ad to the
// listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.a0.b_2;
import c.c.b.b.a.f;

public class AdLoader {
    public final String adUnitId;
    public final b_2.OnNativeAdLoadedListener listener;

    public AdLoader(Context context, String adUnitId, b_2.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(f request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new b_2("Test ad", "Ad unit " + adUnitId)));
    }
}
