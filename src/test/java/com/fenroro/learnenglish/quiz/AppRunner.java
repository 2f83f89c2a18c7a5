/*
 * Launches the app's launcher activity under Robolectric and prints every shown, non-empty text.
 * It then waits on the main looper and does the same for the next activity the first one started.
 * It is a manual probe run by name, and it asserts nothing.
 */
package com.fenroro.learnenglish.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app: mvn -q test -Dtest=AppRunner [-Dwait=5000]. Not matched by surefire's default includes. */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    @Test
    public void run() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity screen = show(launch);
        // The wait is 5000 ms unless the wait system property is set. This gives timed work at
        // launch, such as a splash delay, time to start the next screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("wait", 5000)));
        Intent next = shadowOf(screen).getNextStartedActivity();
        System.out.println("next: " + (next == null ? "(none)" : next.getComponent().getClassName()));
        if (next != null) show(next);
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("== " + cls.getSimpleName());
        print(a.getWindow().getDecorView());
        return a;
    }

    private static void print(View v) {
        // Hidden views and everything under them are skipped; text outside the visible window is
        // printed with a tag rather than dropped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText()
                    + (v.getGlobalVisibleRect(new android.graphics.Rect()) ? "" : "   (off screen)"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
