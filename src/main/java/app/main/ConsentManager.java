package app.main;

import android.content.Context;

import com.google.android.gms.internal.ads.z_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    /**
     * This instance is shared statically. InterstitialAdManager calls t on it with the application
     * context.
     */
    public static final z_2 mobileAds = new z_2();
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        g7.k_2.n(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }
}
