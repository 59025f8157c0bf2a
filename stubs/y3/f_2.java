// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.
package y3;

import com.google.android.gms.internal.measurement.t4_2;

public class f_2 {
    public l_2 a;
    /** Offer token. */
    public String b;

    public f_2(t4_2 builder) {
        a = (l_2) builder.q;
        b = (String) builder.r;
    }
}
