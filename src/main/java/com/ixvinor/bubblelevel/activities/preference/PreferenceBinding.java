/*
 * Persists one setting for its holder: each instance is bound to a store and a kind, and invoke
 * writes the matching key through store.prefs.
 */
package com.ixvinor.bubblelevel.activities.preference;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.NightMode;

/**
 * Writes a holder's value back to the store's preferences. Kind 0 is the location-request flag,
 * 1 haptic feedback, 2 night mode (also applied app-wide), 3 the rotation lock, 4 true north.
 * A null value writes nothing.
 */
public final class PreferenceBinding extends Lambda<Unit> implements Function1<Object, Unit> {

    public final PreferenceStore store;
    public final int kind;

    public PreferenceBinding(PreferenceStore store, int kind) {
        super(1);
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (value == null) {
            return Unit.INSTANCE;
        }
        // Each call opens its own editor and ends with apply, so the write is asynchronous and
        // touches a single key.
        SharedPreferences.Editor editor = store.prefs.edit();
        switch (kind) {
            case 0:
                // Kinds 0, 1, 3 and the default cast the value to Boolean, so any other type
                // throws ClassCastException.
                editor.putBoolean("access_coarse_location_permission_requested", (Boolean) value);
                break;
            case 1:
                editor.putBoolean("haptic_feedback", (Boolean) value);
                break;
            case 2:
                NightMode mode = (NightMode) value;
                // Any value other than NO or YES is stored as follow_system.
                if (mode == NightMode.NO) {
                    editor.putString("night_mode", "no");
                    // setDefaultNightMode applies across the process, so running AppCompat
                    // activities may be recreated with the new theme.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else if (mode == NightMode.YES) {
                    editor.putString("night_mode", "yes");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    editor.putString("night_mode", "follow_system");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
                break;
            case 3:
                editor.putBoolean("screen_orientation_locked", (Boolean) value);
                break;
            // Any kind outside 0 to 3 writes true_north.
            default:
                editor.putBoolean("true_north", (Boolean) value);
                break;
        }
        editor.apply();
        return Unit.INSTANCE;
    }
}
