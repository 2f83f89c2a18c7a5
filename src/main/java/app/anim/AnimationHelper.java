/*
 * Gives a view a short press effect by scaling it to 85 percent over 80 ms.
 */
package app.anim;

import android.content.Context;
import android.view.View;

/**
 * Gives a tapped tile a short press effect: it shrinks a little and springs back.
 */
public class AnimationHelper {
    public static AnimationHelper create(Context context) {
        return new AnimationHelper();
    }

    public void animate(final View view) {
        view.animate().scaleX(0.85f).scaleY(0.85f).setDuration(80).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Runs only when the shrink finishes, so the view returns to full size over
                // another 80 ms.
                view.animate().scaleX(1f).scaleY(1f).setDuration(80);
            }
        });
    }
}
