/*
 * Feeds the temperature screen a sticky battery broadcast and a shadow ambient sensor, then checks
 * both the shown and the drawn value. A second test starts the screen with no sensor and expects a
 * dialog that cannot be dismissed, whose OK button closes the screen.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.widget.TextView;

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
public class RoomTemperatureTest {

    @Test
    public void readingIsShownAndDrawn() {
        ShadowSensorManager sensors = shadowOf((SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor ambient = ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE);
        sensors.addSensor(ambient);
        // The broadcast is sticky, so the activity receives it when it registers even though it
        // was sent first. BatteryManager gives temperature in tenths of a degree Celsius, so 305
        // is 30.5.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        RoomTempratureActivity activity = Robolectric.buildActivity(RoomTempratureActivity.class).setup().get();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ambient).setValues(new float[] {21.5f}).setTimestamp(1L).build());
        // The expected 30.5 is the battery value, not the 21.5 from the ambient sensor, and the
        // thermometer view must hold the same number.
        assertEquals("30.5", ((TextView) activity.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(30.5f, activity.thermometer.temperature, 0f);
    }

    @Test
    public void noReadingShowsDialogWhoseOkCloses() {
        RoomTempratureActivity activity = Robolectric.buildActivity(RoomTempratureActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Because it is not cancelable, back and outside touches cannot dismiss it. Only OK does,
        // and OK finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
