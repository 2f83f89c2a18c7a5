// Stand-in for the Play Billing library's BillingClientStateListener.
package app.launch;

public interface c_2 {
    void a(Result result);
}
