/*
 * Checks the theme picker. Tapping a new theme saves its name under selected_theme in mPrefs and
 * starts the home activity. Tapping the theme already saved only shows a toast and keeps that
 * theme's tick showing.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    @Test
    public void choosingWhiteStoresItAndRestartsHome() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        activity.findViewById(R.id.white_theme).performClick();

        // Saved as the plain string white, the same value the second test writes beforehand to
        // make white the current theme.
        assertEquals("white", activity.getSharedPreferences("mPrefs", 0).getString("selected_theme", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void choosingTheCurrentThemeOnlyToasts() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mPrefs", 0).edit()
                .putString("selected_theme", "white").commit();
        ThemesActivity again = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        again.findViewById(R.id.white_theme).performClick();

        assertEquals("Already selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        // The current theme's tick must be both visible and hold an image, so a visible but empty
        // ImageView fails.
        ImageView whiteTick = again.findViewById(R.id.white_tick);
        assertEquals(View.VISIBLE, whiteTick.getVisibility());
        assertNotNull(whiteTick.getDrawable());
    }
}
