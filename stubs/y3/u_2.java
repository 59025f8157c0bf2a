// Stand-in for Play Billing's background service calls (kind 1 acknowledge, 2 buy intent, 3 query purchases,
// 4 query product details). There is no Play Store behind it: nothing is owned and nothing is for sale.
package y3;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class u_2 implements Callable {
    private final int kind;
    private final d_2 client;
    private final Object x;
    private final Object y;

    public u_2(int kind, d_2 client, Object x, Object y) {
        this.kind = kind;
        this.client = client;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                // No purchase carries this token: acknowledging it fails.
                i_2 result = i_2.b();
                result.b = 8;
                result.c = "Item not owned.";
                ((c_2) y).b(result.a());
                return null;
            }
            case 2: {
                Bundle response = new Bundle();
                response.putInt("RESPONSE_CODE", 3);
                response.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
                return response;
            }
            case 3:
                ((c_2) y).onPurchasesUpdated(r_2.i, b_2.t);
                return null;
            default:
                ((c_2) y).showPurchases(new ArrayList());
                return null;
        }
    }
}
