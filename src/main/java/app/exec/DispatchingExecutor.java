/*
 * Routes each Runnable according to the code fixed at construction. 0 posts it to the Handler held
 * by a HandlerHolder. 1 wraps it in n_2 and passes it to the target Executor. Any other code hands
 * it to C on the target's m().
 */
package app.exec;

import android.os.Handler;

import app.core.HandlerHolder;

import java.util.concurrent.Executor;

import p6.q3_2;

import r4.n_2;

public final class DispatchingExecutor implements Executor {

    public final int kind;
    /**
     * Cast on every call to the type that kind requires, so a mismatched target throws
     * ClassCastException at execute time rather than at construction.
     */
    public final Object target;

    public DispatchingExecutor(int kindCode, Object target) {
        this.kind = kindCode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        // kind selects how the target runs the command
        switch (kind) {
            case 0:
                ((Handler) ((HandlerHolder) target).handler).post(command);
                break;
            case 1:
                ((Executor) target).execute(new n_2(command));
                break;
            default:
                ((q3_2) target).m().C(command);
        }
    }
}
