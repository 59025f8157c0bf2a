// Stand-in for Play Billing's AcknowledgePurchaseParams.
package y3;

public class b_2 {
    /** Purchase token. */
    public String a;

    public b_2(Object unused) {
    }
}
