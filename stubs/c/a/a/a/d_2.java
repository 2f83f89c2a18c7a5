// Stand-in for the Play Billing library's BillingFlowParams (with ProductDetailsParams, its
// Builder, and SubscriptionUpdateParams).
package c.a.a.a;

import app.launch.ResultItem;
import c.c.b.b.h.g.s;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public s<a_2> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public static final class a_2 {
        public final ResultItem a;
        public final String b;

        /**
         * Accepts a null product without complaint, unlike Play Billing, whose
         * ProductDetailsParams builder requires product details when it builds.
         */
        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public ResultItem a;
            public String b;
        }
    }

    public static final class b_2 {
        public String a;
        public int b;
    }
}
