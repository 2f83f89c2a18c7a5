// Stand-in for the Play Billing library's QueryProductDetailsParams (with its Builder, Product and
// Product.Builder). The stand-in sends no query, so it keeps only what the app reads back.
package app.launch;

import c.c.b.b.h.g.s;

public final class i {
    /**
     * The builder is ignored here, unlike the library's params, which keep its product list.
     */
    public i(a_2 builder) {
    }

    public static final class a_2 {
        public s<b_2> a;
    }

    public static final class b_2 {
        public final String b;

        public b_2(a_2 builder) {
            this.b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
