/*
 * Checks the ad behaviour under Robolectric. The interstitial kept in My_app is shown, and after
 * dismissal it is replaced by a new one. The home screen shows no interstitial when it is
 * recreated or closed. The banner and native ads on the level and quiz lists appear only while
 * "myads" is not 1.
 */
package com.fenroro.learnenglish.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.NativeAdHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTestBase {

    /**
     * Opens Word_cat in scramble mode and runs pending main-looper work so that its list and ads
     * are filled in.
     */
    private static Word_cat scrambleLevels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Word_cat.class).putExtra("mode", "scramble");
        Word_cat screen = start(Word_cat.class, intent);
        idle();
        return screen;
    }

    @Test
    public void interstitialIsShownAndReplacedAfterDismissal() {
        My_app app = (My_app) RuntimeEnvironment.getApplication();
        InterstitialAd loaded = app.interstitialAd;
        // The ad is loaded during My_app.onCreate, so it is already there before any activity
        // starts.
        assertNotNull(loaded);

        MainActivity.showInterstitial(start(MainActivity.class));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        assertNotNull(app.interstitialAd);
        // A different instance proves the dismissal callback loaded a new ad rather than keeping
        // the old one.
        assertNotSame(loaded, app.interstitialAd);
    }

    @Test
    public void turningOrLeavingTheHomeScreenShowsNoInterstitial() {
        ActivityController<Home_screen_1> home = Robolectric.buildActivity(Home_screen_1.class).setup();
        // The first test shows the interstitial is recorded as a dialog, so no dialog here means
        // nothing was shown.
        home.recreate();
        home.pause().stop().destroy();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerAndNativeAdShowOnlyWhileAdsAreOn() {
        Word_cat screen = scrambleLevels();
        ViewGroup banner = screen.findViewById(R.id.rel_bottom);
        assertEquals(1, banner.getChildCount());
        assertNotNull(findText(banner, "Ad"));

        // With ads on, the native ad is added as the last adapter item and is bound by a
        // NativeAdHolder.
        Object last = screen.adapterItems.get(screen.adapterItems.size() - 1);
        assertTrue(last instanceof NativeAd);
        RecyclerView list = laidOut(screen.recyclerView);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(screen.adapterItems.size() - 1);
        assertTrue(holder instanceof NativeAdHolder);
        assertEquals("Test ad", ((TextView) ((NativeAdHolder) holder).adView.getHeadlineView()).getText().toString());

        // With myads set to 1, a reopened screen must have an empty banner container and no
        // NativeAd in its list.
        prefs().writeInt("myads", 1);
        screen = scrambleLevels();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.rel_bottom)).getChildCount());
        for (Object item : screen.adapterItems) {
            assertFalse(item instanceof NativeAd);
        }
    }

    @Test
    public void quizListGetsANativeAdAfterItsRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quiz_list.class)
                .putExtra("mode", "quiz").putExtra("cat_id", 1).putExtra("title", "Verb 'to be'");
        Quiz_list list = loaded(start(Quiz_list.class, intent));
        idle();
        // Category 1 has three quiz rows, so the native ad becomes the fourth item, at index 3.
        assertEquals(4, list.items.size());
        assertTrue(list.items.get(3) instanceof NativeAd);
    }
}
