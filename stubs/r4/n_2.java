// Stand-in for an unserved SDK's Runnable wrapper (used by DispatchingExecutor kind 1).
package r4;

public final class n_2 implements Runnable {
    final Runnable r;

    public n_2(Runnable r) {
        this.r = r;
    }

    @Override
    public void run() {
        r.run();
    }
}
