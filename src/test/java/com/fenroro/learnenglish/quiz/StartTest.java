/*
 * Robolectric tests of app start-up. After its delay the splash screen stores the ad unit ids in
 * prefs and hands over to MainActivity, whose two buttons open the two home screens. Back on
 * MainActivity only asks before closing.
 */
package com.fenroro.learnenglish.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {
    @Test
    public void splashStoresAdIdsThenOpensMainActivityWhichReachesBothHomeScreens() {
        Splash_screen splash = start(Splash_screen.class);
        assertFalse(splash.isFinishing());
        // The splash waits on the main looper, so idling 2000 ms runs its delayed step; before
        // that it is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        assertEquals("YOUR_AD_UNIT_ID", prefs().readString("full"));
        assertEquals("YOUR_AD_UNIT_ID", prefs().readString("banner"));
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", prefs().readString("nativead"));

        MainActivity main = follow(splash, MainActivity.class);
        main.findViewById(R.id.txt_start).performClick();
        follow(main, Home_screen_1.class);
        main.findViewById(R.id.txt_more).performClick();
        follow(main, Home_screen.class);
    }

    @Test
    public void backAsksBeforeTheExitControlClosesTheApp() {
        MainActivity main = start(MainActivity.class);
        // Back alone does not finish the activity; only the dialog's txt_exit does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
