// Stand-in for the Play Billing library's BillingClient type.
package c.a.a.a;

public abstract class a_2 {
    public abstract boolean a();
}
