// Stand-in for Play Billing's ProductDetails.
package y3;

import org.json.JSONObject;

public class l_2 {
    public JSONObject b;
    /** Product id, type, SKU details token, serialized doc id. */
    public String c, d, f, g;

    /** getOneTimePurchaseOfferDetails() */
    public Offer a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new Offer(offer.optString("offerIdToken"));
    }

    public static class Offer {
        /** Offer token. */
        public final String b;

        Offer(String token) {
            b = token;
        }
    }
}
