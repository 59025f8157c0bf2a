package app.measurement;

import a1.f_2;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import bb.h_2;

import com.google.android.gms.internal.measurement.v4_2;

import app.measurement.a_2;
import app.measurement.b_2;
import app.measurement.d_2;
import app.measurement.e_2;

import g7.k_2;

import m6.b0;

/**
 * Adapts the platform MeasurementManager: each supported call passes an executor and a callback
 * built on a fresh continuation, then returns what that continuation yields.
 */
public final class MeasurementApi extends b0 {
    public final MeasurementManager measurementManager;

    public MeasurementApi(Context context) {
        k_2.o(context, "context");
        // Looked up once here and kept, so every request goes through this one manager.
        Object systemService = context.getSystemService(MeasurementManager.class);
        k_2.n(systemService, "context.getSystemService\u2026:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        k_2.o(measurementManager, "mMeasurementManager");
        this.measurementManager = measurementManager;
    }

    // Not supported here: always ends by throwing.
    public Object deleteRegistrations(e_2 deletionRequest, la.d_2 continuation) {
        h_2 suspendingContinuation = new h_2(1, v4_2.o(continuation));
        suspendingContinuation.u();
        b_2.u();
        throw null;
    }

    @Override
    public Object d(la.d_2 continuation) {
        h_2 suspendingContinuation = new h_2(1, v4_2.o(continuation));
        suspendingContinuation.u();
        j.a_2 executor = new j.a_2(2);
        f_2 resultCallback = new f_2(suspendingContinuation);
        this.measurementManager.getMeasurementApiStatus(executor, resultCallback);
        // The status result is returned exactly as the continuation yields it.
        return suspendingContinuation.t();
    }

    @Override
    public Object n(Uri uri, InputEvent inputEvent, la.d_2 continuation) {
        h_2 suspendingContinuation = new h_2(1, v4_2.o(continuation));
        suspendingContinuation.u();
        j.a_2 executor = new j.a_2(6);
        f_2 resultCallback = new f_2(suspendingContinuation);
        this.measurementManager.registerSource(uri, inputEvent, executor, resultCallback);
        Object result = suspendingContinuation.t();
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result becomes
        // ja.h_2.a, so the registration's own result value is never returned.
        return result == ma.a_2.COROUTINE_SUSPENDED ? result : ja.h_2.a;
    }

    @Override
    public Object o(Uri uri, la.d_2 continuation) {
        h_2 suspendingContinuation = new h_2(1, v4_2.o(continuation));
        suspendingContinuation.u();
        j.a_2 executor = new j.a_2(3);
        f_2 resultCallback = new f_2(suspendingContinuation);
        this.measurementManager.registerTrigger(uri, executor, resultCallback);
        Object result = suspendingContinuation.t();
        // Same rule as registerSource: only COROUTINE_SUSPENDED passes through unchanged.
        return result == ma.a_2.COROUTINE_SUSPENDED ? result : ja.h_2.a;
    }

    // Not supported here: always ends by throwing.
    public Object registerWebSource(a_2 webSourceRequest, la.d_2 continuation) {
        h_2 suspendingContinuation = new h_2(1, v4_2.o(continuation));
        suspendingContinuation.u();
        b_2.m();
        throw null;
    }

    // Not supported here: always ends by throwing.
    public Object registerWebTrigger(d_2 webTriggerRequest, la.d_2 continuation) {
        h_2 suspendingContinuation = new h_2(1, v4_2.o(continuation));
        suspendingContinuation.u();
        b_2.t();
        throw null;
    }
}
