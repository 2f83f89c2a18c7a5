// Stand-in for the Play Billing library's ProductDetailsResponseListener.
package app.launch;

import java.util.List;

public interface ResultCallback {
    void onResult(Result result, List<ResultItem> items);
}
