package com.ixvinor.bubblelevel.leveltool.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ixvinor.bubblelevel.leveltool.R;

/** The level display settings from "mPrefs", as the settings screen writes them. */
final class LevelPrefs {
    /** Share of the remaining distance the drawn bubble moves per frame. */
    final float smoothing;
    final boolean showAngle;
    /** True: slope in percent; false: degrees. */
    final boolean inclination;

    private LevelPrefs(float smoothing, boolean showAngle, boolean inclination) {
        this.smoothing = smoothing;
        this.showAngle = showAngle;
        this.inclination = inclination;
    }

    static LevelPrefs read(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        Resources res = context.getResources();
        // Unwritten flags read true, and the flags are checked in the order the settings screen
        // checks them to label the choice: high first, then low, then medium; with none set that
        // screen keeps showing "High Viscosity".
        float smoothing;
        if (prefs.getBoolean(res.getString(R.string.prefKey_viscosity_high), true)) {
            smoothing = 0.1f;
        } else if (prefs.getBoolean(res.getString(R.string.prefKey_viscosity_low), true)) {
            smoothing = 0.5f;
        } else if (prefs.getBoolean(res.getString(R.string.prefKey_viscosity_medium), true)) {
            smoothing = 0.25f;
        } else {
            smoothing = 0.1f;
        }
        boolean showAngle = prefs.getBoolean(res.getString(R.string.prefKey_showAngle), false);
        boolean degrees = prefs.getBoolean(res.getString(R.string.prefKey_displayType_angle), true);
        boolean inclination = !degrees && prefs.getBoolean(res.getString(R.string.prefKey_displayType_inclination), true);
        return new LevelPrefs(smoothing, showAngle, inclination);
    }

    String format(float angleDeg) {
        if (inclination) {
            return String.format(java.util.Locale.US, "%.1f%%", Math.tan(Math.toRadians(angleDeg)) * 100);
        }
        return String.format(java.util.Locale.US, "%.1f\u00b0", angleDeg);
    }

    static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }
}
