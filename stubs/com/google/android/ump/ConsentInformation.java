// Stand-in for com.google.android.ump.ConsentInformation (Google User Messaging Platform, not served): the consent state.
package com.google.android.ump;

public interface ConsentInformation {
    /** Whether ads may be requested under the user's consent. */
    boolean canRequestAds();
}
