package prefs;

/** The app's two SharedPreferences files: "bubble_leveler" and "bubble_leveler_app". */
public class AppPreferences {
}
