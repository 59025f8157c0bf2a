// Stand-in for com.google.android.gms.internal.ads.vh (Google Mobile Ads SDK internal, not served): a custom-template native ad.
package com.google.android.gms.internal.ads;

public interface vh {
}
