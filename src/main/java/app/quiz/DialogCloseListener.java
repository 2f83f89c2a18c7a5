/*
 * Click handler that dismisses the dialog it was given; the Sentence_screen argument is accepted
 * but only the dialog is kept.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

import com.fenroro.learnenglish.quiz.Sentence_screen;

public class DialogCloseListener implements View.OnClickListener {
   public final Dialog dialog;

   public DialogCloseListener(Sentence_screen sentence_screen, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
