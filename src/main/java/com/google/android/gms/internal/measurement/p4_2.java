package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** The level preferences MainApp loads at start for every user. */
public final class p4_2 {
    /** The default SharedPreferences. */
    public static SharedPreferences I;
    /** The "mPrefs" file (theme, sound, viscosity). */
    public static SharedPreferences J;
    /** The app's resources. */
    public static Resources K;
    /** Low bubble viscosity chosen (prefKey_viscosity_low, default true). */
    public static boolean L;
    /** High bubble viscosity chosen (prefKey_viscosity_high, default true). */
    public static boolean M;

    private p4_2() {
    }
}
