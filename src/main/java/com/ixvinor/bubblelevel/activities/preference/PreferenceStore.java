package com.ixvinor.bubblelevel.activities.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.b0;
import androidx.lifecycle.v_2;

import g7.k_2;

/**
 * Mirrors five stored preferences into holders. It reads them once at construction and again per
 * key through changeListener.
 */
public final class PreferenceStore {

    public final PreferenceChangeListener changeListener;
    public final PreferenceBinding trueNorthBinding;
    public final PreferenceBinding hapticFeedbackBinding;
    public final PreferenceBinding screenOrientationBinding;
    public final PreferenceBinding nightModeBinding;
    public final PreferenceBinding coarseLocationBinding;

    public final b0 trueNorth;
    public final b0 hapticFeedback;
    public final b0 screenOrientationLocked;
    public final b0 nightMode;
    public final b0 coarseLocationRequested;
    public final SharedPreferences prefs;

    /**
     * Order matters here. Holders and prefs must exist before the sync calls read and set them.
     * The syncs run before the observer is handed to lifecycle, so the holders already carry
     * stored values when c attaches them.
     */
    public PreferenceStore(Context context, v_2 lifecycle) {

        this.trueNorth = new b0();
        this.hapticFeedback = new b0();
        this.screenOrientationLocked = new b0();
        this.nightMode = new b0();
        this.coarseLocationRequested = new b0();
        PreferenceStore$PreferenceStoreLifecycleObserver observer = new PreferenceStore$PreferenceStoreLifecycleObserver(this);
        this.changeListener = new PreferenceChangeListener(0, this);
        this.trueNorthBinding = new PreferenceBinding(this, 4);
        this.hapticFeedbackBinding = new PreferenceBinding(this, 1);
        this.screenOrientationBinding = new PreferenceBinding(this, 3);
        this.nightModeBinding = new PreferenceBinding(this, 2);
        this.coarseLocationBinding = new PreferenceBinding(this, 0);
        // This is the file getDefaultSharedPreferences uses: the package name plus "_preferences",
        // opened with mode 0 (MODE_PRIVATE).
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        k_2.n(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        this.prefs = defaultSharedPreferences;
        this.syncTrueNorth();
        this.syncHapticFeedback();
        this.syncScreenOrientation();
        this.syncNightMode();
        this.syncCoarseLocation();
        lifecycle.a(observer);
    }
    /**
     * Defaults to false when the key is missing. The holder is written only when the value
     * differs, so an unchanged preference leaves it as it is.
     */
    public final void syncCoarseLocation() {
        boolean value = this.prefs.getBoolean("access_coarse_location_permission_requested", false);
        b0 trueNorthHolder = this.coarseLocationRequested;
        if (!k_2.a(trueNorthHolder.d(), value)) {
            trueNorthHolder.h(value);
        }
    }

    public final void syncScreenOrientation() {
        boolean value = this.prefs.getBoolean("screen_orientation_locked", false);
        b0 holder = this.screenOrientationLocked;
        if (!k_2.a(holder.d(), value)) {
            holder.h(value);
        }
    }

    public final void syncHapticFeedback() {
        // Unlike the other boolean preferences, haptic feedback defaults to true.
        boolean value = this.prefs.getBoolean("haptic_feedback", true);
        b0 holder = this.hapticFeedback;
        if (!k_2.a(holder.d(), value)) {
            holder.h(value);
        }
    }

    public final void syncNightMode() {
        // A missing key gives "follow_system". Any value other than "no" or "yes", including null,
        // maps to FOLLOW_SYSTEM.
        String value = this.prefs.getString("night_mode", "follow_system");
        util.NightMode mode = util.NightMode.FOLLOW_SYSTEM;
        if (value != null) {
            if (k_2.a(value, "no")) {
                mode = util.NightMode.NO;
            } else if (k_2.a(value, "yes")) {
                mode = util.NightMode.YES;
            }
        }

        b0 holder = this.nightMode;
        // Enum constants are singletons, so != compares the modes correctly.
        if (holder.d() != mode) {
            holder.h(mode);
        }
    }

    public final void syncTrueNorth() {
        boolean value = this.prefs.getBoolean("true_north", false);
        b0 trueNorthHolder = this.trueNorth;
        if (!k_2.a(trueNorthHolder.d(), value)) {
            trueNorthHolder.h(value);
        }
    }

}
