/*
 * Holds the User Messaging Platform consent information for the given context, fetched once at
 * construction. The static instance field is volatile so a shared ConsentManager written by one
 * thread is seen by others.
 */
package app.main;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }
}
