/*
 * Exercises the settings screen through its views and the mPrefs file. Sound stays off until its
 * switch is tapped, and the viscosity dialog stores one true flag out of three plus a label. Saved
 * choices appear on a freshly built screen, and the privacy row opens a view intent. Each test
 * builds a new activity with setup, which runs it up to resumed.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void soundIsOffUntilTheSwitchStoresIt() {
        // Building the other settings screen first shows that merely opening it writes no sound-on
        // value.
        Robolectric.buildActivity(UtilitySettings.class).setup();
        SharedPreferences utility = RuntimeEnvironment.getApplication().getSharedPreferences("mPrefs", 0);
        assertFalse(utility.getBoolean(RuntimeEnvironment.getApplication().getString(R.string.prefKey_enableSound), false));
        SettingsActivity activity = open();
        activity.findViewById(R.id.sounde_switch).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("mPrefs", 0);
        assertTrue(prefs.getBoolean(activity.getString(R.string.prefKey_enableSound), false));
    }

    @Test
    public void mediumViscosityStoresFlagsAndLabel() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.cd_viscosity).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroupVisc)).check(R.id.radio_medium);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued by the click before the preferences and the label are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = activity.getSharedPreferences("mPrefs", 0);
        // Each default is the opposite of the expected value, so a missing key fails: low and high
        // must be written false, medium true.
        assertFalse(prefs.getBoolean(activity.getString(R.string.prefKey_viscosity_low), true));
        assertTrue(prefs.getBoolean(activity.getString(R.string.prefKey_viscosity_medium), false));
        assertFalse(prefs.getBoolean(activity.getString(R.string.prefKey_viscosity_high), true));
        assertEquals("Medium Viscosity", ((TextView) activity.findViewById(R.id.tvvisco)).getText().toString());
    }

    @Test
    public void savedChoicesAreRestored() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Written before the screen is created. With inclination on and angle off, the type label
        // must read Inclination.
        app.getSharedPreferences("mPrefs", 0).edit().putBoolean(app.getString(R.string.prefKey_showAngle), true)
                .putBoolean(app.getString(R.string.prefKey_displayType_angle), false)
                .putBoolean(app.getString(R.string.prefKey_displayType_inclination), true).commit();
        SettingsActivity activity = open();
        assertTrue(((SwitchCompat) activity.findViewById(R.id.numeric_angle_switch)).isChecked());
        assertEquals("Inclination", ((TextView) activity.findViewById(R.id.tvtype)).getText().toString());
    }

    @Test
    public void privacyRowOpensThePrivacyUrl() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.rl_privacy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The URL comes from a string resource, so the test compares against that resource rather
        // than a literal.
        assertEquals(activity.getString(R.string.privacy), started.getDataString());
    }
}
