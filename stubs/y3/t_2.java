// Stand-in for Play Billing's purchases-updated BroadcastReceiver.
package y3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.t4_2;

public class t_2 extends BroadcastReceiver {
    /** Registered already. */
    public boolean c;
    /** The broadcast manager holding this receiver. */
    public t4_2 d;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The purchases listener (m_2) has no method in this app, so there is no one to tell.
    }
}
