/*
 * Opens Pre_screen in mode 2 for the tapped row and passes that row's title from the English title
 * screen's subCategories as data. It then applies a fade transition and shows an interstitial ad.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.fenroro.learnenglish.quiz.English_title.TitleAdapter;
import com.fenroro.learnenglish.quiz.MainActivity;
import com.fenroro.learnenglish.quiz.Pre_screen;

public class TitleClickListener implements View.OnClickListener {
   public final TitleAdapter holder;
   public final int position;

   public TitleClickListener(TitleAdapter holder, int pos) {
      this.holder = holder;
      this.position = pos;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.holder.englishTitle, Pre_screen.class);
      intent.putExtra("mode", "2");
      // position is fixed when the listener is built, so it indexes subCategories as that list
      // stands at click time.
      intent.putExtra("data", this.holder.englishTitle.subCategories.get(this.position).title);
      this.holder.englishTitle.startActivity(intent);
      this.holder.englishTitle.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      MainActivity.showInterstitial(this.holder.englishTitle);
   }
}
