/*
 * Click handler that dismisses the dialog it was given; the Word_screen argument is accepted but
 * only the dialog is kept.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

import com.fenroro.learnenglish.quiz.Word_screen;

public class DialogDismissListener implements View.OnClickListener {
   public final Dialog dialog;

   public DialogDismissListener(Word_screen word_screen, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
