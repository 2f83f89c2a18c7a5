/*
 * Click handler for a dialog shown on Word_screen. It dismisses the dialog, starts Hint_screen
 * with the word screen as context, then passes that screen to MainActivity.showInterstitial.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenroro.learnenglish.quiz.Hint_screen;
import com.fenroro.learnenglish.quiz.MainActivity;
import com.fenroro.learnenglish.quiz.Word_screen;

public class HintDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Word_screen wordScreen;

    public HintDialogClickListener(Word_screen wordScreen, Dialog dialog) {
        this.wordScreen = wordScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        wordScreen.startActivity(new Intent(wordScreen, Hint_screen.class));
        MainActivity.showInterstitial(wordScreen);

    }
}
