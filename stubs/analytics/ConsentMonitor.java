// Stand-in for the ads SDK's IAB TCF consent-string monitor (Google Mobile Ads is not served).
package analytics;

public class ConsentMonitor {
    /** Re-reads the consent string after a change. */
    public DelayedTask consentTask;
}
