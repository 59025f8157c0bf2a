// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served): an ad request built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's error code for a request that got no ad back. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
