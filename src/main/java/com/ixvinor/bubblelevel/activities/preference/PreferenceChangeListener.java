/*
 * Routes a SharedPreferences change to one of three targets, chosen by the kind given at
 * construction. Kind 0 resyncs the matching holder of a PreferenceStore. Kind 1 works on a g5_2
 * object under two locks. Any other kind schedules a ConsentMonitor's consent task when the
 * consent string key changes. The target is cast on every call, so it must match the kind.
 */
package com.ixvinor.bubblelevel.activities.preference;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.g5_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import analytics.ConsentMonitor;
import analytics.DelayedTask;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Selects the branch in onSharedPreferenceChanged; PreferenceStore passes 0.
     */
    public final int kind;
    public final Object target;

    public PreferenceChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                // A null key is skipped, so no holder is resynced for it.
                if (key != null) {
                    // The hash picks a case and equals then confirms the key, so an unlisted key
                    // that shares a hash only reaches break and triggers no sync.
                    switch(key.hashCode()) {
                        case -1193394412:
                            if (key.equals("true_north")) {
                                ((PreferenceStore)this.target).syncTrueNorth();
                            }
                            break;
                        case -601793174:
                            if (key.equals("night_mode")) {
                                ((PreferenceStore)this.target).syncNightMode();
                            }
                            break;
                        case -440596724:
                            if (key.equals("screen_orientation_locked")) {
                                ((PreferenceStore)this.target).syncScreenOrientation();
                            }
                            break;
                        case 1882031149:
                            if (key.equals("haptic_feedback")) {
                                ((PreferenceStore)this.target).syncHapticFeedback();
                            }
                            break;
                        case 2129256883:
                            if (key.equals("access_coarse_location_permission_requested")) {
                                ((PreferenceStore)this.target).syncCoarseLocation();
                            }
                            break;
                    }
                }

                return;
            case 1:
                g5_2 config = (g5_2)this.target;
                // Under the lock on s, t is cleared before q runs; the second block then locks the
                // object itself to walk u.
                synchronized(config.s) {
                    config.t = null;
                    config.q.run();
                }

                synchronized(config) {
                    Iterator iterator = config.u.iterator();
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        util.ValueSink.accept(element);
                        throw null;
                    }
                    return;
                }
            default:
                ConsentMonitor consentMonitor = (ConsentMonitor)this.target;
                consentMonitor.getClass();
                // Putting the literal first means a null key simply fails to match. The not-null
                // check throws if consentTask was never set.
                if ("IABTCF_TCString".equals(key)) {
                    DelayedTask task = consentMonitor.consentTask;
                    Intrinsics.checkNotNull(task);
                    task.schedule(500L);
                }

        }
    }
}
