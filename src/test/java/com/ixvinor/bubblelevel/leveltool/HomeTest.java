/*
 * Robolectric tests of the home screen MainActivity and of screens it opens: tool cards, More
 * Apps, settings, the exit sheet, the remove-ads dialog, the notification permission and tilt
 * calibration. home() grants the notification permission first, and next() pops the next started
 * intent, so repeated calls read screen launches in click order. The calibration test drives
 * CalibrationSettings directly with one accelerometer event and reads what it saved to "mPrefs".
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterMainActivity;

import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity home() {
        // Granting before build means creation finds the permission held; the refusal test builds
        // without it, so a request is recorded there for the test to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String next(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // launch.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensWithTitle() {
        MainActivity activity = home();
        assertEquals("Bubble Leveler", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void toolCardsOpenTheirScreens() {
        MainActivity activity = home();
        // Each card's launch is checked before the next click, pairing every card with the screen
        // it starts.
        activity.binding.rulerCard.performClick();
        assertEquals(RulerActivity.class.getName(), next(activity));
        activity.binding.compassCard.performClick();
        assertEquals(CompassActivity.class.getName(), next(activity));
        activity.binding.unitConverterCard.performClick();
        assertEquals(UnitConverterMainActivity.class.getName(), next(activity));
    }

    @Test
    public void moreAppsStoreLinkLeavesWithoutWelcomeBackAd() {
        MainActivity home = home();
        home.binding.moreAppsButton.performClick();
        // The More Apps screen is built from the intent home started, as it would be opened in the
        // app.
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Set true first, so that reading false afterwards shows the store button cleared it
        // before sending the user out, which keeps the return from showing the app-open ad.
        AppState.isInAppNavigation = true;
        moreApps.findViewById(R.id.open_play_button).performClick();
        assertEquals("android.intent.action.VIEW", shadowOf(moreApps).getNextStartedActivity().getAction());
        assertFalse(AppState.isInAppNavigation);
    }

    @Test
    public void settingsButtonOpensItsScreen() {
        MainActivity activity = home();
        activity.binding.calibrationSettingsButton.performClick();
        assertEquals(CalibrationSettings.class.getName(), next(activity));
    }

    @Test
    public void backShowsExitSheetAndNoClosesIt() {
        MainActivity activity = home();
        // Back shows a bottom-sheet exit prompt rather than finishing; its No card only dismisses
        // the sheet and leaves the screen running.
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.cv_no).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsDialogShowsDefaultPrice() {
        MainActivity activity = home();
        activity.binding.removeAdsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The lifetime row is expected to hold the default price $7.99; Cancel then closes the
        // dialog.
        assertEquals("$7.99", ((TextView) dialog.findViewById(R.id.lifetimePriceTextView)).getText().toString());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedNotificationPermissionShowsToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the grant from home(), creation requests the notification permission; the test
        // answers that request with its own code and a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Notification permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calibrationStoresCurrentTiltAsZero() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        // The accelerometer is added before the screen is built so the screen registers a listener
        // for it during setup.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensorManager.addSensor(accelerometer);
        CalibrationSettings activity = Robolectric.buildActivity(CalibrationSettings.class).setup().get();
        shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {1f, 0f, 9.75f}).setTimestamp(1L).build());
        // The reading (1, 0, 9.75) has no y part, so pitch is 0, and roll is atan2(1, 9.75) ≈
        // 5.86°; calibrating stores this tilt as the new zero, and the 99 defaults make a missing
        // key fail.
        activity.findViewById(R.id.calibrate_button).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        assertEquals(0f, prefs.getFloat("calibration_pitch", 99f), 0.01f);
        assertEquals((float) Math.toDegrees(Math.atan2(1, 9.75)), prefs.getFloat("calibration_roll", 99f), 0.01f);
    }
}
