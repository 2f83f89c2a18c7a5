/*
 * Robolectric tests that drive the grammar quiz, vocabulary, sentence and letter-scramble flows as
 * a user would. Each test starts a list activity from an intent whose "mode" extra picks the
 * content, taps a RecyclerView row and follows to the screen it started. It then answers and
 * checks the dialog text, the database columns and the "coin" count in prefs. returnTo hands the
 * finished child's result back to its parent, and that result is what turns a row's label from
 * "Not Attempt" to "Attempt". The assertions rely on the rows the app's databases hold, such as "I
 * ___ a teacher." as question 1 of category 1.
 */
package com.fenroro.learnenglish.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DataDbHelper;
import app.quiz.GrammarDbHelper;
import app.quiz.VocabularyDbHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PracticeTest extends AppTestBase {

    /**
     * Opens the grammar list for category 1 in "quiz" mode; the "title" extra is what the first
     * test reads back from titleView.
     */
    static Quiz_list startQuizList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quiz_list.class)
                .putExtra("mode", "quiz").putExtra("cat_id", 1).putExtra("title", "Verb 'to be'");
        return start(Quiz_list.class, intent);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, and
     * itemView then throws NullPointerException, so the list is laid out first and only visible
     * positions are asked for.
     */
    static View row(Activity activity, int position) {
        RecyclerView rv = laidOut(activity.findViewById(R.id.my_recycleview));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts to TextView, so an id that names another kind of view throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the click listener at once on this thread, so the next assertion already
     * sees its effect.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * Taps the R.id.linear child inside the row, the view the tests use as the row's tap target.
     */
    static void open(Activity list, int position) {
        click(row(list, position), R.id.linear);
    }

    /**
     * The child must already have called finish. Its own starting intent is passed so Robolectric
     * can match it to the parent's startActivityForResult request and deliver the code and data to
     * onActivityResult.
     */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /**
     * Always the most recent dialog shown anywhere, so it must be read right after the tap that
     * opens it; before a new dialog appears it still returns the old one.
     */
    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the tiles of the bottom box whose texts are the given pieces, in order. */
    static void place(View bottomBox, String... pieces) {
        // Each piece is looked up again after the previous tap, so a repeated letter such as the
        // two E's of GREEN is found once per tap.
        for (String piece : pieces) {
            findText(bottomBox, piece).performClick();
        }
    }

    /**
     * Returns the first column of the first row; a query matching no row throws
     * SQLiteDoneException.
     */
    static String db(SQLiteOpenHelper helper, String sql) {
        return DatabaseUtils.stringForQuery(helper.getReadableDatabase(), sql, null);
    }

    /**
     * Walks one grammar question from the list to a wrong pick, then a right pick, then back to
     * the list, and also checks that leaving by back still reports a result.
     */
    @Test
    public void grammarQuizMarksTheAnsweredRowAndTheListShowsItAfterTheReturn() throws Exception {
        Quiz_list list = loaded(startQuizList());
        assertEquals("Verb 'to be'", list.titleView.getText().toString());
        assertEquals("Question - 1", text(row(list, 0), R.id.txt_num));
        assertEquals("I ___ a teacher.", text(row(list, 0), R.id.txt_title));
        assertEquals("Not Attempt", text(row(list, 0), R.id.txt_view));

        open(list, 0);
        Quiz_screen quiz = follow(list, Quiz_screen.class);
        assertEquals("am", quiz.optionOne.getText().toString());
        assertEquals("is", quiz.optionTwo.getText().toString());
        assertEquals("are", quiz.optionThree.getText().toString());
        // The explanation text is checked only after its layout has been tapped.
        quiz.explainLayout.performClick();
        assertEquals("Use 'am' with I.", quiz.explainView.getText().toString());

        quiz.optionTwo.performClick();
        assertEquals("Wrong", text(dialogView(), R.id.txt_msg));
        // The attempte column is written on the wrong pick already, before any right answer.
        assertEquals("h", db(GrammarDbHelper.getInstance(quiz), "select attempte from test where id = 1"));
        // Closing the Wrong dialog with img_close keeps the screen open, so the same question can
        // be tried again.
        click(dialogView(), R.id.img_close);
        assertFalse(quiz.isFinishing());
        quiz.optionOne.performClick();
        assertEquals("Correct", text(dialogView(), R.id.txt_msg));
        // The Correct dialog's button finishes the screen with RESULT_OK and "value" = "quiz".
        click(dialogView(), R.id.txt_button);
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        assertEquals("quiz", shadowOf(quiz).getResultIntent().getStringExtra("value"));
        returnTo(list, quiz);
        assertEquals("Attempt", text(row(list, 0), R.id.txt_view));
        assertEquals("Not Attempt", text(row(list, 1), R.id.txt_view));
        // After the refresh the row count is still 3, so reloading on return replaces the rows
        // rather than appending to them.
        assertEquals(3, list.adapter.getItemCount());

        open(list, 1);
        Quiz_screen second = follow(list, Quiz_screen.class);
        // Back also finishes with RESULT_OK and "quiz" although nothing was answered, so the list
        // reloads either way.
        second.backButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertEquals("quiz", shadowOf(second).getResultIntent().getStringExtra("value"));
    }

    /**
     * "vocab" mode lists the stages of the level named in "level_name"; opening stage 1 lists its
     * two words.
     */
    @Test
    public void vocabularyStageWordShowsItsLabelsAndIsMarkedWhenPicked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Word_cat.class)
                .putExtra("mode", "vocab").putExtra("level_name", "Beginner");
        Word_cat stages = start(Word_cat.class, intent);
        assertEquals("Beginner", stages.titleText.getText().toString());
        assertEquals("Stage 2", text(row(stages, 1), R.id.txt_title));
        open(stages, 0);
        Quiz_list list = loaded(follow(stages, Quiz_list.class));
        assertEquals("Stage 1", list.titleView.getText().toString());
        assertEquals(2, list.vocabItems.size());
        assertEquals("Happy", text(row(list, 0), R.id.txt_title));
        assertEquals("Not Attempt", text(row(list, 0), R.id.txt_view));

        open(list, 0);
        Vocab_screen vocab = follow(list, Vocab_screen.class);
        assertEquals("Happy", vocab.titleText.getText().toString());
        // All four option lines and the word line are tapped before any label is read; the
        // assertions below read the texts after those taps.
        vocab.option1Line.performClick();
        vocab.option2Line.performClick();
        vocab.option3Line.performClick();
        vocab.option4Line.performClick();
        vocab.wordLine.performClick();
        assertEquals("Glad", vocab.option1Text.getText().toString());
        assertEquals("Sad", vocab.option2Text.getText().toString());
        assertEquals("Angry", vocab.option3Text.getText().toString());
        assertEquals("Tired", vocab.option4Text.getText().toString());
        assertEquals("Feeling or showing pleasure (खुश)", vocab.wordHintText.getText().toString());
        vocab.explainLayout.performClick();
        assertEquals("She is very happy today.\nवह आज बहुत खुश है।", vocab.explainText.getText().toString());

        vocab.radio2.performClick();
        assertEquals("Wrong", text(dialogView(), R.id.txt_msg));
        click(dialogView(), R.id.img_close);
        vocab.radio1.performClick();
        assertEquals("Correct", text(dialogView(), R.id.txt_msg));
        click(dialogView(), R.id.txt_button);
        // right_attempt is read after the Correct dialog's button, when it is 1 after one wrong
        // and one right pick.
        assertEquals("1", db(VocabularyDbHelper.getInstance(vocab), "select right_attempt from vocab_word_table where id = 1"));
        returnTo(list, vocab);
        assertEquals("Attempt", text(row(list, 0), R.id.txt_view));
        assertEquals("Not Attempt", text(row(list, 1), R.id.txt_view));
    }

    /**
     * Coins start here at 0: a right sentence gives 0 + 1 = 1, then a wrong one gives 1 − 3 = −2,
     * so the count can go below zero.
     */
    @Test
    public void sentenceMasterPaysOneForRightTakesThreeForWrongAndMarksTheRow() throws Exception {
        Word_cat levels = start(Word_cat.class,
                new Intent(RuntimeEnvironment.getApplication(), Word_cat.class).putExtra("mode", "sen"));
        assertEquals("LEVEL - 2", text(row(levels, 1), R.id.txt_title));
        open(levels, 0);
        Quiz_list list = loaded(follow(levels, Quiz_list.class));
        assertEquals(3, list.sentenceItems.size());
        assertEquals("Sentence - 1", text(row(list, 0), R.id.txt_num));
        assertEquals("Not Attempt", text(row(list, 0), R.id.txt_view));

        open(list, 0);
        Sentence_screen s = follow(list, Sentence_screen.class);
        assertEquals("मैं एक छात्र हूँ।", s.questionText.getText().toString());
        // The bottom box holds one tile per English word of the Hindi sentence, four here.
        assertEquals(4, s.bottomBox.getChildCount());
        place(s.bottomBox, "I", "am", "a");
        // The check button stays GONE until every tile is placed: with 3 of 4 placed it is hidden,
        // and with the 4th it shows.
        assertEquals(View.GONE, s.checkButton.getVisibility());
        place(s.bottomBox, "student");
        assertEquals(View.VISIBLE, s.checkButton.getVisibility());
        assertEquals(4, s.topBox.getChildCount());
        s.checkButton.performClick();
        assertEquals("Correct", text(dialogView(), R.id.txt_msg));
        assertEquals(1, (int) prefs().readInt("coin"));
        assertEquals("1", s.coinsText.getText().toString());

        // Closing the Correct dialog with img_close resets the board (top box 0, bottom box 4,
        // check hidden), so the same sentence can be built again.
        click(dialogView(), R.id.img_close);
        assertEquals(0, s.topBox.getChildCount());
        assertEquals(4, s.bottomBox.getChildCount());
        assertEquals(View.GONE, s.checkButton.getVisibility());
        // The same four words in reverse order count as wrong.
        place(s.bottomBox, "student", "a", "am", "I");
        s.checkButton.performClick();
        assertEquals("Wrong", text(dialogView(), R.id.txt_msg));
        assertEquals(-2, (int) prefs().readInt("coin"));
        click(dialogView(), R.id.txt_button);
        // attempte is 1 although the last answer was wrong, because the row is marked when the
        // Wrong dialog's button is pressed.
        assertEquals("1", db(DataDbHelper.getInstance(s), "select attempte from tb_home_2 where id = 1"));
        returnTo(list, s);
        assertEquals("Attempt", text(row(list, 0), R.id.txt_view));
        assertEquals("Not Attempt", text(row(list, 1), R.id.txt_view));
    }

    @Test
    public void scrambleLevelIgnoresCaseAndNextOrSkipToTheEndMarksItComplete() throws Exception {
        // A type-3 row in tb_word adds "Blue" to the third level, which the header below counts as
        // word 3 of 3.
        ContentValues blue = new ContentValues();
        blue.put("sen1", "नीला - the colour of the sky");
        blue.put("sen2", "Blue");
        blue.put("type", 3);
        DataDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("tb_word", null, blue);

        Word_cat levels = start(Word_cat.class,
                new Intent(RuntimeEnvironment.getApplication(), Word_cat.class).putExtra("mode", "scramble"));
        assertEquals("LEVEL - 3", text(row(levels, 2), R.id.txt_title));
        assertEquals("Not Attempt", text(row(levels, 2), R.id.txt_view));
        open(levels, 2);
        Word_screen w = follow(levels, Word_screen.class);
        assertEquals("Colours", w.txt_title.getText().toString());
        assertEquals("1 / 3", w.txt_header.getText().toString());
        assertEquals(3, w.bottom_box.getChildCount());
        // Tapping R, E, D in order fills the answer, and the check button then shows.
        place(w.bottom_box, "R", "E", "D");
        assertEquals(View.VISIBLE, w.txt_check.getVisibility());
        w.txt_check.performClick();
        assertEquals("Your Answer Is Correct", text(dialogView(), R.id.txt_msg));
        assertEquals("NEXT", text(dialogView(), R.id.txt_button));
        click(dialogView(), R.id.txt_button);

        assertEquals("2 / 3", w.txt_header.getText().toString());
        place(w.bottom_box, "N", "E", "E", "R", "G");
        w.txt_check.performClick();
        assertEquals("Your Answer Is Wrong", text(dialogView(), R.id.txt_msg));
        assertEquals("SKIP", text(dialogView(), R.id.txt_button));
        // −2 fits the sentence screen's rates: +1 for RED, then −3 for this miss.
        assertEquals(-2, (int) prefs().readInt("coin"));
        // SKIP on the Wrong dialog still moves on to the next word.
        click(dialogView(), R.id.txt_button);

        assertEquals("3 / 3", w.txt_header.getText().toString());
        // The tiles are upper case while the stored answer is "Blue", so the answer check ignores
        // case.
        place(w.bottom_box, "B", "L", "U", "E");
        w.txt_check.performClick();
        assertEquals("Your Answer Is Correct", text(dialogView(), R.id.txt_msg));
        // is_complet is still 0 while the last Correct dialog shows; only pressing its button on
        // the final word sets it to 1.
        assertEquals("0", db(DataDbHelper.getInstance(w), "select is_complet from tb_word_cat where id = 3"));
        click(dialogView(), R.id.txt_button);
        assertEquals("1", db(DataDbHelper.getInstance(w), "select is_complet from tb_word_cat where id = 3"));
        // Completing the level leaves the screen open; its txt_exit control finishes it with
        // "value" = "scramble".
        assertFalse(w.isFinishing());
        click(dialogView(), R.id.txt_exit);
        assertEquals("scramble", shadowOf(w).getResultIntent().getStringExtra("value"));
        returnTo(levels, w);
        // The label comes from the level's own completion, so level 1 stays "Not Attempt".
        assertEquals("Attempt", text(row(levels, 2), R.id.txt_view));
        assertEquals("Not Attempt", text(row(levels, 0), R.id.txt_view));
    }

    @Test
    public void hintIsBoughtOnlyWithFiveCoinsOrMore() throws Exception {
        Word_cat sentences = start(Word_cat.class,
                new Intent(RuntimeEnvironment.getApplication(), Word_cat.class).putExtra("mode", "sen"));
        open(sentences, 0);
        Quiz_list list = loaded(follow(sentences, Quiz_list.class));
        open(list, 0);
        Sentence_screen s = follow(list, Sentence_screen.class);
        Word_cat words = start(Word_cat.class,
                new Intent(RuntimeEnvironment.getApplication(), Word_cat.class).putExtra("mode", "scramble"));
        open(words, 2);
        Word_screen w = follow(words, Word_screen.class);

        s.databaseHelper.getWritableDatabase().delete("tb_user_profile", null, null);
        for (Activity screen : new Activity[] {s, w}) {
            // Four coins is one short of the hint price of five.
            prefs().writeInt("coin", 4);
            click(screen.getWindow().getDecorView(), R.id.txt_hint);
            View hint = dialogView();
            // Before any purchase the hint dialog already shows the first piece: the first word
            // for a sentence, the first letter for a scrambled word.
            String first = screen == s ? "I" : "R";
            assertEquals(first, text(hint, R.id.txt_word));
            int toasts = ShadowToast.shownToastCount();
            // With too few coins, txt_hints only shows a toast: the coins and the hint text stay
            // as they were.
            click(hint, R.id.txt_hints);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("You Have A No minimum coin .", ShadowToast.getTextOfLatestToast());
            assertEquals(4, (int) prefs().readInt("coin"));
            assertEquals(first, text(hint, R.id.txt_word));

            prefs().writeInt("coin", 5);
            click(hint, R.id.txt_hints);
            assertEquals(0, (int) prefs().readInt("coin"));
            assertEquals("My Coin :-  0", text(hint, R.id.txt_coin));
            assertEquals(screen == s ? "I am" : "R E", text(hint, R.id.txt_word));
            // With 20 coins the sentence needs two more purchases to show all four words, and the
            // word needs one to show all three letters.
            prefs().writeInt("coin", 20);
            click(hint, R.id.txt_hints);
            if (screen == s) {
                click(hint, R.id.txt_hints);
            }
            assertEquals(screen == s ? "I am a student" : "R E D", text(hint, R.id.txt_word));
            // left is 20 − 5 − 5 = 10 for the sentence and 20 − 5 = 15 for the word; once all is
            // shown, a further tap charges nothing.
            int left = prefs().readInt("coin");
            click(hint, R.id.txt_hints);
            assertEquals(left, (int) prefs().readInt("coin"));
            // rel_1 opens Hint_screen from the screen that owns the dialog.
            click(hint, R.id.rel_1);
            assertEquals(Hint_screen.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutNetworkWhileAdsAreOnARowShowsTheDialogWhoseExitClosesTheScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Quiz_list list = loaded(startQuizList());
        Word_cat levels = start(Word_cat.class, new Intent(app, Word_cat.class).putExtra("mode", "scramble"));

        for (Activity screen : new Activity[] {list, levels}) {
            // With no network and ads not turned off, tapping a row starts nothing. Instead it
            // shows the No Internet dialog, whose txt_exit closes the dialog and finishes the
            // screen.
            open(screen, 0);
            assertNull(shadowOf(screen).getNextStartedActivity());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(findText(dialog.getWindow().getDecorView(), "No Internet Connection"));
            click(dialog.getWindow().getDecorView(), R.id.txt_exit);
            assertFalse(dialog.isShowing());
            assertTrue(screen.isFinishing());
        }

        // Setting "myads" to 1 turns ads off, and the same tap then opens the quiz even without a
        // network.
        prefs().writeInt("myads", 1);
        Quiz_list adFree = loaded(startQuizList());
        open(adFree, 0);
        assertEquals(Quiz_screen.class.getName(),
                shadowOf(adFree).getNextStartedActivity().getComponent().getClassName());
    }
}
