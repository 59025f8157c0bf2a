package app.main;

import android.content.Context;

import com.google.android.gms.internal.ads.z_2;

import m6.r0_2;
import m6.v0_2;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    /**
     * This instance is shared statically. InterstitialAdManager calls t on it with the application
     * context.
     */
    public static final z_2 mobileAds = new z_2();
    public final v0_2 consentInformation;

    public ConsentManager(Context context) {
        v0_2 consentInformation = (v0_2) ((r0_2) m6.c_2.d(context).l).a_3();
        g7.k_2.n(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }
}
