/*
 * Checks the ruler screen. The two radio buttons switch the ruler between inches and centimetres
 * and save the choice as a boolean, true for centimetres. The premium card opens the premium
 * screen, or for a user who already removed ads it shows a toast and starts nothing.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.bubblelevel.levelapp.leveltool.leveler.util.RulerView;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ruler.RulerType;

@RunWith(RobolectricTestRunner.class)
public class RulerTest {

    @Test
    public void radioButtonsSwitchUnits() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = activity.findViewById(R.id.ruler);
        SharedPreferences saved = activity.getSharedPreferences("PhysicRuler", Context.MODE_PRIVATE);
        activity.findViewById(R.id.radioButtonOption2).performClick();
        assertEquals(RulerType.CM, ruler.getRulerType());
        // Each getBoolean default is the opposite of the expected value, so the check fails if
        // nothing was written.
        assertTrue(saved.getBoolean("ruler_type", false));
        activity.findViewById(R.id.radioButtonOption1).performClick();
        assertEquals(RulerType.INCH, ruler.getRulerType());
        assertFalse(saved.getBoolean("ruler_type", true));
    }

    @Test
    public void premiumCardOpensPremiumScreen() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        activity.findViewById(R.id.removeAdss).performClick();
        assertEquals(Go_PremiumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumUserGetsToastInstead() {
        // Written to the file and key that hold the premium flag, before the activity is built, so
        // the flag is already set when the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE)
                .edit().putBoolean("bl_remove_ads", true).commit();
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        activity.findViewById(R.id.removeAdss).performClick();
        assertEquals("You are already a premium user", ShadowToast.getTextOfLatestToast());
        // A null here proves the toast path started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
