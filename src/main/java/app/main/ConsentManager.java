package app.main;

import android.content.Context;

import com.google.android.gms.internal.ads.z_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    /**
     * This instance is shared statically. AppOpenAdManager calls t on it with the application
     * context.
     */
    public static final z_2 mobileAds = new z_2();
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }
}
