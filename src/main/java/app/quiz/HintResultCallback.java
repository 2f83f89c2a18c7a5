/*
 * Handles a Result for the hint screen. A zero in result.a calls onResultOk on the screen, and any
 * other value shows a short toast made of Error followed by result.b.
 */
package app.quiz;

import android.widget.Toast;

import app.text.StringHelper;
import app.launch.c_2;
import app.launch.Result;
import com.fenroro.learnenglish.quiz.Hint_screen;

public class HintResultCallback implements c_2 {
   public final Hint_screen screen;

   public HintResultCallback(Hint_screen hint_screen) {
      this.screen = hint_screen;
   }

   public void a(Result result) {
      if (result.a == 0) {
         this.screen.onResultOk();
      } else {
         Toast.makeText(this.screen.getApplicationContext(), StringHelper.newBuilder("Error ").append(result.b).toString(), Toast.LENGTH_SHORT).show();
      }
   }
}
