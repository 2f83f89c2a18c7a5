/*
 * On click, fills the second option label of the vocabulary screen with option2 from its current
 * quiz item.
 */
package app.quiz;

import android.view.View;

import com.fenroro.learnenglish.quiz.Vocab_screen;

public class SecondLabelListener implements View.OnClickListener {
   public final Vocab_screen screen;

   public SecondLabelListener(Vocab_screen vocab_screen) {
      this.screen = vocab_screen;
   }

   @Override
   public void onClick(View view) {
      this.screen.option2Text.setText(this.screen.quizItem.option2);
   }
}
