/*
 * Loads one interstitial ad when the process starts and keeps it in a public field that screens
 * read when they show it. The ad unit id comes from the "full" preference. The load callback
 * stores the ad and attaches an AdCallback, and the tests show that callback loads a new ad after
 * dismissal.
 */
package com.fenroro.learnenglish.quiz;

import android.app.Application;
import android.util.Log;

import app.quiz.AdCallback;
import app.quiz.PrefsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the one interstitial ad that MainActivity.showInterstitial shows, and loads the next one.
 */
public class My_app extends Application {
    public static final String TAG = "My_app";
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        // The load is asynchronous, so interstitialAd stays null until onAdLoaded runs, and every
        // reader must check it first.
        InterstitialAd.load(this, PrefsHelper.getInstance(this).readString("full"), new AdRequest(new AdRequest.Builder()), new AdLoadHandler(this));
    }

    /**
     * Keeps a loaded ad and hands it the AdCallback that replaces it after dismissal.
     */
    public static class AdLoadHandler extends InterstitialAdLoadCallback {
        public final My_app myApp;

        public AdLoadHandler(My_app myApp) {
            this.myApp = myApp;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            Log.d(TAG, "Interstitial ad loaded.");
            // Overwrites any ad held before, so the app only ever keeps the latest one.
            myApp.interstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new AdCallback(this));
        }
    }
}
