/*
 * Runs a store screen that sells coin and ad-free packs through the Play billing service, and also
 * hands out a daily coin bonus, opens a transaction list and checks the balance for withdrawals. A
 * pack tap stores its number in selectedPack and calls handlePackSelection, which calls
 * connectAndQuery. That method either queries product details at once when the billing client
 * reports ready, or binds the billing service and reports the outcome to a HintResultCallback that
 * holds this activity. The query listener builds the flow parameters, requests a buy intent and
 * starts ProxyBillingActivity. The purchase outcome later reaches A, which reads selectedPack to
 * decide what to credit, so selectedPack must stay unchanged until then.
 */
package com.fenroro.learnenglish.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.AppUtils;
import app.quiz.DatabaseHelper;
import app.quiz.HintCoinListener;
import app.quiz.HintResultCallback;
import app.quiz.PrefsHelper;
import app.quiz.model.Entry;
import app.text.StringHelper;

import app.launch.CallbackReceiver;
import app.launch.ContextHolder;
import app.launch.HintLoader;
import app.launch.PrimaryCallback;
import app.launch.Result;
import app.launch.ResultCallback;
import app.launch.ResultItem;
import app.launch.Results;
import app.launch.i;
import app.launch.k;
import app.launch.w;
import c.c.b.b.h.g.q;
import c.c.b.b.h.g.s;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds the views, the billing client and the chosen pack. Because selectedPack is a single field,
 * one instance can only track one purchase at a time.
 */
