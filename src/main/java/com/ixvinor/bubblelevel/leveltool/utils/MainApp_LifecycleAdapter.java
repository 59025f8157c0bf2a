/*
 * Dispatches process lifecycle events to MainApp: it calls onMoveToForeground on ON_START and
 * ignores every other event as well as the on-any pass.
 */
package com.ixvinor.bubblelevel.leveltool.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainApp_LifecycleAdapter implements GeneratedAdapter {
    public final MainApp app;

    public MainApp_LifecycleAdapter(MainApp app) {
        this.app = app;
    }


    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Run onMoveToForeground only once per logger
                boolean alreadyCalled = !logger.approveCall("onMoveToForeground", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
