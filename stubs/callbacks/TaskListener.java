// Stand-in for a Firebase Remote Config task step (Firebase, not served): drops the previous step's result, as
// setDefaultsAsync (kind 6) and fetch (kind 7) do before handing on a Void result.
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskListener<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T unused) {
        return Tasks.forResult(null);
    }
}
