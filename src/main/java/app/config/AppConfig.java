package app.config;

/** App-wide switches. */
public final class AppConfig {
    /** When true, the last how-to page opens the premium screen instead of the home screen. */
    public static boolean showPremium;

    private AppConfig() {
    }
}
