// Stand-in for the Google Mobile Ads SDK's BaseAdView: loading a request shows a plain "Ad" box
// of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and ad unit ID and shows a gray box at once; the SDK fetches an ad
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF000000);
        text.setBackgroundColor(0xFFE0E0E0);
        float density = getResources().getDisplayMetrics().density;
        addView(text, new LayoutParams(-1, (int) (adSize.height * density)));
    }
}
