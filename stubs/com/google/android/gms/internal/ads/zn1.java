// Stand-in for com.google.android.gms.internal.ads.zn1 (Google Mobile Ads SDK internal, not served): a state object the app only stores.
package com.google.android.gms.internal.ads;

public final class zn1 {
}
