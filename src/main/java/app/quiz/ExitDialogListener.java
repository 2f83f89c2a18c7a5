/*
 * Click handler for the exit dialog: it dismisses the dialog, then finishes the main activity.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

import com.fenroro.learnenglish.quiz.MainActivity;

public class ExitDialogListener implements View.OnClickListener {
   public final MainActivity activity;
   public final Dialog dialog;

   public ExitDialogListener(MainActivity mainActivity, Dialog dialog) {
      this.activity = mainActivity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Dismissed first so the dialog window does not outlive the finishing activity.
      this.dialog.dismiss();
      this.activity.finish();
   }
}
