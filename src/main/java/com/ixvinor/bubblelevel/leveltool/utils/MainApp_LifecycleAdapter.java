package com.ixvinor.bubblelevel.leveltool.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * Dispatches lifecycle events to MainApp's annotated handler.
 */
public class MainApp_LifecycleAdapter {
    public final MainApp app;

    public MainApp_LifecycleAdapter(MainApp app) {
        this.app = app;
    }


    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // MainApp has no ON_ANY handler, so those calls do nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Run onMoveToForeground only once per logger
                HashMap calledMethods = logger.a;
                Integer previous = (Integer) calledMethods.get("onMoveToForeground");
                int mask = previous != null ? previous : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
