/*
 * Buys one more letter of the scrambled-word hint for 5 coins. Each click vibrates. If letters
 * remain and AppUtils.getCoins reports at least 5, it records a transaction, refreshes the coin
 * label, advances selectionCount and shows the extended hintBuilder text.
 */
package app.quiz;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.text.StringHelper;
import com.fenroro.learnenglish.quiz.Word_screen;

public class WordHintListener implements View.OnClickListener {
    public final Word_screen screen;
    public final TextView coinText;
    public final TextView wordText;

    public WordHintListener(Word_screen screen, TextView coinText, TextView wordText) {
        this.screen = screen;
        this.coinText = coinText;
        this.wordText = wordText;
    }

    @Override
    public void onClick(View view) {
        AppUtils.vibrate(screen);
        // Once every letter is shown there is nothing left to buy.
        if (screen.selectionCount + 1 >= screen.answerLetters.size()) {
            return;
        }
        int coins = AppUtils.getCoins(screen);
        // Fewer than 5 coins only shows a toast, and selectionCount is not changed.
        if (coins >= 5) {
            AppUtils.insertTransaction(screen,
                    StringHelper.newBuilder("For use Hint (scramble Words) ").append(screen.answer).toString(), "5", 1);
            coinText.setText(StringHelper.newBuilder("My Coin :-  ").append(AppUtils.getCoins(screen)).toString());
            screen.selectionCount++;
            // Appends exactly the letter at the new selectionCount. For example, 0 becomes 1 and "
            // " plus letter 1 is appended.
            for (int i = 0; i < screen.answerLetters.size(); i++) {
                Log.d("kkkk", screen.answerLetters.get(i).toString());
                if (screen.selectionCount == i) {
                    screen.hintBuilder.append(" ");
                    screen.hintBuilder.append(screen.answerLetters.get(screen.selectionCount));
                }
            }
            // hintBuilder accumulates across clicks, so the label lists every letter bought so
            // far.
            wordText.setText(screen.hintBuilder.toString());
        } else {
            Toast.makeText(screen, "You Have A No minimum coin .", Toast.LENGTH_SHORT).show();
        }
    }
}
