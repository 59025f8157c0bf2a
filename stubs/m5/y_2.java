// Stand-in for m5.y_2, the Google Mobile Ads SDK's native ad mapper under the short name the code uses (not served).
package m5;

public class y_2 {
    /** overrideImpressionRecording */
    public boolean p;
    /** overrideClickHandling */
    public boolean q;
}
