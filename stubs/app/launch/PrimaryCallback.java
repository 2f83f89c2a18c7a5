// Stand-in for the Play Billing library's PurchasesUpdatedListener.
package app.launch;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PrimaryCallback {
    void A(Result result, List<Purchase> purchases);
}
