// Stand-in for the Google Mobile Ads SDK's native ad loader: it hands one test native ad to the
// listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public AdLoader(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Ignores the request and never fails, unlike the SDK loader, which can report failed
        // loads.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd("Test ad", "Ad unit " + adUnitId)));
    }
}
