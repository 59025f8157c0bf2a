// Stand-in for the merged SDK helper g7.k_2: Play Billing's log-entry builders and the ads SDK's main-thread check.
package g7;

import com.google.android.gms.internal.play_billing.w1_2;

public final class k_2 {
    /** Play Billing: builds a failure log entry (reason, operation, result). */
    public static w1_2 Y(int reason, int operation, y3.i_2 result) {
        return new w1_2(reason, operation, result.b);
    }

    /** Play Billing: builds a success log entry for the operation. */
    public static w1_2 j0(int operation) {
        return new w1_2(0, operation, 0);
    }

    /** The ads SDK's main-thread precondition. */
    public static void f(String message) {
        if (android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
