/*
 * On click, fills the first option label of the vocabulary screen with option1 from its current
 * quiz item.
 */
package app.quiz;

import android.view.View;

import com.fenroro.learnenglish.quiz.Vocab_screen;

public class FirstLabelListener implements View.OnClickListener {
   public final Vocab_screen screen;

   public FirstLabelListener(Vocab_screen vocab_screen) {
      this.screen = vocab_screen;
   }

   @Override
   public void onClick(View view) {
      this.screen.option1Text.setText(this.screen.quizItem.option1);
   }
}
