// Stand-in for the release build's merged helper g7.k_2: Kotlin null checks (hand on to kotlin.jvm.internal.Intrinsics) and Play Billing's log-entry builders.
package g7;

import com.google.android.gms.internal.play_billing.w1_2;

public final class k_2 {
    /** Play Billing: builds a failure log entry (reason, operation, result). */
    public static w1_2 Y(int reason, int operation, y3.i_2 result) {
        return new w1_2(reason, operation, result.b);
    }

    /** Intrinsics.checkNotNull */
    public static void j(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Play Billing: builds a success log entry for the operation. */
    public static w1_2 j0(int operation) {
        return new w1_2(0, operation, 0);
    }

    /** Intrinsics.areEqual */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull */
    public static void l(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void n(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void o(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void U(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a coroutine step was resumed with. */
    public static void T(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The ads SDK's main-thread precondition. */
    public static void f(String message) {
        if (android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
