/*
 * On click, shows the current quiz item's wordHint in the screen's wordHintText, reading both from
 * the held Vocab_screen at click time.
 */
package app.quiz;

import android.view.View;

import com.fenroro.learnenglish.quiz.Vocab_screen;

public class VocabExampleClickListener implements View.OnClickListener {
    public final Vocab_screen vocabScreen;

    public VocabExampleClickListener(Vocab_screen vocabScreen) {
        this.vocabScreen = vocabScreen;
    }

    @Override
    public void onClick(View v) {
        vocabScreen.wordHintText.setText(vocabScreen.quizItem.wordHint);
    }
}
