// Stand-in for com.google.android.gms.internal.ads.z_2, the Google Mobile Ads SDK's initializer behind MobileAds.initialize
// under the short name the code uses (SDK not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class z_2 {
    /** MobileAds.initialize(context). */
    public void t(Context context) {
        MobileAds.initialize(context);
    }
}
