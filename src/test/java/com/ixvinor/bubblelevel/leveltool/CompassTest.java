/*
 * Robolectric tests of CompassActivity driven through the shadow sensor manager. Tests register a
 * rotation-vector sensor before start() builds the screen, so the screen finds it during setup;
 * the test that registers none gets the missing-sensor dialog instead. Sensor events and accuracy
 * changes are pushed straight into the listeners the screen registered, and idle() then advances
 * the main looper so the bound views catch up before their text is read.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    /**
     * Taken from the application's SensorManager, the same one the activity gets, so sensors added
     * here are visible to it and its listeners can be reached.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    private Sensor addRotationSensor() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        sensors.addSensor(sensor);
        return sensor;
    }

    private static CompassActivity start() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Bindings rebind on the next frame. */
    private static void idle() {
        // Advancing the clock by 100 ms also runs work posted with a delay, such as the next
        // frame, which an idle at the current time would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void rotationVectorEventShowsHeading() {
        Sensor sensor = addRotationSensor();
        // The single event below carries only a z part of -0.7071 = sin(θ/2), so θ = -90° about
        // the vertical axis, which the screen is expected to show as 90° and E.
        CompassActivity activity = start();
        // Phone flat, turned 90 degrees clockwise about the vertical axis: the top points east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] {0f, 0f, -0.70710677f}).setTimestamp(1L).build());
        idle();
        assertEquals("90°", ((TextView) activity.findViewById(R.id.status_degrees_text)).getText().toString());
        assertEquals("E", ((TextView) activity.findViewById(R.id.status_cardinal_direction_text)).getText().toString());
    }

    @Test
    public void rotationLockItemStoresPreferenceAndLocks() {
        addRotationSensor();
        CompassActivity activity = start();
        // One click is expected both to save screen_orientation_locked in the default preferences
        // and to lock the current orientation.
        shadowOf(activity).clickMenuItem(R.id.action_screen_rotation);
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("screen_orientation_locked", false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
    }

    @Test
    public void sensorStatusDialogShowsLiveAccuracy() {
        Sensor sensor = addRotationSensor();
        CompassActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_sensor_status);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView accuracy = (TextView) ((ViewGroup) dialog.findViewById(R.id.sensor_accuracy_section)).getChildAt(0);
        // Before any sensor reports, the accuracy line shows NO_CONTACT, the view model's initial
        // accuracy.
        assertEquals(activity.getString(R.string.sensor_accuracy_no_contact), accuracy.getText().toString());
        // Every registered listener gets the HIGH change; the same TextView is read again
        // afterwards, so the check proves the open dialog updates in place rather than only on
        // reopening.
        for (SensorEventListener listener : sensors.getListeners()) {
            listener.onAccuracyChanged(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        idle();
        assertEquals(activity.getString(R.string.sensor_accuracy_high), accuracy.getText().toString());
    }

    @Test
    public void settingsItemOpensCompassPreferences() {
        addRotationSensor();
        CompassActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        // The settings item navigates inside compass_nav_host, so the shown fragment is the host's
        // primary navigation fragment, not one held by the activity's own fragment manager.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.compass_nav_host);
        CompassSettingsFragment settings = (CompassSettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("1.0", settings.findPreference("version").getSummary().toString());
    }

    @Test
    public void withoutRotationSensorOkClosesTheScreen() {
        // No sensor is registered here, so setup is expected to leave the no-sensor dialog
        // showing; its positive button finishes the screen.
        CompassActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.compass_no_sensor_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
