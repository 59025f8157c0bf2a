// Stand-in for m5.t_2, the Google Mobile Ads SDK's MediationBannerListener under its release-build name (not served).
package m5;

public interface t_2 {
}
