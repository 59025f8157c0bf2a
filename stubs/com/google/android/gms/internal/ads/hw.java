// Stand-in for com.google.android.gms.internal.ads.hw (Google Mobile Ads SDK internal, not served): the mediation listener
// behind an adapter. Only the SDK creates one, so the app's branch that uses it is never reached here.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

public class hw implements com.google.android.gms.ads.mediation.MediationBannerListener {
    /** The remote listener (a cm). */
    public Object q;
    /** The native ad mapper (an m5.y_2), or null. */
    public Object r;
    /** The custom-template ad (a vh), or null. */
    public Object s;

    public void i(LoadAdError error) {
        Log.d("Ads", "Adapter called onAdFailedToLoad with error " + error.getCode());
    }
}
