// Stand-in for Play Billing's AcknowledgePurchaseResponseListener + PurchasesResponseListener + ProductDetailsResponseListener.
package y3;

import java.util.ArrayList;
import java.util.List;

public interface c_2 {
    void b(i_2 result);

    void onPurchasesUpdated(i_2 result, List purchases);

    void showPurchases(ArrayList productDetails);
}
