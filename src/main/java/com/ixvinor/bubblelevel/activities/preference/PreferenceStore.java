/*
 * Mirrors five values from the app's default preferences into LiveData holders and keeps them
 * current. The constructor builds the holders, a kind-0 PreferenceChangeListener and one
 * PreferenceBinding per holder, then opens the preferences. It runs every sync method once, and
 * only then adds the lifecycle observer that attaches the bindings and registers the listener.
 * After that, each change to a watched key reaches the listener, which calls the matching sync
 * method.
 */
package com.ixvinor.bubblelevel.activities.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

    public final PreferenceChangeListener changeListener;
    public final PreferenceBinding trueNorthBinding;
    public final PreferenceBinding hapticFeedbackBinding;
    public final PreferenceBinding screenOrientationBinding;
    public final PreferenceBinding nightModeBinding;
    public final PreferenceBinding coarseLocationBinding;

    public final MutableLiveData<Boolean> trueNorth;
    public final MutableLiveData<Boolean> hapticFeedback;
    public final MutableLiveData<Boolean> screenOrientationLocked;
    public final MutableLiveData<util.NightMode> nightMode;
    public final MutableLiveData<Boolean> coarseLocationRequested;
    /**
     * Assigned before the first sync calls, which all read from it; a sync run earlier would find
     * this field still null.
     */
    public final SharedPreferences prefs;

    public PreferenceStore(Context context, Lifecycle lifecycle) {

        this.trueNorth = new MutableLiveData<>();
        this.hapticFeedback = new MutableLiveData<>();
        this.screenOrientationLocked = new MutableLiveData<>();
        this.nightMode = new MutableLiveData<>();
        this.coarseLocationRequested = new MutableLiveData<>();
        PreferenceStoreLifecycleObserver observer = new PreferenceStoreLifecycleObserver(this);
        this.changeListener = new PreferenceChangeListener(0, this);
        this.trueNorthBinding = new PreferenceBinding(this, 4);
        this.hapticFeedbackBinding = new PreferenceBinding(this, 1);
        this.screenOrientationBinding = new PreferenceBinding(this, 3);
        this.nightModeBinding = new PreferenceBinding(this, 2);
        this.coarseLocationBinding = new PreferenceBinding(this, 0);
        // This is the file getDefaultSharedPreferences uses: the package name plus "_preferences",
        // opened with MODE_PRIVATE.
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        this.prefs = defaultSharedPreferences;
        // Each holder starts out null, so this first pass always sets it: with no stored
        // true_north, null differs from false and setValue(false) runs.
        this.syncTrueNorth();
        this.syncHapticFeedback();
        this.syncScreenOrientation();
        this.syncNightMode();
        this.syncCoarseLocation();
        // Added last so the bindings attach to holders that already have values; if the lifecycle
        // is already created, addObserver delivers onCreate right away.
        lifecycle.addObserver(observer);
    }
    public final void syncCoarseLocation() {
        boolean value = this.prefs.getBoolean("access_coarse_location_permission_requested", false);
        MutableLiveData<Boolean> holder = this.coarseLocationRequested;
        // Setting only on a difference keeps observers from being notified again for an unchanged
        // preference; setValue must run on the main thread.
        if (!Intrinsics.areEqual(holder.getValue(), value)) {
            holder.setValue(value);
        }
    }

    public final void syncScreenOrientation() {
        boolean value = this.prefs.getBoolean("screen_orientation_locked", false);
        MutableLiveData<Boolean> holder = this.screenOrientationLocked;
        if (!Intrinsics.areEqual(holder.getValue(), value)) {
            holder.setValue(value);
        }
    }

    public final void syncHapticFeedback() {
        // Unlike the other boolean keys, haptic feedback defaults to true when nothing is stored.
        boolean value = this.prefs.getBoolean("haptic_feedback", true);
        MutableLiveData<Boolean> holder = this.hapticFeedback;
        if (!Intrinsics.areEqual(holder.getValue(), value)) {
            holder.setValue(value);
        }
    }

    public final void syncNightMode() {
        // Only the exact strings no and yes select NO and YES; any other string, a missing key or
        // a null result falls back to FOLLOW_SYSTEM, so a stored auto becomes FOLLOW_SYSTEM.
        String value = this.prefs.getString("night_mode", "follow_system");
        util.NightMode mode = util.NightMode.FOLLOW_SYSTEM;
        if (value != null) {
            if (Intrinsics.areEqual(value, "no")) {
                mode = util.NightMode.NO;
            } else if (Intrinsics.areEqual(value, "yes")) {
                mode = util.NightMode.YES;
            }
        }

        MutableLiveData<util.NightMode> holder = this.nightMode;
        // Enum constants are compared by identity, which is enough here in place of areEqual.
        if (holder.getValue() != mode) {
            holder.setValue(mode);
        }
    }

    public final void syncTrueNorth() {
        boolean value = this.prefs.getBoolean("true_north", false);
        MutableLiveData<Boolean> trueNorthHolder = this.trueNorth;
        if (!Intrinsics.areEqual(trueNorthHolder.getValue(), value)) {
            trueNorthHolder.setValue(value);
        }
    }

    /**
     * Returns the holder itself, so callers observe the same instance the sync methods update.
     */
    public MutableLiveData<Boolean> getScreenOrientationLocked() {
        return screenOrientationLocked;
    }
}
