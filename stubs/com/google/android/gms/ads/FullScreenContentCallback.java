// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (no ads SDK is served here).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdFailedToShowFullScreenContent.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
