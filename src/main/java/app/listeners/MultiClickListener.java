package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.RoomTempratureActivity;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

import java.util.Objects;

import app.ads.InterstitialAdHelper;
import app.state.AppState;
import app.ui.ActionRunnable;

/**
 * A single click handler whose kind selects the action: 0 goes back, 1 moves to the previous pager
 * page, 2 confirms a language, and any other value completes an app update.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        boolean applied = false;
        switch (this.kind) {
            case 0:
                RoomTempratureActivity roomTempratureActivity = (RoomTempratureActivity) this.target;
                // Reads a static field of the activity; the value is not used.
                int roomInit = RoomTempratureActivity.STATIC_INIT;
                g7.k_2.o(roomTempratureActivity, "this$0");
                roomTempratureActivity.onBackPressed();
                return;
            case 1:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                int startPage = HowToUseActivity.START_PAGE;
                int currentItem = viewPager2.getCurrentItem();
                // On the first page the click does nothing, so the pager never goes below item 0.
                if (currentItem >= 1) {
                    viewPager2.setCurrentItem(currentItem - 1);
                    return;
                }
                return;
            case 2:
                LanguagesActivity languagesActivity = (LanguagesActivity) this.target;
                String str = "LanguageDebug1";
                // During onboarding, or with ads removed, the selection is saved right away.
                // Otherwise an interstitial is shown with an ActionRunnable callback, and this
                // click stops there.
                if (!AppState.fromOnboarding) {
                    if (languagesActivity.removeAdsChecker.isAdsRemoved()) {
                        String str2 = languagesActivity.selectedLanguage;
                        if (str2 != null) {
                            languagesActivity.saveLanguage(str2);
                            applied = true;
                        }
                    } else {
                        InterstitialAdHelper adHelper = languagesActivity.appHelper;
                        // If there is no ad helper, the click does nothing.
                        if (adHelper != null) {
                            adHelper.callback = new ActionRunnable(3, languagesActivity);
                            LinearLayout linearLayout = languagesActivity.adProgressLayout;
                            SharedPreferences sharedPreferences = (SharedPreferences) languagesActivity.removeAdsChecker.preferences;
                            if (sharedPreferences != null) {
                                adHelper.showInterstitial(languagesActivity, linearLayout, sharedPreferences.getString("bubble_interstitial_lang", "ca-app-pub-3940256099942544/1033173712aa").toString());
                                return;
                            }
                            // Missing preferences end in an exception instead of a silent return.
                            // If U returns, throw null raises a NullPointerException.
                            g7.k_2.U("preferences");
                            throw null;
                        }
                        return;
                    }
                } else {
                    String str3 = languagesActivity.selectedLanguage;
                    if (str3 != null) {
                        languagesActivity.saveLanguage(str3);
                        applied = true;
                    }
                }
                // A null selection leaves applied false, so only a toast is shown.
                if (!applied) {
                    Toast.makeText(languagesActivity, "Please select a language", 0).show();
                    return;
                }
                languagesActivity.languagePreferences.setLanguage(languagesActivity.selectedLanguage);
                Log.d(str, "Current Locale after update: " + languagesActivity.getResources().getConfiguration().locale);
                if (AppState.fromOnboarding) {
                    Intent intent = new Intent(languagesActivity.getApplicationContext(), HowToUseActivity.class);
                    intent.addFlags(268468224);
                    languagesActivity.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(languagesActivity.getApplicationContext(), MainActivity.class);
                    intent2.addFlags(268468224);
                    languagesActivity.startActivity(intent2);
                }
                // This flag is cleared only after a save and the navigation that follows it.
                AppState.showLanguageScreen = false;
                return;
            default:
                r7.e_2 updateManager = (r7.e_2) this.target;
                g7.k_2.o(updateManager, "$appUpdateManager");
                String packageName = updateManager.c.getPackageName();
                r7.k_2 updateService = updateManager.a;
                s7.o_2 serviceConnection = updateService.a;
                // Without a service connection, error -9 is logged when PlayCore error logging is
                // enabled and passed to l. No update is attempted.
                if (serviceConnection == null) {
                    Object[] errorArgs = {-9};
                    y3.b_2 logger = r7.k_2.e;
                    Objects.requireNonNull(logger);
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", y3.b_2.d(logger.a, "onError(%d)", errorArgs));
                    }
                    kb.i_2.l(new x5.i_2(-9, 1));
                    return;
                }
                r7.k_2.e.c("completeUpdate(%s)", new Object[]{packageName});
                t6.j_2 taskSource = new t6.j_2();
                r7.g_2 updateTask = new r7.g_2(updateService, taskSource, taskSource, packageName, 1);
                // The update task is wrapped and posted through a(), not run on the clicking
                // thread.
                r7.g_2 postedTask = new r7.g_2(serviceConnection, taskSource, taskSource, updateTask, 2);
                serviceConnection.a().post(postedTask);
                return;
        }
    }
}
