/*
 * Receives full-screen ad events for the app's interstitial. Most events are only logged, while a
 * dismissal drops the shown ad from My_app and asks it to load the next one.
 */
package app.quiz;

import android.util.Log;

import com.fenroro.learnenglish.quiz.My_app;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallback extends FullScreenContentCallback {
   public final My_app.AdLoadHandler owner;

   public AdCallback(My_app.AdLoadHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onAdClicked() {
      Log.d(My_app.TAG, "Ad was clicked.");
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      Log.d(My_app.TAG, "Ad dismissed fullscreen content.");
      // The app is reached through the owner handler, and the shown ad is dropped before the next
      // load is requested.
      My_app my_app = this.owner.myApp;
      my_app.interstitialAd = null;
      my_app.loadInterstitialAd();
   }

   @Override
   public void onAdImpression() {
      Log.d(My_app.TAG, "Ad recorded an impression.");
   }

   @Override
   public void onAdShowedFullScreenContent() {
      Log.d(My_app.TAG, "Ad showed fullscreen content.");
   }
}
