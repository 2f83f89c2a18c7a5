package app.quiz;

import android.content.Intent;
import android.view.View;

import com.fenroro.learnenglish.quiz.MainActivity;
import com.fenroro.learnenglish.quiz.Screen_2.WordAdapter;
import com.fenroro.learnenglish.quiz.Sentence_screen;

/**
 * Opens Sentence_screen for the word at the captured position, passing its title and type.
 */
public class ScreenItemClickListener implements View.OnClickListener {
   public final WordAdapter holder;
   public final int position;

   public ScreenItemClickListener(WordAdapter holder, int pos) {
      this.holder = holder;
      this.position = pos;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.holder.screen2, Sentence_screen.class);
      intent.putExtra("title", this.holder.screen2.words.get(this.position).title);
      intent.putExtra("type", this.holder.screen2.words.get(this.position).type);
      // Request code 1 identifies this launch when the result comes back.
      this.holder.screen2.startActivityForResult(intent, 1);
      MainActivity.showInterstitial(this.holder.screen2);
   }
}
