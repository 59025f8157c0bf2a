// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform, not served): consent entry point.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /**
     * One consent state per app. No consent form is ever required here (there is no consent server to ask, as for
     * a user outside the regions that need one), so consent counts as not required and ads may be requested.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = () -> true;
        }
        return consentInformation;
    }
}
