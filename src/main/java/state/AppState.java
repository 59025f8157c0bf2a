package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvinor.bubblelevel.leveltool.R;

/** App-wide flags and the screen setup that applies the saved theme. */
public final class AppState {

    /**
     * Whether the next return of the process to the foreground shows the app-open ad (MainApp).
     * Starts false, so the launch itself shows none; MainApp sets it true after that first start.
     * Screens set it false just before they send the user out of the app (browser, share, e-mail),
     * so coming back from there shows no ad.
     */
    public static boolean isInAppNavigation;

    /**
     * Set true by the splash when the user leaves it for onboarding. While it or
     * {@link #isAdShowing} is set, the premium screen's close buttons go straight to MainActivity
     * and finish, without an interstitial; they clear both flags then.
     */
    public static boolean isReturningToMain;

    /** Cleared by the splash when onboarding starts; read with isReturningToMain. */
    public static boolean isAdShowing;

    /**
     * The language screen was opened by the first-run splash. Then Done saves at once and goes on
     * to the how-to pages instead of the home screen. Cleared once the language is saved.
     */
    public static boolean fromOnboarding;

    /**
     * Interstitial pacing counter shared by the tool buttons and the interstitial callbacks: 2
     * after an ad was shown or closed.
     */
    public static int adCounter;

    /** Whether an interstitial has been dismissed once in this process. */
    public static boolean dismissedOnce;

    /** Set once the home screen has been created. */
    public static boolean mainActivityStarted;

    /** Cleared whenever the premium screen is created. */
    public static boolean flag;

    /** The theme name ("Default", "white", "black") the ruler last applied. */
    public static String selectedTheme;

    /** The application context, kept by setupActivity for logEvent. */
    public static Context appContext;

    private AppState() {
    }

    /**
     * Applies the theme saved under "selected_theme" in "mPrefs" ("white", "black", anything else
     * the default), as ThemesActivity does. Call before setContentView.
     */
    public static void setupActivity(Activity activity) {
        appContext = activity.getApplicationContext();
        SharedPreferences mPrefs = activity.getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        String theme = mPrefs.getString("selected_theme", "Default");
        int style = R.style.Apptheme;
        if ("white".equals(theme)) {
            style = R.style.AppthemeWhite;
        } else if ("black".equals(theme)) {
            style = R.style.AppTheme_Black;
        }
        activity.getTheme().applyStyle(style, true);
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Logs a named analytics event (a screen opened from the home menu). */
    public static void logEvent(String name) {
        if (appContext != null) {
            FirebaseAnalytics.getInstance(appContext).logEvent(name, new Bundle());
        }
    }
}
