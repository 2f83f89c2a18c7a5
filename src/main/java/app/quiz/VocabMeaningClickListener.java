/*
 * On click, copies the current quiz item's option4 into the screen's option4Text, reading both
 * from the held Vocab_screen when clicked.
 */
package app.quiz;

import android.view.View;

import com.fenroro.learnenglish.quiz.Vocab_screen;

public class VocabMeaningClickListener implements View.OnClickListener {
    public final Vocab_screen vocabScreen;

    public VocabMeaningClickListener(Vocab_screen vocabScreen) {
        this.vocabScreen = vocabScreen;
    }

    @Override
    public void onClick(View v) {
        vocabScreen.option4Text.setText(vocabScreen.quizItem.option4);
    }
}
