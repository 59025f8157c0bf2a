/*
 * Robolectric tests of the banner slot and of the interstitial turn on the home screen's tool
 * cards. They build SettingsActivity or MainActivity, drain the main looper so pending ad
 * callbacks run, and check which views show and which screen is started next. Tests that set the
 * static AppState.adCounter put it back to 0 in a finally block, because static state would
 * otherwise carry into later tests.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerNoFillPutsFallbackBannerInContainer() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Draining the looper lets the failed banner load report back before the container is
        // read; the test expects the fallback banner as the only child, the shimmer placeholder
        // hidden and the bottom bar still shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.adContainer.getChildCount());
        assertTrue(activity.adContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, activity.shimmerBannerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
    }

    @Test
    public void removedAdsHideBottomLayout() {
        // commit writes synchronously, so the flag is stored before the activity's creation reads
        // it; with ads removed the bottom bar is hidden and no banner is added.
        RuntimeEnvironment.getApplication().getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE)
                .edit().putBoolean("bl_remove_ads", true).commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void rulerCardOnAdTurnStillOpensRulerAfterNoFill() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        // A counter of 1 makes the next card tap an ad turn, so the progress overlay shows at
        // once; the ruler starts only after the looper drains and the ad attempt has ended without
        // an ad.
        AppState.adCounter = 1;
        try {
            activity.findViewById(R.id.ruler_card).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_showAdsProgress).getVisibility());

            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(RulerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(View.GONE, activity.findViewById(R.id.ll_showAdsProgress).getVisibility());
        } finally {
            AppState.adCounter = 0;
        }
    }

    @Test
    public void staticLevelerCardOnAdTurnWithoutAdHelperStillOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        // With no ad manager, the ad turn must still start the screen synchronously, which is why
        // the started intent is read with no idle in between.
        activity.adManager = null;
        AppState.adCounter = 1;
        try {
            activity.binding.staticLevelerCard.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StaticAndOrientationLevelerActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            AppState.adCounter = 0;
        }
    }
}
