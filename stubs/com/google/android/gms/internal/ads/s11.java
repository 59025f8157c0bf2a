// Stand-in for com.google.android.gms.internal.ads.s11 (Google Mobile Ads SDK internal, not served): a load failure in the SDK's own form.
package com.google.android.gms.internal.ads;

public final class s11 {
    public final int code;
    public final String message;

    public s11(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
