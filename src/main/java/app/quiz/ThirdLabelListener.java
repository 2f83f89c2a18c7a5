/*
 * On click, fills the third option label of the vocabulary screen with option3 from its current
 * quiz item.
 */
package app.quiz;

import android.view.View;

import com.fenroro.learnenglish.quiz.Vocab_screen;

public class ThirdLabelListener implements View.OnClickListener {
   public final Vocab_screen screen;

   public ThirdLabelListener(Vocab_screen vocab_screen) {
      this.screen = vocab_screen;
   }

   @Override
   public void onClick(View view) {
      this.screen.option3Text.setText(this.screen.quizItem.option3);
   }
}
