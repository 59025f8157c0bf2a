// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (named as the release build names it).
package androidx.activity.result;

public class i_2 {
    /** Old purchase token, original external transaction id. */
    public Object d, e;
    /** Replace-proration mode, subscription replacement mode. */
    public int b, c;

    public i_2(Object unused) {
    }

    public int a() {
        return b;
    }

    public int c() {
        return c;
    }
}
