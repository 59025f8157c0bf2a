/*
 * Adapts a Play task success callback to a Kotlin function: onSuccess hands the task result,
 * unconverted, to the stored UpdateResultHandler, which casts it to AppUpdateInfo and may start
 * the update flow.
 */
package app.main;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both type values forward result unchanged to callback.invoke. The switch branches are identical.
 */
public final class CallbackAdapter implements OnSuccessListener<Object> {
    public final int type;
    public final Function1<Object, Object> callback;

    public CallbackAdapter(int type, UpdateResultHandler callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (type) {
            case 0:
                // A null callback is rejected here with an exception before invoke is reached.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
        }
    }
}
