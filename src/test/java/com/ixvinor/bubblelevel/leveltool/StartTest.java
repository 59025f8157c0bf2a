/*
 * Walks the app's start path under Robolectric: the launcher splash with its timer and start card,
 * where Start branches on the first-launch flag. It then covers the three-page how-to with its
 * Next, Back and premium branch, the application's start-up copy of remote-config defaults, and
 * the loader shown on return to the foreground. Branches are steered through shared preferences
 * and static flags on AppConfig and AppState, which are reset after each test. Timed steps are
 * reached by moving the main looper's clock.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import prefs.StartPreferences;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;
import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;
import com.ixvinor.bubblelevel.leveltool.utils.MainApp;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetStatics() {
        AppConfig.showPremium = false;
        AppState.isInAppNavigation = false;
        AppState.fromOnboarding = false;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle(long seconds) {
        // idleFor moves the paused main-looper clock forward and runs each task that falls due.
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the manifest's launcher activity with the launcher intent, as the home screen does. */
    private static SplashScreenActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // Asserting the resolved name proves that the manifest's launcher is the splash before the
        // splash is built directly.
        String name = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(SplashScreenActivity.class.getName(), name);
        return Robolectric.buildActivity(SplashScreenActivity.class, main).setup().get();
    }

    private static String next(Activity activity) {
        // Pops the next started intent. A test fails with a null pointer if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashShowsStartCardAfterTimer() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null); // offline: no app-open ad is asked for
        SplashScreenActivity splash = launch();
        // At 4 seconds the loader still shows and the card is hidden. Two more seconds pass the
        // timer and swap them.
        idle(4);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals(View.GONE, splash.splashCardView.getVisibility());
        idle(2);
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertEquals(View.VISIBLE, splash.splashCardView.getVisibility());
    }

    @Test
    public void failedAppOpenAdShowsStartCardAtOnce() {
        SplashScreenActivity splash = launch();
        // The network is left at its default here. Running what is queued now must reveal the card
        // at once, without waiting for the timer.
        idle(0);
        assertEquals(View.VISIBLE, splash.splashCardView.getVisibility());
    }

    @Test
    public void startOnFirstRunOpensLanguages() {
        SplashScreenActivity splash = launch();
        // Fresh preferences mean a first launch, so Start opens the language picker, sets the
        // onboarding flag and keeps the splash alive.
        splash.findViewById(R.id.btnStart).performClick();
        assertEquals(LanguagesActivity.class.getName(), next(splash));
        assertTrue(AppState.fromOnboarding);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void startAfterOnboardingOpensHome() {
        // first_launch set to false in the bubble_leveler file marks onboarding as done.
        app().getSharedPreferences("bubble_leveler", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).commit();
        SplashScreenActivity splash = launch();
        splash.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    private static HowToUseActivity howTo() {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        idle(0);
        return activity;
    }

    @Test
    public void howToNextWalksThePagesThenOpensHome() {
        HowToUseActivity activity = howTo();
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // Lets queued page-change work settle before the pager and dots are read. Two clicks from
        // page 0 reach page 2, and the indicator's three dots match three pages.
        idle(1);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, ((ViewGroup) activity.dotsIndicator.getChildAt(0)).getChildCount());
        // A third Next on the last page leaves the pager, opens home and finishes the activity.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void howToLastPageOpensPremiumWhenConfigured() {
        AppConfig.showPremium = true;
        HowToUseActivity activity = howTo();
        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(2, false);
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(Go_PremiumActivity.class.getName(), next(activity));
    }

    @Test
    public void howToBackOnFirstPageStays() {
        HowToUseActivity activity = howTo();
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        // Back on the first page has nowhere to go, so the pager stays at 0 and the title stays on
        // the first page's text.
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(0, pager.getCurrentItem());
        idle(1);
        TextView title = activity.findViewById(R.id.titleTextView);
        assertEquals(app().getString(R.string.how_to_title_1), title.getText().toString());
    }

    @Test
    public void appStartCopiesRemoteConfigDefaultsForFreeUser() {
        // No activity is needed here. Idling runs the application's start-up work, which for a
        // free user copies the default ad and price values into bubble_leveler_app and sets the
        // low viscosity flag.
        idle(0);
        SharedPreferences adPrefs = app().getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);
        assertEquals("ca-app-pub-3940256099942544/9257395921", adPrefs.getString("bubble_app_open", null));
        assertEquals("$7.99", adPrefs.getString("remove_ad_price", null));
        assertTrue(StartPreferences.viscosityLow);
    }

    @Test
    public void appStartSkipsRemoteConfigForPremiumUser() {
        SharedPreferences adPrefs = app().getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE);
        idle(0);
        // The first start-up run has finished before the file is cleared, so its writes cannot
        // land after the premium flag. onCreate is then called again by hand to run start-up as a
        // premium user.
        adPrefs.edit().clear().putBoolean("bl_remove_ads", true).commit();
        app().getSharedPreferences("mPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(app().getString(R.string.prefKey_viscosity_high), false).commit();
        ((MainApp) app()).onCreate();
        idle(0);
        assertFalse(adPrefs.contains("bubble_app_open"));
        assertFalse(StartPreferences.viscosityHigh);
    }

    @Test
    public void returnToForegroundShowsLoaderUntilAdFails() {
        // An activity is built so that a foreground screen exists for the loader dialog.
        Robolectric.buildActivity(HowToUseActivity.class).setup();
        AppState.isInAppNavigation = true;
        ((MainApp) app()).onMoveToForeground(); // what the process ON_START runs
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertEquals("Welcome Back", ((TextView) loader.findViewById(R.id.txtWelcome)).getText().toString());
        // Once the queued work runs, the ad attempt ends and the loader must close.
        idle(0);
        assertFalse(loader.isShowing());
    }
}