public class Hint_screen extends AppCompatActivity implements
        PrimaryCallback {
    public RelativeLayout pack2Layout, pack3Layout, pack4Layout;
    /**
     * Holds "1" to "4" from the last pack tapped, and both handlePackSelection and A switch on it.
     * It is null until a pack is tapped, and a switch on a null String throws
     * NullPointerException, so A must only run after a tap.
     */
    public String selectedPack;
    public DatabaseHelper dbHelper;
    /**
     * Rebuilt on each successful purchase update in A. Only packs 1 and 4 fill its title, detail
     * and status and pass it to dbHelper.
     */
    public Entry purchaseInfo;
    /**
     * randomCode picks from this array by index, using indices 0 to 8.
     */
    public String[] letters = {"A", "B", "C","D","E","F","G","H","I","j"};
    /**
     * The only product id that queryProductDetails ever requests, whichever pack was tapped. The
     * pack number only changes what A credits afterwards.
     */
    public String productSku = "sen_399_a.s";
    public LinearLayout pack1Layout;
    public TextView transactionText,withdrawText;
    public ImageView backImage;
    public TextView coinText;
    public RelativeLayout dailyBonusLayout;
    public PrefsHelper prefs;
    /**
     * Replaced by a fresh client in connectAndQuery whenever it is not ready. queryProductDetails
     * and its listener cast it to c.a.a.a.b_2, so any replacement must be of that class.
     */
    public c.a.a.a.a_2 billing;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_screen);
        // The client is created here but not connected. Connecting only starts when a pack is
        // tapped.
        billing = new c.a.a.a.b_2(true, this, this);
        prefs = PrefsHelper.getInstance(this);
        dbHelper = DatabaseHelper.getInstance(this);
        withdrawText = findViewById(R.id.txt_with);
        transactionText = findViewById(R.id.rel_trans);
        pack2Layout = findViewById(R.id.rel_pack2);
        pack3Layout = findViewById(R.id.rel_pack3);
        pack4Layout = findViewById(R.id.rel_pack4);
        pack1Layout = findViewById(R.id.line_pack1);

        // Each of the four pack listeners sets selectedPack before it starts the purchase, because
        // A reads the field when the result comes back.
        pack1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPack = "1";
                handlePackSelection(Hint_screen.this);            }
        });

        pack2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPack = "2";
                handlePackSelection(Hint_screen.this);            }
        });

        pack3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPack = "3";
                handlePackSelection(Hint_screen.this);
            }
        });

        pack4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPack = "4";
                handlePackSelection(Hint_screen.this);            }
        });
        coinText = findViewById(R.id.txt_coin);
        // Shows ": " followed by the current coin count. A refreshes it the same way after a
        // purchase credits coins.
        coinText.setText(StringHelper.newBuilder(": ").append(AppUtils.getCoins(this)).toString());
        dailyBonusLayout = findViewById(R.id.rel_dailybonus);
        withdrawText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the toast only when the balance is below 500, for example at 499 coins.
                if (AppUtils.getCoins(Hint_screen.this) < 500 ){
                    Toast.makeText(Hint_screen.this,"You need ₹500 to withdrawals",Toast.LENGTH_SHORT).show();
                }
            }
        });
        backImage = findViewById (R.id.img_back);
        backImage.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                AppUtils.vibrate (Hint_screen.this);
                // overridePendingTransition is called right after finish so that closing this
                // screen uses a fade instead of the default animation.
                Hint_screen.this.finish ();
                overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });
        dailyBonusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Hint_screen hintScreen = Hint_screen.this;
                // setCancelable(false) keeps the back key and outside taps from closing the
                // dialog, so the listener set on exitText is the only handler attached. The
                // transparent window background lets dialog_bonus draw its own shape.
                final Dialog dialog = new Dialog(hintScreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_bonus);
                TextView exitText = dialog.findViewById(R.id.txt_exit);
                TextView titleText = dialog.findViewById(R.id.txt_title);
                // This success title is set first and is only replaced in the else branch, when
                // the bonus was already taken on this date.
                titleText.setText("Today You Got 200 Coin !!!");
                // The bonus can be collected once per day
                if (!hintScreen.prefs.readString("daily").equals(AppUtils.currentDate())) {
                    // The date is stored before the transaction is inserted. A second tap on the
                    // same date then matches the stored "daily" value, so it shows EXIT and
                    // credits nothing.
                    hintScreen.prefs.writeString("daily", AppUtils.currentDate());
                    // Credits 200 coins through AppUtils.insertTransaction, the same helper that
                    // packs 2 and 3 use in A.
                    AppUtils.insertTransaction(hintScreen, "Get daiy bonus", "200", 0);
                    exitText.setText("Collect coin");
                } else {
                    exitText.setText("EXIT");
                    titleText.setText("You received Today Daily Bonus !!! (आज का Coin आपने कलेक्ट कर लिया हे , कल दुबारा प्रयाश करे !!)");
                }
                // The same HintCoinListener is attached in both branches, whether the bonus was
                // just credited or already taken.
                exitText.setOnClickListener(new HintCoinListener(hintScreen, dialog));
                dialog.show();
            }
        });
        transactionText.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                AppUtils.vibrate (Hint_screen.this);
                startActivity (new Intent (Hint_screen.this, Note_list.class));

            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interstitial is requested after super.onDestroy, passing this activity that is being
        // destroyed.
        MainActivity.showInterstitial (this);
    }
    public static void handlePackSelection(Hint_screen quizScreen) {
        // Logs a fresh randomCode under the tag "PPPPP" on every tap; the value is not stored
        // anywhere.
        Log.d("PPPPP", quizScreen.randomCode());

        // All four pack values take the same path; the pack number only matters later in A. A
        // value outside "1" to "4" matches no case, so no purchase starts.
        switch (quizScreen.selectedPack) {
            case "1":
                quizScreen.randomCode().trim();
                quizScreen.connectAndQuery();
                break;
            case "2":
                quizScreen.randomCode().trim();
                quizScreen.connectAndQuery();
                break;
            case "3":
                quizScreen.randomCode().trim();
                quizScreen.connectAndQuery();
                break;
            case "4":
                quizScreen.randomCode().trim();
                quizScreen.connectAndQuery();
                break;
        }
    }
    public final String randomCode() {
        // After the first String, each + concatenates, so each literal 1 adds the digit "1" rather
        // than adding one. For example, picks of C, 42, 7, A and F give "C42171AF": a letter,
        // 0–99, "1", 0–99, "1", then two letters, with letters drawn from A to I.
        return letters[(int) (Math.random() * 9) + 0] + (new Random().nextInt(100)) + 1 + (new Random().nextInt(100)) + 1 + letters[(int) (Math.random() * 9) + 0] + letters[(int) (Math.random() * 9) + 0];
    }

    /**
     * Builds a one-item query for productSku with product type "inapp" and hands it to the billing
     * client with a listener. The listener launches the purchase when the query succeeds.
     */
    public final void queryProductDetails() {
        ArrayList<i.b_2> queryItems = new ArrayList<>();
        i.b_2.a_2 itemBuilder = new i.b_2.a_2();
        // The chained assignment stores productSku in the builder and in a local variable that is
        // null-checked. A null productSku therefore throws IllegalArgumentException before any
        // billing call.
        String requestedProductId = itemBuilder.a = productSku;
        itemBuilder.b = "inapp";
        if (requestedProductId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        queryItems.add(new i.b_2(itemBuilder));
        i.a_2 queryBuilder = new i.a_2();
        if (queryItems.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        boolean hasInapp = false;
        boolean hasSubs = false;
        // Rejects a query that mixes "inapp" and "subs" products. With the single "inapp" item
        // built above, hasInapp becomes true and hasSubs stays false, so the query goes through.
        for (i.b_2 item : queryItems) {
            hasInapp |= item.b.equals("inapp");
            hasSubs |= item.b.equals("subs");
        }
        if (hasInapp && hasSubs) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryBuilder.a = s.p(queryItems);
        i queryParams = new i(queryBuilder);
        c.a.a.a.a_2 client = billing;

        // Launches the purchase flow for the first product returned by the query
        ResultHandler listener = new ResultHandler() {
            // A result code of 0 means success. An empty product list then shows "Purchase Item
            // not Found", and any other code shows " Error " followed by the result's debug text.
            public void onResult(Result billingResult, List<ResultItem> queryProductDetails) {
                if (billingResult.a == 0) {
                    if (queryProductDetails.size() > 0) {
                        ArrayList<c.a.a.a.d_2.a_2> productDetailsParams = new ArrayList<>();
                        c.a.a.a.d_2.a_2.a_3 detailsParamsBuilder = new c.a.a.a.d_2.a_2.a_3();
                        // Only the first product returned is used; any others in the list are
                        // ignored.
                        ResultItem queryProductDetail = queryProductDetails.get(0);
                        detailsParamsBuilder.a = queryProductDetail;
                        if (queryProductDetail.a() != null) {
                            Objects.requireNonNull(queryProductDetail.a());
                            // The offer value is copied only when queryProductDetail.a() is
                            // non-null. Otherwise detailsParamsBuilder.b stays null, and the
                            // requireNonNull check below throws NullPointerException with the
                            // offerToken message inside this callback.
                            detailsParamsBuilder.b = queryProductDetail.a().a;
                        }
                        Objects.requireNonNull(detailsParamsBuilder.a,
                                "ProductDetails is required for constructing ProductDetailsParams.");
                        Objects.requireNonNull(detailsParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                        productDetailsParams.add(new c.a.a.a.d_2.a_2(detailsParamsBuilder));
                        ArrayList<c.a.a.a.d_2.a_2> paramsList = new ArrayList<>(productDetailsParams);

                        boolean containsParams = !paramsList.isEmpty();
                        if (!containsParams) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        // The first entry is the reference for the type and package-name checks
                        // below. With the single entry built here, the loops only perform the null
                        // check.
                        c.a.a.a.d_2.a_2 productDetailsParam = paramsList.get(0);
                        // Multi-SKU purchases should comprise products with the same ProductType.
                        for (int index = 0; index < paramsList.size(); index++) {
                            c.a.a.a.d_2.a_2 paramValue = paramsList.get(index);
                            if (paramValue == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            // A later entry must match the first one's type unless it is
                            // "play_pass_subs". For example, "inapp" followed by "subs" throws.
                            if (index != 0
                                    && !paramValue.a.d.equals(productDetailsParam.a.d)
                                    && !paramValue.a.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        String packageName = productDetailsParam.a.b();
                        for (c.a.a.a.d_2.a_2 paramValue : paramsList) {
                            if (!productDetailsParam.a.d.equals("play_pass_subs")
                                    && !paramValue.a.d.equals("play_pass_subs")
                                    && !packageName.equals(paramValue.a.b())) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }

                        c.a.a.a.d_2 billingFlowParams = new c.a.a.a.d_2();
                        // True whenever the first product's b() value is non-empty. This makes the
                        // extra-params test further down require clientImpl.j; without it the flow
                        // stops with Results.d.
                        billingFlowParams.a = containsParams && !paramsList.get(0).a.b().isEmpty();
                        billingFlowParams.b = null;
                        billingFlowParams.c = null;

                        int oldSkuPresent = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean externalTransactionIdPresent = !TextUtils.isEmpty(null);

                        if (oldSkuPresent != 0 && externalTransactionIdPresent) {
                            throw new IllegalArgumentException(
                                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                            );
                        }

                        c.a.a.a.d_2.b_2 subscriptionUpdateParams = new c.a.a.a.d_2.b_2();
                        subscriptionUpdateParams.a = null;
                        // Replacement mode 0 and a null old token mean this is a fresh purchase:
                        // no "prorationMode" or "oldSkuPurchaseToken" key is added later.
                        subscriptionUpdateParams.b = 0;
                        billingFlowParams.d = subscriptionUpdateParams;
                        // An empty list here leaves skuDetailsList empty below. The bundle is then
                        // built from the product-details list e instead of from SkuDetails.
                        billingFlowParams.f = new ArrayList<>();
                        billingFlowParams.g = false;
                        billingFlowParams.e = s.p(paramsList);

                        Hint_screen hintScreen = Hint_screen.this;
                        c.a.a.a.b_2 clientImpl = (c.a.a.a.b_2) hintScreen.billing;
                        // If the client is not ready, Results.g is passed to clientImpl.b and the
                        // flow ends without requesting a buy intent.
                        if (!clientImpl.a()) {
                            clientImpl.b(Results.g);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll(billingFlowParams.f);
                            s productDetailsParamsList = billingFlowParams.e;

                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                            SkuDetails oldSkuDetails = (SkuDetails) (skuDetailsIterator.hasNext() ? skuDetailsIterator.next() : null);

                            q productDetailsParamsIterator = (q) productDetailsParamsList.iterator();
                            c.a.a.a.d_2.a_2 productDetailsParamsHead = (c.a.a.a.d_2.a_2) (productDetailsParamsIterator.hasNext() ? productDetailsParamsIterator.next() : null);

                            if (oldSkuDetails != null) {
                                throw null;
                            }
                            // The product id and type both come from the head of the
                            // product-details list. Here that head is the one product from the
                            // query, so the type is "inapp".
                            ResultItem headDetails = productDetailsParamsHead.a;
                            String productId = headDetails.c_4;
                            String productType = headDetails.d;

                            // The checks run in order: subscriptions, extra params, multi-item,
                            // then product-details support. The first one that fails reports its
                            // own Results constant through clientImpl.b and ends the flow. Because
                            // this path always has a non-empty product-details list, reaching the
                            // final else requires clientImpl.o.
                            if (productType.equals("subs") && !clientImpl.h) {
                                c.c.b.b.h.g.i.f("BillingClient", "Current client doesn't support subscriptions.");
                                clientImpl.b(Results.i);
                            } else if ((billingFlowParams.b == null && billingFlowParams.c == null
                                    && billingFlowParams.d.b == 0 && !billingFlowParams.a && !billingFlowParams.g ? 0 : 1) != 0
                                    && !clientImpl.j) {
                                c.c.b.b.h.g.i.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                clientImpl.b(Results.d);
                            } else if (skuDetailsList.size() > 1 && !clientImpl.n) {
                                c.c.b.b.h.g.i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                clientImpl.b(Results.j);
                            } else if (!productDetailsParamsList.isEmpty() && !clientImpl.o) {
                                c.c.b.b.h.g.i.f("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                clientImpl.b(Results.l);
                            } else {
                                Activity activity;
                                Future connectService;

                                // When clientImpl.j is set, a full extras bundle is built and sent
                                // with the request. Otherwise the else branch sends only productId
                                // and productType, with no bundle.
                                if (clientImpl.j) {
                                    boolean pendingSupported = clientImpl.k;
                                    boolean pendingEnabled = clientImpl.p;
                                    boolean enableAlternativeBilling = clientImpl.q;
                                    String billingLibVer = clientImpl.b;
                                    int helperValue = c.c.b.b.h.g.i.a;
                                    Bundle bundle = new Bundle();
                                    // The library version is always included; every other key is
                                    // added only when its value is present.
                                    bundle.putString("playBillingLibraryVersion", billingLibVer);
                                    int replacementMode = billingFlowParams.d.b;
                                    if (replacementMode != 0) {
                                        bundle.putInt("prorationMode", replacementMode);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                        bundle.putString("accountId", billingFlowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                    }
                                    if (billingFlowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // "enablePendingPurchases" is set only when both clientImpl.k
                                    // and clientImpl.p are true.
                                    if (pendingSupported && pendingEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (enableAlternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // skuDetailsList is empty on this path, so the else branch
                                    // builds the token lists from the product-details entries.
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator skuDetailsTokenIterator = skuDetailsList.iterator();
                                        if (skuDetailsTokenIterator.hasNext()) {
                                            Objects.requireNonNull((SkuDetails) skuDetailsTokenIterator.next());
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        activity = hintScreen;
                                    } else {
                                        // The capacity of size minus one counts the products after
                                        // the first. With one product, both lists start and stay
                                        // empty.
                                        ArrayList<String> additionalSkuInfo = new ArrayList<>(productDetailsParamsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        // Each entry adds its offer token, and adds its details
                                        // token when non-empty. Only entries after the first add
                                        // their id and type to the additional lists. For one
                                        // product the result is offerTokens holding one token,
                                        // with no additional keys.
                                        for (int index = 0; index < productDetailsParamsList.size(); index++) {
                                            c.a.a.a.d_2.a_2 paramsItem = (c.a.a.a.d_2.a_2) productDetailsParamsList.get(index);
                                            ResultItem productDetails = paramsItem.a;
                                            if (!productDetails.f.isEmpty()) {
                                                detailsTokens.add(productDetails.f);
                                            }
                                            offerTokens.add(paramsItem.b);
                                            if (index > 0) {
                                                additionalSkuInfo.add(((c.a.a.a.d_2.a_2) productDetailsParamsList.get(index)).a.c_4);
                                                additionalSkuTypes.add(((c.a.a.a.d_2.a_2) productDetailsParamsList.get(index)).a.d);
                                            }
                                        }
                                        activity = hintScreen;
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (!additionalSkuInfo.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkuInfo);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // The product-details branch always adds
                                    // "SKU_OFFER_ID_TOKEN_LIST", so it needs clientImpl.l. Without
                                    // it the flow reports Results.k and returns.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.l) {
                                        clientImpl.b(Results.k);
                                        return;
                                    }
                                    if (oldSkuDetails != null) {
                                        throw null;
                                    }
                                    int hasSkuPackageName;
                                    // Whether a package name was added is recorded in
                                    // hasSkuPackageName, which feeds the API version choice below.
                                    if (!TextUtils.isEmpty(productDetailsParamsHead.a.b())) {
                                        bundle.putString("skuPackageName", productDetailsParamsHead.a.b());
                                        hasSkuPackageName = 1;
                                    } else {
                                        hasSkuPackageName = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The proxy package comes from the intent that launched this
                                    // activity. Its version is looked up through clientImpl.e's
                                    // package manager, and "package not found" is recorded when
                                    // the lookup throws NameNotFoundException.
                                    Intent activityIntent = activity.getIntent();
                                    if (activityIntent == null) {
                                        c.c.b.b.h.g.i.f("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException exception) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Buy intent API version depends on the client's supported features
                                    int apiVersion = clientImpl.o && !productDetailsParamsList.isEmpty() ? 17
                                            : clientImpl.m && hasSkuPackageName != 0 ? 15
                                            : clientImpl.k ? 9 : 6;
                                    // This path always has a non-empty product-details list and
                                    // already required clientImpl.o, so apiVersion is 17 here. The
                                    // request is submitted with a 5000 ms timeout on
                                    // clientImpl.c_4, and a Future is returned.
                                    connectService = clientImpl.d(
                                            new c.a.a.a.j(clientImpl, apiVersion, productId, productType, billingFlowParams, bundle),
                                            5000L, null, clientImpl.c_4);
                                } else {
                                    activity = hintScreen;
                                    connectService = clientImpl.d(new k(clientImpl, productId, productType), 5000L, null, clientImpl.c_4);
                                }

                                try {
                                    // Future.get blocks the calling thread for up to 5000 ms while
                                    // it waits for the buy-intent bundle.
                                    Bundle buyIntentBundle = (Bundle) connectService.get(
                                            5000L,
                                            TimeUnit.MILLISECONDS
                                    );
                                    int responseCode = c.c.b.b.h.g.i.a(buyIntentBundle, "BillingClient");
                                    String debugMessage = c.c.b.b.h.g.i.d(buyIntentBundle, "BillingClient");

                                    // A non-zero code is wrapped in a Result with its debug
                                    // message and passed to clientImpl.b, and no billing screen is
                                    // opened.
                                    if (responseCode != 0) {
                                        c.c.b.b.h.g.i.f("BillingClient",
                                                "Unable to buy item, Error response code: " + responseCode);
                                        Result errorResult = new Result();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        clientImpl.b(errorResult);
                                        return;
                                    }
                                    // The returned "BUY_INTENT" PendingIntent is passed on to
                                    // ProxyBillingActivity, started from this activity. The
                                    // purchase outcome does not come back through this method.
                                    Intent intentBuyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    intentBuyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intentBuyIntent);

                                } catch (TimeoutException | CancellationException exception) {
                                    // A timeout or cancellation reports Results.h, while any other
                                    // failure reports Results.g. The narrower catch must come
                                    // first for Java to accept the broader one.
                                    c.c.b.b.h.g.i.g("BillingClient",
                                            "Time out while launching billing flow. Try to reconnect", exception);
                                    clientImpl.b(Results.h);
                                    return;
                                } catch (Exception exception) {
                                    c.c.b.b.h.g.i.g("BillingClient",
                                            "Exception while launching billing flow. Try to reconnect", exception);
                                    clientImpl.b(Results.g);
                                    return;
                                }
                                Result launchResult = Results.f;
                            }
                        }
                    } else {
                        Toast.makeText(Hint_screen.this.getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Hint_screen.this.getApplicationContext(),
                            StringHelper.newBuilder(" Error ").append(billingResult.b).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        c.a.a.a.b_2 queryClient = (c.a.a.a.b_2) client;
        // A client that is not ready gets Results.g, and one without product-details support gets
        // Results.l. In both cases the result goes straight to the listener with an empty list, so
        // the user sees the " Error " toast.
        if (!queryClient.a()) {
            listener.onResult(Results.g, new ArrayList<>());
        } else if (!queryClient.o) {
            c.c.b.b.h.g.i.f("BillingClient", "Querying product details is not supported.");
            listener.onResult(Results.l, new ArrayList<>());
        } else if (queryClient.d(new w(queryClient, queryParams, listener), 30000L, new HintLoader(listener),
                Looper.myLooper() == null ? queryClient.c_4 : new Handler(Looper.myLooper())) == null) {
            // A null from queryClient.d means the query was not submitted. The listener then gets
            // Results.e, unless the client state is 0 or 3, in which case it gets Results.g; for
            // example, state 2 gives Results.e. Otherwise the query runs with a 30000 ms timeout,
            // using HintLoader(listener) as the timeout task, on a handler for the current looper
            // or on c_4 when this thread has no looper.
            listener.onResult(queryClient.a != 0 && queryClient.a != 3 ? Results.e : Results.g, new ArrayList<>());
        }
    }



    // The billing connection is ready: go on to the product query
    public void onResultOk() {
        // Starts the product query with whatever client billing holds at that moment.
        queryProductDetails();
    }

    public final void connectAndQuery() {

        // A ready client skips connecting and goes straight to the product query.
        if (billing.a()) {
            queryProductDetails();
        } else {
            // connect with activity instance
            c.a.a.a.b_2 client = new c.a.a.a.b_2(true, this, this);
            // The field is replaced before connecting, so the query that follows a successful
            // connection reads this new client.
            billing = client;
            // Every outcome below, success or failure, is reported to this one callback, which
            // holds this activity.
            HintResultCallback callback = new HintResultCallback(this);

            // A ready client reports Results.f, a connecting client (state 1) reports Results.c,
            // and a closed client (state 3) reports Results.g. None of these three cases binds
            // anything.
            if (client.a()) {
                c.c.b.b.h.g.i.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                callback.a(Results.f);
            } else if (client.a == 1) {
                c.c.b.b.h.g.i.f("BillingClient", "Client is already in the process of connecting to billing service.");
                callback.a(Results.c);
            } else if (client.a == 3) {
                c.c.b.b.h.g.i.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                callback.a(Results.g);
            } else {
                // Marks the client as connecting before any setup. Every failure further down
                // resets the state to 0 before reporting.
                client.a = 1;
                ContextHolder broadcastManager = client.d;
                Objects.requireNonNull(broadcastManager);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                CallbackReceiver receiver = broadcastManager.hintLoader;
                Context context = broadcastManager.context;
                // The registered flag keeps the receiver from being registered twice for the two
                // purchase-update actions in the filter.
                if (!receiver.registered) {
                    context.registerReceiver(receiver.holder.hintLoader, filter);
                    receiver.registered = true;
                }
                c.c.b.b.h.g.i.e("BillingClient", "Starting in-app billing setup.");
                // client.g is the connection passed to bindService below, and it is built with the
                // same callback.
                client.g = new c.a.a.a.q(client, callback);

                // Bind to the Play Store billing service
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first matching service is used, and it must belong to
                // com.android.vending and have a class name. The copied intent gets that explicit
                // component plus the library version before binding.
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent serviceIntent = new Intent(intent);
                            serviceIntent.setComponent(component);
                            serviceIntent.putExtra("playBillingLibraryVersion", client.b);
                            if (client.e.bindService(serviceIntent, client.g, 1)) {
                                c.c.b.b.h.g.i.e("BillingClient", "Service was bonded successfully.");
                                // On a successful bind the method returns with the state still at
                                // 1 and the callback not yet called. The outcome is left to the
                                // connection object in client.g.
                                return;
                            }
                            c.c.b.b.h.g.i.f("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            c.c.b.b.h.g.i.f("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Every failure ends here: no service found, no service info, a package other than
                // com.android.vending, or a refused bind. The state goes back to 0 and the
                // callback gets Results.b.
                client.a = 0;
                c.c.b.b.h.g.i.e("BillingClient", "Billing service unavailable on device.");
                callback.a(Results.b);
            }
        }
    }

    // Called by the billing client when purchases are updated
    public void A(Result billingResult, List<Purchase> purchasesList) {
        // Code 0 with a non-null list credits the pack named by selectedPack and refreshes the
        // coin label. Code 1 shows the "cancelling purchase" dialog, and any other code is
        // ignored.
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchasesList != null) {
            purchaseInfo = new Entry();
            purchaseInfo.time = AppUtils.currentDateTimePlusMinute();

            switch (selectedPack) {
                case "1":
                    // Pack 1 writes the same Entry twice, first through insertInfo and then
                    // through insertTransaction. Status is changed from 0 to 1 between the two
                    // calls.
                    purchaseInfo.title = "Get 3,00,000 coin and ads free app";
                    purchaseInfo.detail = "300000";
                    purchaseInfo.status = 0;
                    dbHelper.insertInfo (purchaseInfo);
                    purchaseInfo.status = 1;
                    dbHelper.insertTransaction (purchaseInfo);
                    // Packs 1 and 4 both set "myads" to 1 and ask the user to restart the app.
                    prefs.writeInt("myads", 1);
                    AppUtils.showMinimumCoinDialog(this, "Congratulations You got 3,00,000 coin !!! \n Your app is now ADS free, please close the app then start and use..!!!");

                    break;
                case "2":
                    // Packs 2 and 3 credit through AppUtils.insertTransaction with an amount
                    // string, like the daily bonus, and do not write purchaseInfo to dbHelper.
                    AppUtils.insertTransaction(this, "Get 10,000 coin , INR 70", "10000", 0);
                    AppUtils.showMinimumCoinDialog(this, "Congratulations You got 10,000 coin!!!");

                    break;
                case "3":
                    AppUtils.insertTransaction(this, "Get 80,000 coin , INR 299", "80000", 0);
                    AppUtils.showMinimumCoinDialog(this, "Congratulations You got 80,000 coin!!!");

                    break;
                case "4":
                    // Pack 4 writes only an info row with status 1 and records no transaction, so
                    // the coin balance is unchanged.
                    purchaseInfo.title = "Get life time ads free app ";
                    purchaseInfo.detail = "ads free app";
                    purchaseInfo.status = 1;
                    dbHelper.insertInfo (purchaseInfo);

                    prefs.writeInt("myads", 1);
                    AppUtils.showMinimumCoinDialog(this, "Your app is now ADS free, please close the app then start and use..!!!");

                    break;

            }

            // The label is refreshed after the writes above so that it shows the credited balance.
            coinText.setText(StringHelper.newBuilder(": ").append(AppUtils.getCoins(this)).toString());

        } else if (responseCode == 1) {
            AppUtils.showMinimumCoinDialog(this, "cancelling purchase");
        }
    }

    // The product query's listener; HintLoader reports to it when the query times out
    public abstract static class ResultHandler implements ResultCallback {
    }
}
