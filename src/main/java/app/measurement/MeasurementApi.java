/*
 * Adapts the platform MeasurementManager to the androidx suspend-style measurement API. Each
 * forwarded call wraps the caller's continuation in a cancellable continuation and hands the
 * platform an OutcomeReceiver bound to it. It then returns the continuation's result, which is the
 * suspended marker until the platform answers. The platform manager is fetched once in the
 * constructor and shared by every call. Deletion and both web registration calls go to
 * unsupported() instead of the platform.
 */
package app.measurement;

import androidx.core.os.OutcomeReceiverKt;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import kotlin.coroutines.Continuation;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;

import kotlin.jvm.internal.Intrinsics;


public final class MeasurementApi extends androidx.privacysandbox.ads.adservices.measurement.MeasurementManager {
    public final MeasurementManager measurementManager;

    public MeasurementApi(Context context) {
        // A null context, or a device without the measurement system service, makes construction
        // fail at once with an exception instead of failing later in a call.
        Intrinsics.checkNotNullParameter(context, "context");
        MeasurementManager measurementManager = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(measurementManager, "context.getSystemService\u2026:class.java\n            )");
        Intrinsics.checkNotNullParameter(measurementManager, "mMeasurementManager");
        this.measurementManager = measurementManager;
    }

    // Not supported here: always ends by throwing.
    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        // Intercepting the caller's continuation makes the resume run through the caller's
        // dispatcher rather than on the platform's callback thread.
        CancellableContinuationImpl suspendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // This must run before the continuation is handed out, so it is tied to the caller's job
        // and can be cancelled with it.
        suspendingContinuation.initCancellability();
        unsupported();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation continuation) {
        CancellableContinuationImpl suspendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspendingContinuation.initCancellability();
        // A direct executor, so the receiver runs on whatever thread the platform uses to deliver
        // the result.
        java.util.concurrent.Executor executor = Runnable::run;
        // On success the receiver resumes the continuation with the value; on error it resumes it
        // with the exception, which the suspended caller then sees as thrown.
        android.os.OutcomeReceiver resultCallback = OutcomeReceiverKt.asOutcomeReceiver(suspendingContinuation);
        this.measurementManager.getMeasurementApiStatus(executor, resultCallback);
        // Unlike the register calls, the status value itself is returned when it is already
        // available.
        return suspendingContinuation.getResult();
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl suspendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspendingContinuation.initCancellability();
        java.util.concurrent.Executor executor = Runnable::run;
        android.os.OutcomeReceiver resultCallback = OutcomeReceiverKt.asOutcomeReceiver(suspendingContinuation);
        // The OutcomeReceiver resumes the continuation once the platform finishes or fails this
        // registration.
        this.measurementManager.registerSource(uri, inputEvent, executor, resultCallback);
        Object result = suspendingContinuation.getResult();
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result becomes
        // Unit, so the registration's own result value is never returned.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation continuation) {
        CancellableContinuationImpl suspendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspendingContinuation.initCancellability();
        java.util.concurrent.Executor executor = Runnable::run;
        android.os.OutcomeReceiver resultCallback = OutcomeReceiverKt.asOutcomeReceiver(suspendingContinuation);
        this.measurementManager.registerTrigger(uri, executor, resultCallback);
        Object result = suspendingContinuation.getResult();
        // Mapped in the same way as registerSource: the suspended marker passes through, and
        // anything else becomes Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    // Not supported here: always ends by throwing.
    public Object registerWebSource(WebSourceRegistrationRequest webSourceRequest, Continuation continuation) {
        CancellableContinuationImpl suspendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspendingContinuation.initCancellability();
        unsupported();
        throw null;
    }

    // Not supported here: always ends by throwing.
    public Object registerWebTrigger(WebTriggerRegistrationRequest webTriggerRequest, Continuation continuation) {
        CancellableContinuationImpl suspendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspendingContinuation.initCancellability();
        unsupported();
        throw null;
    }

    /** Ends each call this adapter does not support; the caller's {@code throw null} is never reached. */
    private static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
