/*
 * Handles clicks on the main screen's menu and exit-sheet controls, each instance carrying a fixed
 * action code chosen at construction that picks one branch of a switch. Action 0 closes the exit
 * sheet, and 1 also releases ad objects and moves the task to the background. Action 2 opens the
 * premium screen unless the user is already premium, and 3 and 4 open settings and help. The
 * remaining actions each open a tool screen, gated by the shared static AppState.adCounter and the
 * stored bl_remove_ads flag. On the ad route the screen is reached through the activity's
 * InterstitialAdHelper and a callback, or through InterstitialAds.showOrStart when no helper
 * exists, and most branches then log a Firebase Analytics event.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.CompassActivity;
import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;
import com.ixvinor.bubblelevel.leveltool.MainActivity;
import com.ixvinor.bubblelevel.leveltool.RoomTempratureActivity;
import com.ixvinor.bubblelevel.leveltool.RulerActivity;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ThemesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterMainActivity;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.InterstitialAds;
import com.google.android.gms.ads.nativead.NativeAd;
import consent.ConsentHelper;
import databinding.ActivityMainBinding;
import app.ads.InterstitialAdHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import state.AppState;

/**
 * Keeps no changing state of its own; what varies between clicks lives in the activity's fields
 * and in AppState.adCounter, so one instance handles repeated clicks.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 have their own cases; any other value, negative ones included, falls to the
     * default branch and opens the themes screen.
     */
    public final int action;
    /**
     * Read on every click; binding and firebaseAnalytics are dereferenced without null checks in
     * the tool branches, so they must be set before such a click arrives.
     */
    public final MainActivity activity;

    /**
     * The activity is stored as given; a null would fail on the first click, because every branch
     * reads a field of it.
     */
    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals; each case ends in its own return, so no branch runs into
        // the next.
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            // Cancel on the exit sheet: dismiss only, the app stays in front; with exitDialog null
            // there is nothing open and the click has no effect.
            case 0: {
                BottomSheetDialog dialog = activity.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // Confirm exit: the sheet is dismissed before the task moves back, so it is not still
            // open when the app is brought forward again.
            case 1: {
                BottomSheetDialog dialog = activity.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only drops the reference held in adView; no method is called on that object
                // here.
                if (activity.adView != null) {
                    activity.adView = null;
                }
                // googleNativeAd is destroyed but the field is not cleared, so it still points at the
                // destroyed instance afterwards.
                NativeAd nativeAd = activity.googleNativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // moveTaskToBack(true) moves the whole task back whether or not this activity is
                // its root, so MainActivity is kept rather than finished.
                activity.moveTaskToBack(true);
                return;
            }
            case 2: {
                // Preference file bubble_leveler_app opened with mode 0 (MODE_PRIVATE);
                // bl_remove_ads defaults to false, so a device with no stored flag counts as
                // non-premium.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                    activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; premium users get this notice instead of
                    // the purchase screen.
                    Toast.makeText(activity, "You are already a premium user", 0).show();
                }
                return;
            }
            case 3: {
                // The fade runs on the tapped view as Settings starts; actions 2 and 4 open their
                // screens without it.
                view.startAnimation(activity.fadeAnimation);
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Settings Click");
                // Logs Settings_click with an item_name in the bundle; the tool branches below
                // follow the same pattern with their own names.
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                analytics.logEvent("Settings_click", bundle);
                return;
            }
            case 4: {
                // Help opens with no fade, no ad gate and no analytics event.
                activity.startActivity(new Intent(activity, HowToUseActivity.class));
                return;
            }
            case 5: {
                // Read once per click, so the route below is chosen from this value even if
                // AppState.adCounter changes during the click.
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                // On counter values 1 and 3 an interstitial is shown before the screen opens
                if (counter != 1 && counter != 3) {
                    // Worked example: counter 2 opens the screen directly and sets the counter to
                    // 3, so the next tool tap takes the ad route; counter 0, or 4 and above, opens
                    // directly and leaves it unchanged.
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    // Direct route: fade, then launch; bl_remove_ads is not consulted here,
                    // because no ad would be shown anyway.
                    view.startAnimation(animation);
                    intent = new Intent(activity, StaticAndOrientationLevelerActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    // Premium users skip the interstitial even on counter 1 or 3 and open the
                    // leveler at once, and the counter stays as it was.
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        // The helper is an activity field that may be null, and null selects the
                        // InterstitialAds.showOrStart route below.
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            // AdDismissCallback opens StaticAndOrientationLevelerActivity. It is
                            // assigned before loadAndShow is called, so the request is made with
                            // this callback already in place.
                            adManager.adCallback = new AdDismissCallback(activity);
                        }
                        // Tests the same local again, so the two checks always agree: either the
                        // callback is set and loadAndShow runs, or neither happens and the static
                        // route is used.
                        if (adManager != null) {
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            // The unit id comes from the stored key bubble_interstitial, with the
                            // literal used as the default when the key is absent; String.valueOf
                            // would turn a null result into the text "null".
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            // No startActivity follows on this route, so reaching the leveler
                            // depends on the callback set just above.
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            // This route never constructs AdDismissCallback; the leveler class
                            // itself is handed over with the progress layout.
                            InterstitialAds.showOrStart(activity, activity.binding.llShowAdsProgress,
                                    StaticAndOrientationLevelerActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, StaticAndOrientationLevelerActivity.class);
                        activity.startActivity(intent);
                    }
                }
                // The event is logged on every route, direct or ad-gated, right after the ad
                // request rather than once the leveler has opened.
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Static Leveler Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                analytics.logEvent("static_leveler_click", bundle);
                return;
            }
            case 6: {
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                if (counter != 1 && counter != 3) {
                    // Only 2 is advanced; this class never moves the counter off 1 or 3, so from 3
                    // each further tool tap here takes the ad route.
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, RulerActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            // Each tool branch installs its own ScreenLauncher index before
                            // loadAndShow, replacing any callback left by an earlier tap on
                            // another item.
                            adManager.adCallback = new ScreenLauncher(activity, 1);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            // When adManager is null, InterstitialAds.showOrStart receives the
                            // target class itself instead of a callback.
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, RulerActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, RulerActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "ruler Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                // Event names are sent exactly as written and differ in case between branches,
                // such as ruler_click against Settings_click; renaming one changes what is
                // recorded.
                analytics.logEvent("ruler_click", bundle);
                return;
            }
            case 7: {
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                // The compass item uses the same three-way choice: direct when the counter is not
                // 1 or 3, direct for premium users, otherwise an ad with index 2 or the static
                // route.
                if (counter != 1 && counter != 3) {
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, CompassActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            adManager.adCallback = new ScreenLauncher(activity, 2);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, CompassActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, CompassActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Compass Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                // Logged once per tap, whichever of the three routes was taken.
                analytics.logEvent("compass_click", bundle);
                return;
            }
            case 8: {
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                // The step from 2 to 3 is shared by all tool branches because AppState.adCounter
                // is static, so taps on different items advance one common counter.
                if (counter != 1 && counter != 3) {
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, UnitConverterMainActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            // Index 3 belongs to the unit converter branch.
                            adManager.adCallback = new ScreenLauncher(activity, 3);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, UnitConverterMainActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, UnitConverterMainActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Unit Converter Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                analytics.logEvent("unitconverter_click", bundle);
                return;
            }
            case 9: {
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                // Worked example: a leveler tap at counter 2 sets it to 3, and a gyroscope tap
                // right after sees 3 and goes through the interstitial, since every branch reads
                // the same counter.
                if (counter != 1 && counter != 3) {
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, GyroscopeActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            adManager.adCallback = new ScreenLauncher(activity, 4);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, GyroscopeActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, GyroscopeActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Gyroscope Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                analytics.logEvent("gyropscope_click", bundle);
                return;
            }
            case 10: {
                // Set before the counter check, so it is true after any tap on this item, whether
                // the screen opens directly or behind an ad.
                ConsentHelper.tabSwitchPending = true;
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                // Same target as case 5, but the ad path uses MenuAdCallback(5) instead of
                // AdDismissCallback, and a different event is logged.
                if (counter != 1 && counter != 3) {
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, StaticAndOrientationLevelerActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            adManager.adCallback = new ScreenLauncher(activity, 5);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, StaticAndOrientationLevelerActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, StaticAndOrientationLevelerActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                // A separate item_name and event name from action 5 keep the two entry points to
                // the same leveler apart in analytics.
                bundle.putString("item_name", "Static And Orientation Leveler Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                analytics.logEvent("StaticAndOrientationLeveler_click", bundle);
                return;
            }
            case 11: {
                // Like action 10, sets ConsentHelper.tabSwitchPending before choosing a route; no
                // other branch in this class sets it.
                ConsentHelper.tabSwitchPending = true;
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                if (counter != 1 && counter != 3) {
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, RoomTempratureActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            // Index 6 belongs to the room screen branch.
                            adManager.adCallback = new ScreenLauncher(activity, 6);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, RoomTempratureActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, RoomTempratureActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Room Leveler Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                analytics.logEvent("RoomLeveler_click", bundle);
                return;
            }
            // Reached for any action outside 0 to 11; opens ThemesActivity behind the same counter
            // and premium gate.
            default: {
                int counter = AppState.adCounter;
                AlphaAnimation animation = activity.fadeAnimation;
                Intent intent;
                if (counter != 1 && counter != 3) {
                    if (counter == 2) {
                        AppState.adCounter = counter + 1;
                    }
                    view.startAnimation(animation);
                    intent = new Intent(activity, ThemesActivity.class);
                    activity.startActivity(intent);
                } else {
                    view.startAnimation(animation);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                    if (!sharedPreferences.getBoolean("bl_remove_ads", false)) {
                        InterstitialAdHelper adManager = activity.adManager;
                        if (adManager != null) {
                            // With index 0 here, the tool branches use the indices 0 to 6 with
                            // none repeated.
                            adManager.adCallback = new ScreenLauncher(activity, 0);
                            ActivityMainBinding binding = activity.binding;
                            SharedPreferences adPreferences = activity.getSharedPreferences("bubble_leveler_app", 0);
                            String adUnitId = String.valueOf(adPreferences.getString("bubble_interstitial",
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                            adManager.loadAndShow(activity, binding.llShowAdsProgress, adUnitId);
                        } else {
                            ActivityMainBinding binding = activity.binding;
                            LinearLayout progressLayout = binding.llShowAdsProgress;
                            InterstitialAds.showOrStart(activity, progressLayout, ThemesActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, ThemesActivity.class);
                        activity.startActivity(intent);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Themes Click");
                FirebaseAnalytics analytics = activity.firebaseAnalytics;
                // Like every branch, returns right after logging; no code follows the switch.
                analytics.logEvent("Themes_click", bundle);
                return;
            }
        }
    }
}
