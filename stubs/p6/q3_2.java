// Stand-in for the Play-services measurement (Firebase Analytics) scheduler used by DispatchingExecutor.
package p6;

public class q3_2 {
    public q3_2 m() {
        return this;
    }

    /** Runs the task (there is no measurement worker thread here). */
    public void C(Runnable r) {
        r.run();
    }
}
