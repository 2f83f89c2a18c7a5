// Stand-in for the Play Billing library's Purchase. The stand-in never reports one.
package com.android.billingclient.api;

public final class Purchase {
}
