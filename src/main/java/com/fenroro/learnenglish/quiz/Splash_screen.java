/*
 * Shows a launch screen, then after 2000 ms stores three ad unit preferences, starts MainActivity
 * and finishes. onDestroy drops the delayed step if the screen closes first. Its static helpers
 * build ad views for other screens. showBannerAd adds a standard banner to rel_bottom, and
 * showAdInContainer adds a large banner to a given container. loadNativeAd appends a loaded native
 * ad to a list and tells the adapter. Sentence_screen calls showBannerAd with the "banner"
 * preference.
 */
package com.fenroro.learnenglish.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.PrefsHelper;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class Splash_screen extends AppCompatActivity

{
    public PrefsHelper preferences;
    public Handler handler;

    public static void showBannerAd( Activity activity, String adId) {
        // The calling activity's layout must contain rel_bottom as a RelativeLayout, or the cast
        // or addView fails.
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.rel_bottom);


        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // "" + adId turns a null id into the text "null" rather than passing null.
        adView.setAdUnitId("" + adId);

        AdRequest.Builder builder = new AdRequest.Builder();

        adView.loadAd(new AdRequest(builder));
        // The ad view is added at full width; it shows content once the request started above
        // completes.
        relativeLayout.addView( adView, layoutParams);
    }

    public static void showAdInContainer( Activity activity, String adId, int containerId) {
        // Same as showBannerAd, except the container id is a parameter and the size is
        // LARGE_BANNER.
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(containerId);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("" + adId);
        AdRequest.Builder builder = new AdRequest.Builder();

        adView.loadAd(new AdRequest(builder));
        relativeLayout.addView( adView, layoutParams);
    }

    /**
     * Loads one native ad and adds it to the end of the list, where NativeAdHolder binds it.
     */
    public static void loadNativeAd(Activity activity, String adId, ArrayList<Object> items, RecyclerView.Adapter<?> adapter) {
        new AdLoader(activity, "" + adId, new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                items.add(nativeAd);
                // The ad was just appended, so its position is size - 1; with 5 items after the
                // add, position 4 is reported.
                adapter.notifyItemInserted(items.size() - 1);
            }
        }).loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        preferences = PrefsHelper.getInstance(this);
        // The no-argument Handler is bound to the thread running onCreate, so the delayed step
        // runs on the main thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Written before MainActivity starts, so later screens reading these keys through
                // PrefsHelper find them set.
                preferences.writeString("full", "YOUR_AD_UNIT_ID");
                preferences.writeString("banner", "YOUR_AD_UNIT_ID");
                preferences.writeString("nativead", "YOUR_NATIVE_AD_UNIT_ID");
                startActivity(new Intent(Splash_screen.this, MainActivity.class));
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                Splash_screen.this.finish();
            }
        }, 2000L);


    }

    /**
     * Leaving during the delay drops the pending start of MainActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
