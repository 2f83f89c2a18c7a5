// Stand-in for the Play Billing library's BillingResult: a response code and a debug message.
package app.launch;

public final class Result {
    public int a;
    public String b;
}
