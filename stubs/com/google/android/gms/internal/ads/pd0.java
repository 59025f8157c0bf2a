// Stand-in for com.google.android.gms.internal.ads.pd0 (Google Mobile Ads SDK internal, not served): the SDK's own load listener.
// The app never creates one: only the SDK did, so the branches that use it are never reached here.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

public class pd0 {
    /** Converts a load error into the SDK's internal failure form. */
    public static s11 f4(LoadAdError error) {
        return new s11(error.getCode(), error.getMessage());
    }

    /** A load for the given id failed. */
    public void g4(s11 failure, String id) {
        Log.d("Ads", "load failed for " + id + ": " + failure.code + " " + failure.message);
    }

    /** A load for the given id succeeded with the given ad. */
    public void c4(Object ad, String id, String extra) {
        Log.d("Ads", "loaded " + id);
    }
}
