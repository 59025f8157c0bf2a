// Stand-in for com.facebook.ads.AdError (Facebook Audience Network, not served): why an ad load failed.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    /** What every load gets here: no ad server is reachable from this build. */
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** Reports a failure later on the main looper, never inside the load call (stand-in helper). */
    static void postLater(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
