// Stand-in for Play Billing's ProxyBillingActivity (never started: no buy intent is ever handed out).
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
