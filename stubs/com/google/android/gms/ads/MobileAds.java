// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): SDK start-up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    /** Nothing to start here: no ad server is reachable, so loads answer "no fill" whether or not this ran. */
    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.d("Ads", "MobileAds initialized for " + context.getPackageName());
        }
    }
}
