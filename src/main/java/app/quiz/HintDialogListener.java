/*
 * Click handler that closes the sentence screen's dialog, opens the hint screen with a fade, and
 * asks MainActivity to show an interstitial ad.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenroro.learnenglish.quiz.Hint_screen;
import com.fenroro.learnenglish.quiz.MainActivity;
import com.fenroro.learnenglish.quiz.Sentence_screen;

public class HintDialogListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Sentence_screen screen;

   public HintDialogListener(Sentence_screen sentence_screen, Dialog dialog) {
      this.screen = sentence_screen;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      this.screen.startActivity(new Intent(this.screen, Hint_screen.class));
      // Called straight after startActivity so the fade applies to this transition rather than the
      // default animation.
      this.screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      MainActivity.showInterstitial(this.screen);
   }
}
