/*
 * Walks the menus under Robolectric and checks which activity each tap starts and with which
 * extras: the pagers on Home_screen_1, the rows on Home_screen, Screen_1 and Screen_2, the
 * English_title list, and Pre_screen's fallback text. It also checks that banners show on
 * Home_screen_1 only while "myads" is not 1. Finally, it checks that Screen_2 updates a row's
 * status after a result comes back.
 */
package com.fenroro.learnenglish.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.quiz.AppUtils;
import app.quiz.DataDbHelper;
import com.google.android.gms.ads.BaseAdView;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTestBase {
    /** Asserts the next started activity's class and its extras, given as key, value pairs. */
    static Intent assertStarted(Activity from, Class<?> cls, Object... extras) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Extras come as alternating keys and values, so "mode", "quiz", "cat_id", 2 checks two
        // extras. An odd count runs past the array end on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            // Values are compared with equals, so an int extra must be passed as an Integer and
            // not as a String.
            assertEquals((String) extras[i], extras[i + 1], next.getExtras().get((String) extras[i]));
        }
        return next;
    }

    /** Clicks the page titled title, paging through until it is instantiated; checks the dots. */
    static void clickPage(ViewPager pager, BaseDotsIndicator dots, String title) {
        idle();
        // The dots indicator must be attached to a pager whose adapter has the same page count.
        assertEquals(pager.getAdapter().getCount(), dots.getPager().getCount());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // ViewPager only builds pages near the current one, so the loop jumps to each index
            // without animation until the title appears.
            pager.setCurrentItem(i, false);
            idle();
            TextView found = findText(pager, title);
            if (found != null) {
                ((View) found.getParent()).performClick();
                return;
            }
        }
        fail("no page " + title);
    }

    static void assertAdShown(Activity a, int slot, int container) {
        assertEquals(View.VISIBLE, a.findViewById(slot).getVisibility());
        // A loaded banner must be the first child of its container, and the slot holding it must
        // be visible.
        assertTrue(((ViewGroup) a.findViewById(container)).getChildAt(0) instanceof BaseAdView);
    }

    @Test
    public void homeScreen1PagersMenuAndNoteOpenTheirScreensAndBannersFollowMyads() {
        Home_screen_1 home = start(Home_screen_1.class);
        assertAdShown(home, R.id.rel_ad1, R.id.ad_1);
        assertAdShown(home, R.id.rel_ad2, R.id.ad_2);
        assertEquals(3, home.engTestPager.getAdapter().getCount());

        clickPage(home.engTestPager, home.engTestDots, "Articles");
        // cat_id is compared as the Integer 2, so the screen must put it as an int extra.
        assertStarted(home, Quiz_list.class, "mode", "quiz", "cat_id", 2, "title", "Articles");
        clickPage(home.gamePager, home.gameDots, "Scramble word");
        assertStarted(home, Word_cat.class, "mode", "scramble");
        clickPage(home.gamePager, home.gameDots, "Sentence Master");
        assertStarted(home, Word_cat.class, "mode", "sen");
        clickPage(home.vocabQuizPager, home.vocabQuizDots, "EXPERT");
        // Vocabulary pages also pass the level name shown on the page.
        assertStarted(home, Word_cat.class, "mode", "vocab", "level_name", "EXPERT");
        clickPage(home.learnPager, home.learnDots, "Learn English Grammar (In english)");
        assertStarted(home, English_title.class);
        clickPage(home.learnPager, home.learnDots, "Learn English Grammar (in Hindi)");
        assertStarted(home, Pre_screen.class, "mode", "1", "data", "www");
        clickPage(home.learnPager, home.learnDots, "इंग्लिश सीखे 50  घंटो में");
        assertStarted(home, Pre_screen.class, "mode", "1", "data", "fiftyhours");
        String[][] daily = {{"रोजाना प्रयोग होने वाले शब्द", "vocabulary"}, {"परिचय,वार्तालाप", "converse"},
                {"बातचित", "notes"}};
        for (String[] page : daily) {
            clickPage(home.dailyUsePager, home.dailyUseDots, page[0]);
            assertStarted(home, Pre_screen.class, "mode", "1", "data", page[1]);
        }
        home.menuButton.performClick();
        assertStarted(home, Hint_screen.class);
        home.addNoteLine.performClick();
        assertStarted(home, Note_edite.class);

        // With myads set to 1, a newly started home screen sets both ad slots to GONE.
        prefs().writeInt("myads", 1);
        Home_screen_1 paid = start(Home_screen_1.class);
        assertEquals(View.GONE, paid.ad1Layout.getVisibility());
        assertEquals(View.GONE, paid.ad2Layout.getVisibility());
    }

    @Test
    public void homeScreenRowsOpenTheirScreens() {
        Home_screen home = start(Home_screen.class);
        home.line1.performClick();
        assertStarted(home, Screen_1.class);
        home.line2.performClick();
        assertStarted(home, English_title.class);
        View[] rows = {home.line3, home.line4, home.line5, home.line6, home.line7};
        // The rows line3 to line7 map in order to these page names, all in folder 1.
        String[] pages = {"www", "vocabulary", "fiftyhours", "notes", "converse"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertStarted(home, Pre_screen.class, "mode", "1", "data", pages[i]);
        }
    }

    @Test
    public void screen1StoresTodayAndItsRowsOpenDailySentencesWordCategoriesAndComingSoon() {
        // An old date is stored first, so the check proves that opening Screen_1 overwrites vip
        // with the current date.
        prefs().writeString("vip", "01/01/2000");
        Screen_1 screen = start(Screen_1.class);
        assertEquals(AppUtils.currentDate(), prefs().readString("vip"));

        screen.wordCategoryLayout.performClick();
        assertStarted(screen, Screen_2.class);
        screen.quizLayout.performClick();
        // follow is used here instead of assertStarted because the started Word_cat is then built
        // and inspected.
        Word_cat cat = follow(screen, Word_cat.class);
        assertEquals("scramble", cat.mode);
        RecyclerView rv = laidOut(cat.recyclerView);
        for (int id = 1; id <= 3; id++) {
            // Scramble mode must list LEVEL - 1 to LEVEL - 3, and at least one row must show Not
            // Attempt.
            assertNotNull(findText(rv, "LEVEL - " + id));
        }
        assertNotNull(findText(rv, "Not Attempt"));
        screen.comingSoonLayout.performClick();
        assertEquals("Comming soon.......", ShadowToast.getTextOfLatestToast());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screen2RowOpensThatLevelsSentencesAndReloadsOnReturn() throws Exception {
        Screen_2 screen = start(Screen_2.class);
        RecyclerView rv = laidOut(screen.wordList);
        // Position 1 is the second level; its txt_date shows the title and its txt_view shows the
        // attempt state.
        View row2 = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Level 2 - Questions", ((TextView) row2.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("Not Attempt", ((TextView) row2.findViewById(R.id.txt_view)).getText().toString());
        assertNotNull(findText(rv.findViewHolderForAdapterPosition(0).itemView, "Level 1 - Simple Sentences"));

        row2.findViewById(R.id.linear).performClick();
        Intent started = assertStarted(screen, Quiz_list.class, "mode", "sen", "cat_id", 2, "title", "Level 2 - Questions");
        Quiz_list list = loaded(start(Quiz_list.class, started));
        RecyclerView sentences = laidOut(list.recyclerView);
        assertNotNull(findText(sentences, "तुम्हारा नाम क्या है?"));
        assertNotNull(findText(sentences, "Sentence - 3"));
        // Level 2 lists exactly three sentences, so Sentence - 4 is absent, and so is the other
        // sentence checked here.
        assertNull(findText(sentences, "Sentence - 4"));
        assertNull(findText(sentences, "मैं एक छात्र हूँ।"));

        // Marking row 2 complete in tb_home and then delivering RESULT_OK must make Screen_2
        // reload, so Not Attempt becomes Attempt.
        DataDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("update tb_home set ic_complet = 1 where id = ?", new Object[]{2});
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
        rv = laidOut(screen.wordList);
        assertEquals("Attempt", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txt_view)).getText().toString());
    }

    @Test
    public void englishTitleListsTitlesAndARowOpensItsTaggedPage() {
        English_title titles = start(English_title.class);
        RecyclerView rv = laidOut(titles.recyclerView);
        for (String title : new String[]{"Tenses", "Articles (a, an, the)", "Prepositions", "Pronouns"}) {
            assertNotNull(findText(rv, title));
        }
        // The lower-case tag articles is not shown in the list; it only travels as the data extra
        // that names the page.
        assertNull(findText(rv, "articles"));
        findText(rv, "Articles (a, an, the)").performClick();
        Intent started = assertStarted(titles, Pre_screen.class, "mode", "2", "data", "articles");
        Pre_screen page = start(Pre_screen.class, started);
        String text = ((TextView) page.findViewById(R.id.txt_page)).getText().toString();
        // The started page reads the real asset pages/2/articles.txt, whose text begins with the
        // title line.
        assertTrue(text, text.startsWith("Articles (a, an, the)\nEnglish has three articles"));
    }

    @Test
    public void preScreenSaysAPageIsNotAvailableWithoutCrashingAndBackFinishes() {
        // With no data extra the path names no asset, so the fallback text must show instead of a
        // crash.
        Pre_screen page = start(Pre_screen.class,
                new Intent(RuntimeEnvironment.getApplication(), Pre_screen.class).putExtra("mode", "1"));
        assertEquals("This page is not available.", ((TextView) page.findViewById(R.id.txt_page)).getText().toString());
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }
}
