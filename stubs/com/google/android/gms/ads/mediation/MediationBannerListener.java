// Stand-in for the Google Mobile Ads SDK's MediationBannerListener (not served).
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
}
