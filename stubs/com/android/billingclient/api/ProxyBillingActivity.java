// Stand-in for the Play Billing library's ProxyBillingActivity. The stand-in never hands out a
// buy intent, so nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
