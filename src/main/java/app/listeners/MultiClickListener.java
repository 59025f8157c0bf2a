/*
 * One click handler for four buttons, with kind choosing the action and target holding the object
 * it acts on: 0 goes back from RoomTempratureActivity, 1 moves a ViewPager2 back one page, 2
 * confirms the choice on LanguagesActivity, and any other value completes an AppUpdateManager
 * update. The language path is the involved one. Outside onboarding and without removed ads, it
 * starts an interstitial through InterstitialAdHelper and returns at once. Otherwise it saves the
 * selected language, writes it to preferences and restarts into the next screen as a fresh task.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.RoomTempratureActivity;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

import app.ads.InterstitialAdHelper;
import state.AppState;
import app.ui.ActionRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Each case casts target without a check, so kind must match its runtime type: 0
     * RoomTempratureActivity, 1 ViewPager2, 2 LanguagesActivity, any other value AppUpdateManager.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Set only when saveLanguage ran; it stays false on a null selection, which leads to the
        // toast below.
        boolean applied = false;
        switch (this.kind) {
            case 0:
                RoomTempratureActivity roomTempratureActivity = (RoomTempratureActivity) this.target;
                Intrinsics.checkNotNullParameter(roomTempratureActivity, "this$0");
                roomTempratureActivity.onBackPressed();
                return;
            case 1:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                int currentItem = viewPager2.getCurrentItem();
                // Page 0 has no previous page, so a click there does nothing; from page 3 the
                // pager moves to page 2.
                if (currentItem >= 1) {
                    viewPager2.setCurrentItem(currentItem - 1);
                    return;
                }
                return;
            case 2:
                LanguagesActivity languagesActivity = (LanguagesActivity) this.target;
                String tag = "LanguageDebug1";
                // During onboarding the ad check is skipped and the language is saved at once;
                // otherwise ad removal decides between saving now and showing an interstitial
                // first.
                if (!AppState.fromOnboarding) {
                    if (languagesActivity.removeAdsChecker.isAdsRemoved()) {
                        String language = languagesActivity.selectedLanguage;
                        if (language != null) {
                            languagesActivity.saveLanguage(language);
                            applied = true;
                        }
                    } else {
                        InterstitialAdHelper adHelper = languagesActivity.appHelper;
                        if (adHelper != null) {
                            // The callback is stored before loadAndShow, so the helper already
                            // holds it when the ad flow begins; this click then returns without
                            // saving.
                            adHelper.adCallback = new ActionRunnable(3, languagesActivity);
                            LinearLayout progressLayout = languagesActivity.adProgressLayout;
                            SharedPreferences sharedPreferences = (SharedPreferences) languagesActivity.removeAdsChecker.preferences;
                            if (sharedPreferences != null) {
                                // The ad unit id comes from the bubble_interstitial_lang
                                // preference, with the literal default used when that key is
                                // absent.
                                adHelper.loadAndShow(languagesActivity, progressLayout, sharedPreferences.getString("bubble_interstitial_lang", "ca-app-pub-3940256099942544/1033173712aa").toString());
                                return;
                            }
                            // Missing preferences end in an exception instead of a silent return.
                            // If that call returns, throw null raises a NullPointerException.
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        // A null appHelper makes the click do nothing: no save, no toast and no
                        // navigation.
                        return;
                    }
                } else {
                    String language = languagesActivity.selectedLanguage;
                    if (language != null) {
                        languagesActivity.saveLanguage(language);
                        applied = true;
                    }
                }
                // Reached with applied false only when selectedLanguage was null, in either the
                // onboarding or the ads-removed branch.
                if (!applied) {
                    Toast.makeText(languagesActivity, "Please select a language", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This second write goes through the preferences object, separate from
                // saveLanguage; the log line then records the locale the resources now report.
                languagesActivity.preferences.setLanguage(languagesActivity.selectedLanguage);
                Log.d(tag, "Current Locale after update: " + languagesActivity.getResources().getConfiguration().locale);
                if (AppState.fromOnboarding) {
                    Intent intent = new Intent(languagesActivity.getApplicationContext(), HowToUseActivity.class);
                    // NEW_TASK with CLEAR_TASK makes the next screen the root of a fresh task, so
                    // back does not return to the language list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    languagesActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(languagesActivity.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    languagesActivity.startActivity(intent);
                }
                // Cleared after navigation so later visits to this screen take the non-onboarding
                // path.
                AppState.fromOnboarding = false;
                return;
            default:
                // Every kind other than 0, 1 or 2 ends here; completeUpdate finishes a flexible
                // update that has already downloaded.
                AppUpdateManager updateManager = (AppUpdateManager) this.target;
                Intrinsics.checkNotNullParameter(updateManager, "$appUpdateManager");
                updateManager.completeUpdate();
                return;
        }
    }
}
