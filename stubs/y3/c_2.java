// Stand-in for Play Billing's AcknowledgePurchaseResponseListener + PurchasesResponseListener.
package y3;

import java.util.List;

public interface c_2 {
    void b(i_2 result);

    void c(i_2 result, List purchases);
}
