// Stand-in for Play Billing's merged helper: billing logger, purchases broadcast manager, params builder.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class t4_2 {
    /** Builder: product details and offer token; broadcast manager: context and receiver. */
    public Object q, r;

    public t4_2() {
    }

    public t4_2(a2_2 unused) {
    }

    /** Logs a failure entry. */
    public void p(Object logEntry) {
        Log.v("BillingLogger", "failure: " + logEntry);
    }

    /** Logs a success entry. */
    public void q(Object logEntry) {
        Log.v("BillingLogger", "success: " + logEntry);
    }
}
