// Stand-in for Play Billing's BillingServiceConnection.
package y3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class q_2 implements ServiceConnection {
    private final d_2 client;
    private final e_2 setupListener;

    public q_2(d_2 client, e_2 setupListener) {
        this.client = client;
        this.setupListener = setupListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        setupListener.i(r_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Unlike Play Billing, the listener is not told here.
        client.a = 0;
    }
}
