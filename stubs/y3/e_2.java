// Stand-in for Play Billing's BillingClientStateListener: told when the billing setup finishes.
package y3;

public interface e_2 {
    void i(i_2 result);
}
