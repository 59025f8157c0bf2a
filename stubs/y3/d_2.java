// Stand-in for Play Billing's BillingClientImpl (com.android.billingclient.api.BillingClient, library 6.0.1).
package y3;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.t4_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b;
    public Handler c;
    public t4_2 d;
    public Context e;
    public t4_2 f;
    public ServiceConnection h;
    public boolean i, k, l, m, n, o, p, s;
    private ExecutorService executor;

    public d_2(Context context, m_2 listener) {
        e = context.getApplicationContext();
        b = "6.0.1";
        c = new Handler(Looper.getMainLooper());
        f = new t4_2();
        d = new t4_2();
        d.q = e;
        d.r = new t_2();
        ((t_2) d.r).d = d;
        a = 0;
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** The result to report when a call cannot be made in the current state. */
    public i_2 c() {
        return (a == 0 || a == 3) ? r_2.j : r_2.h;
    }

    /** Runs the task in the background; if it has not finished in time it is cancelled and onTimeout runs. */
    public Future e(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95d));
        return future;
    }
}
