package app.quiz;

import android.content.Intent;
import android.view.View;

import com.fenroro.learnenglish.quiz.MainActivity;
import com.fenroro.learnenglish.quiz.Quiz_list;
import com.fenroro.learnenglish.quiz.Screen_2.WordAdapter;

/**
 * Opens the sentence practice list (Quiz_list in "sen" mode) for the row at the captured position,
 * passing its id as cat_id and its title.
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
      Intent intent = new Intent(this.holder.screen2, Quiz_list.class);
      intent.putExtra("mode", "sen");
      intent.putExtra("title", this.holder.screen2.words.get(this.position).title);
      intent.putExtra("cat_id", this.holder.screen2.words.get(this.position).id);
      // Request code 1 identifies this launch when the result comes back.
      this.holder.screen2.startActivityForResult(intent, 1);
      MainActivity.showInterstitial(this.holder.screen2);
   }
}
