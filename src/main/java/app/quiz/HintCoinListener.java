/*
 * Click handler that refreshes the hint screen's coin label with the current balance from
 * AppUtils.getCoins, then dismisses the dialog.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

import app.text.StringHelper;
import com.fenroro.learnenglish.quiz.Hint_screen;

public class HintCoinListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Hint_screen screen;

   public HintCoinListener(Hint_screen hint_screen, Dialog dialog) {
      this.screen = hint_screen;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The label is set before dismissal, so the updated count shows once the dialog closes.
      this.screen.coinText.setText(StringHelper.newBuilder(": ").append(AppUtils.getCoins(this.screen)).toString());
      this.dialog.dismiss();
   }
}
