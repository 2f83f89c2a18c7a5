/*
 * RecyclerView holder that shows a Google Mobile Ads native ad inside the card_ad frame. The
 * constructor inflates one NativeAdView per holder. bind registers that view's asset views, fills
 * them from the ad, hides any whose asset is missing, then attaches the ad and swaps the view into
 * the frame. A recycled holder therefore reuses the same view for each new ad.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroro.learnenglish.quiz.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdHolder extends RecyclerView.ViewHolder {
    public FrameLayout adFrame;
    /**
     * Inflated once and reused on every bind of this holder.
     */
    public NativeAdView adView;

    public NativeAdHolder(View view, Activity activity) {
        super(view);
        adFrame = view
                .findViewById(R.id.card_ad);

        // A null parent leaves the view detached, so bind can add it to adFrame; the root layout
        // parameters from the XML are not applied.
        adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, (ViewGroup)null);
    }

    public void bind(NativeAd nativeAd) {
        // Asset views are registered with the ad view before setNativeAd, which uses them for
        // click handling.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // INVISIBLE hides a missing asset but keeps its layout space, so the rest of the card does
        // not shift.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            // The icon uses GONE instead, which collapses its space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getMediaContent() == null){
            adView.getMediaView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getMediaView().setVisibility(View.VISIBLE);
        }
        // Called after every asset is registered and populated, because the ads SDK ties the ad to
        // those views.
        adView.setNativeAd(nativeAd);
        // adView is still a child of adFrame from any earlier bind. Removing it first avoids
        // adding a view that already has a parent, which throws IllegalStateException.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
