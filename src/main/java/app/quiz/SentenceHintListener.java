/*
 * Buys one more word of the sentence hint for 5 coins. A click always vibrates and stops early
 * when no word is left. Otherwise, if AppUtils.getCoins reports at least 5, it records a
 * transaction, refreshes the coin label, advances the screen's hintCount and shows the extended
 * hintText.
 */
package app.quiz;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.text.StringHelper;
import com.fenroro.learnenglish.quiz.Sentence_screen;

public class SentenceHintListener implements View.OnClickListener {
   public final TextView coinText;
   public final Sentence_screen screen;
   public final TextView sentenceText;

   public SentenceHintListener(Sentence_screen sentence_screen, TextView coinText, TextView sentenceText) {
      this.screen = sentence_screen;
      this.coinText = coinText;
      this.sentenceText = sentenceText;
   }

   @Override
   public void onClick(View view) {
      AppUtils.vibrate(this.screen);
      // Once every word is shown there is nothing left to buy.
      if (this.screen.hintCount + 1 >= this.screen.allWords.size()) {
         return;
      }
      StringBuilder sb = new StringBuilder();
      sb.append("");
      // Reads coin from tb_user_profile only for the log below, and with several rows the last one
      // wins. The purchase check uses AppUtils.getCoins instead.
      Cursor cursor = this.screen.databaseHelper.getReadableDatabase().rawQuery("select coin from tb_user_profile", null);
      String coin = "";
      if (cursor.moveToFirst()) {
         do {
            coin = cursor.getString(cursor.getColumnIndex("coin"));
         } while (cursor.moveToNext());
      }
      cursor.close();
      // When tb_user_profile has no rows, coin stays empty and an empty value is logged.
      Log.d("ssssss***", sb.append(coin).toString());
      // Five coins are required. With fewer, only a toast is shown and hintCount stays unchanged.
      if (AppUtils.getCoins(this.screen) >= 5) {
         AppUtils.insertTransaction(this.screen, StringHelper.newBuilder("For use Hint (Sentences) ").append(this.screen.correctSentence).toString(), "5", 1);
         // Re-read after the transaction so the label shows the balance AppUtils reports now.
         this.coinText.setText(StringHelper.newBuilder("My Coin :-  ").append(AppUtils.getCoins(this.screen)).toString());
         this.screen.hintCount++;
         // Appends " " plus the word at the new hintCount. For example, hintCount 2 appends word
         // 2.
         for (int i = 0; i < this.screen.allWords.size(); i++) {
            Log.d("kkkk", this.screen.allWords.get(i).toString());
            if (this.screen.hintCount == i) {
               this.screen.hintText.append(" ");
               this.screen.hintText.append(this.screen.allWords.get(this.screen.hintCount));
            }
         }
         // hintText is appended to rather than rebuilt, so the label shows all words bought so
         // far.
         this.sentenceText.setText(this.screen.hintText.toString());
      } else {
         Toast.makeText(this.screen, "You Have A No minimum coin .", Toast.LENGTH_SHORT).show();
      }
   }
}
