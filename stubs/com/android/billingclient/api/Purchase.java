// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    /** The purchase JSON. */
    public JSONObject c;
}
