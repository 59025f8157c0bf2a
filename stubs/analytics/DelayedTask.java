// Stand-in for the ads SDK's debounced task (Google Mobile Ads is not served).
package analytics;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public DelayedTask(Runnable task) {
        this.task = task;
    }

    /** Runs the task once, delayMs from now; a newer call replaces a pending one. */
    public void schedule(long delayMs) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }
}
