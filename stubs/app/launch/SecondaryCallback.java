// Stand-in for the Play Billing library's second listener handed to its broadcast manager;
// nothing calls it.
package app.launch;

public interface SecondaryCallback {
}
