package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's two SharedPreferences files: "bubble_leveler" and "bubble_leveler_app". */
public class AppPreferences {
    /** Language and onboarding: "SelectedLanguage", "first_launch". */
    public final SharedPreferences prefs;
    /** Premium flag ("bl_remove_ads"), ad unit ids and price from remote config. */
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("bubble_leveler", Context.MODE_PRIVATE);
        preferences = context.getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);
    }

    public void setLanguage(String code) {
        prefs.edit().putString("SelectedLanguage", code).apply();
    }

    /** Whether the user bought "remove ads". */
    public boolean isPremium() {
        return preferences.getBoolean("bl_remove_ads", false);
    }

    public boolean isAdsRemoved() {
        return isPremium();
    }

    public void setPremium(Boolean premium) {
        preferences.edit().putBoolean("bl_remove_ads", premium).apply();
    }

    /** The interstitial ad unit id. */
    public String getAdUnitId() {
        return preferences.getString("bubble_interstitial", "ca-app-pub-3940256099942544/1033173712aa");
    }

    /** The ads application id. */
    public String getAppId() {
        return preferences.getString("bubble_app_id", "ca-app-pub-3940256099942544~3347511713");
    }

    /** True once a language has been chosen on the first run (LanguagesActivity clears "first_launch"). */
    public boolean isOnboardingComplete() {
        return !prefs.getBoolean("first_launch", true);
    }
}
