/*
 * Handles the splash screen's continue click. It resets the ad flags in AppState, then routes by
 * onboarding state. Before onboarding is complete it opens the language list or the premium
 * screen, depending on languageFirst, and leaves the splash activity running; after onboarding it
 * opens the main screen and finishes the splash.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;

import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import state.AppState;

public final class SplashNavigationClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final boolean languageFirst;

    public SplashNavigationClickListener(SplashScreenActivity activity, boolean languageFirst) {
        this.activity = activity;
        this.languageFirst = languageFirst;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppState.isAdShowing = false;
        AppState.isReturningToMain = true;
        AppPreferences preferences = activity.preferences;
        if (preferences != null) {
            if (!preferences.isOnboardingComplete()) {
                // Only the language route sets fromOnboarding; the premium route leaves it as it
                // was.
                if (languageFirst) {
                    activity.startActivity(new Intent(activity, LanguagesActivity.class));
                    AppState.fromOnboarding = true;
                } else {
                    activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                }
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else {
            // preferences must be set on the activity before a click, because when it is null this
            // Kotlin helper throws.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}
