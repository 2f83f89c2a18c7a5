/*
 * Forwards each click to the static Word_screen.returnWithScramble, passing the screen given at
 * construction.
 */
package app.quiz;

import android.view.View;

import com.fenroro.learnenglish.quiz.Word_screen;

public class WordClickListener implements View.OnClickListener {
    public final Word_screen wordScreen;

    public WordClickListener(Word_screen wordScreen) {
        this.wordScreen = wordScreen;
    }

    @Override
    public void onClick(View v) {
        Word_screen.returnWithScramble(wordScreen);
    }
}
