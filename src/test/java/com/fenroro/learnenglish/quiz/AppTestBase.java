/*
 * Base class for the Robolectric tests. Before each test it clears the static instances of the
 * preference and database helpers, so each test builds new ones against the new app. It also gives
 * small helpers to start activities, follow launches, wait for Quiz_list to load, force a
 * RecyclerView layout and find text in a view tree.
 */
package com.fenroro.learnenglish.quiz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DataDbHelper;
import app.quiz.DatabaseHelper;
import app.quiz.GrammarDbHelper;
import app.quiz.PrefsHelper;
import app.quiz.VocabularyDbHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared set-up: each test starts on a fresh app, with the helpers' singletons dropped. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void resetSingletons() {
        // Without these resets, a helper cached during an earlier test would keep serving that
        // test's preferences and databases.
        PrefsHelper.instance = null;
        DataDbHelper.instance = null;
        GrammarDbHelper.instance = null;
        VocabularyDbHelper.instance = null;
        DatabaseHelper.instance = null;
    }

    static PrefsHelper prefs() {
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume, so it is on screen when it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity the given one launched last, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the oldest started intent that has not been read yet. If the activity started
        // nothing, next is null and reading its component throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Waits for Quiz_list's load task, which shows a progress dialog while it runs. */
    static Quiz_list loaded(Quiz_list list) throws InterruptedException {
        assertTrue(ShadowDialog.getShownDialogs().contains(list.progressDialog));
        // Polls up to 200 times, 50 ms apart, which is about 10 seconds. Each pass idles the main
        // looper so the task's result can post and dismiss the dialog.
        for (int i = 0; i < 200 && list.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(list.progressDialog.isShowing());
        return list;
    }

    /** Lays the list out on a large screen, so that every row has a view holder. */
    static RecyclerView laidOut(RecyclerView rv) {
        idle();
        // A fixed size of 1080 by 4000 pixels is tall enough that the short lists in these tests
        // bind every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root whose text is exactly the given text. */
    static TextView findText(View root, String text) {
        // contentEquals compares against the CharSequence directly, so styled text also matches.
        // The search goes depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
