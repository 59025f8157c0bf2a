package prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** The level preferences MainApp loads at start for every user. */
public final class StartPreferences {
    /** The default SharedPreferences. */
    public static SharedPreferences defaultPrefs;
    /** The "mPrefs" file (theme, sound, viscosity). */
    public static SharedPreferences levelPrefs;
    /** The app's resources. */
    public static Resources resources;
    /** Low bubble viscosity chosen (prefKey_viscosity_low, default true). */
    public static boolean viscosityLow;
    /** High bubble viscosity chosen (prefKey_viscosity_high, default true). */
    public static boolean viscosityHigh;

    private StartPreferences() {
    }
}
