// Stand-in for Play Billing's BillingFlowParams.
package y3;

public class h_2 {
    /** Obfuscated account id and profile id. */
    public String a, b;
    public boolean c, d;
    /** Subscription update params, SKU details list, product details params list. */
    public Object e, f, g;

    public h_2(int unused) {
    }
}
