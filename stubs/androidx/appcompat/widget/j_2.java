// Stand-in for Play Billing's merged timeout/result runnables (named as the release build names it).
package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.b_2;

import y3.c_2;
import y3.r_2;

public class j_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public j_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((c_2) b).b(r_2.k);
                break;
            case 13:
                ((c_2) b).onPurchasesUpdated(r_2.k, b_2.t);
                break;
            default:
                // 15: hand the result to the purchases listener (m_2), which has no method in this app.
                break;
        }
    }
}
