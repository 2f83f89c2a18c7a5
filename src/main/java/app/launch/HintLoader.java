/*
 * When run, passes Results.defaultResult and a new empty list straight to the callback. The
 * callback must be a Hint_screen.ResultHandler, or the cast throws ClassCastException.
 */
package app.launch;

import com.fenroro.learnenglish.quiz.Hint_screen;

import java.util.ArrayList;

public final class HintLoader implements Runnable {
    public final ResultCallback callback;

    @Override
    public final void run() {
        ResultCallback callback = this.callback;
        Result result = Results.defaultResult;
        ArrayList<ResultItem> arrayList = new ArrayList<>();
        ((Hint_screen.ResultHandler) callback).onResult(result, arrayList);
    }

    public HintLoader(ResultCallback param1Callback) {
        this.callback = param1Callback;
    }
}
