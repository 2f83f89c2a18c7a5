// Stand-in for the Play Billing library's ProductDetails. The stand-in finds no product, so
// nothing builds one.
package app.launch;

public final class ResultItem {
    public String c_4;
    public String d;
    public String f;

    public Offer a() {
        return null;
    }

    public String b() {
        return "";
    }

    public static final class Offer {
        public String a;
    }
}
