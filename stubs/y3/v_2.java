// Stand-in for Play Billing's getBuyIntentExtraParams call; with no Play Store it answers BILLING_UNAVAILABLE.
package y3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class v_2 implements Callable {
    public v_2(d_2 client, int apiVersion, String productId, String productType, h_2 params, Bundle extraParams) {
    }

    @Override
    public Object call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return response;
    }
}
