/*
 * Checks the three ways out of the premium screen under Robolectric. The buy button starts nothing
 * and records no purchase, closing the screen leads to the home activity, and a user already
 * marked premium passes straight through. removeAds reads the same flag file the app stores
 * premium in, so each test can confirm that nothing was bought.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private static boolean removeAds() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bubble_leveler_app", 0)
                .getBoolean("bl_remove_ads", false);
    }

    @Test
    public void billingUnavailableHidesPriceAndBuysNothing() {
        Go_PremiumActivity activity = Robolectric.buildActivity(Go_PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // After the queued work runs the price spinner must be gone, even though no purchase
        // followed.
        assertEquals(View.GONE, activity.findViewById(R.id.pbLoadingPrice).getVisibility());
        activity.findViewById(R.id.btnPurchaseAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(removeAds());
    }

    @Test
    public void closeGoesHomeAfterTheInterstitialFails() {
        Go_PremiumActivity activity = Robolectric.buildActivity(Go_PremiumActivity.class).setup().get();
        activity.findViewById(R.id.ivCross).performClick();
        // Idling lets the queued ad attempt end, after which the screen must move on to the home
        // activity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(removeAds());
    }

    @Test
    public void premiumUserGoesStraightOn() {
        // Written through AppPreferences before the screen starts, so the click moves on with no
        // looper idle.
        new AppPreferences(RuntimeEnvironment.getApplication()).setPremium(true);
        Go_PremiumActivity activity = Robolectric.buildActivity(Go_PremiumActivity.class).setup().get();
        activity.findViewById(R.id.btnAds).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
