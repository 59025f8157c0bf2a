/*
 * Robolectric tests of GyroscopeActivity: raw gyroscope rates, the bearing and rotation gauges fed
 * by accelerometer and magnetometer, the gauge reader thread's lifetime, the horizon drawing and
 * the missing-sensor dialog. Sensors are added to the shadow sensor manager before each screen is
 * built, since the activity looks them up during setup; send() then delivers one event to all
 * registered listeners. attitude() bundles this with one gauge refresh so tests can read pitch,
 * roll and bearing.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.listeners.GaugeUpdater;

import com.ixvinor.bubblelevel.leveltool.gauge.GaugeRotation;

@RunWith(RobolectricTestRunner.class)
public class GyroscopeTest {

    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    /**
     * Every event gets the same timestamp of 1,000,000 ns (1 ms), so no test depends on time
     * passing between readings.
     */
    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(1_000_000L).build());
    }

    private static String text(GyroscopeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gyroscopeEventShowsRates() {
        Sensor gyro = addSensor(Sensor.TYPE_GYROSCOPE);
        GyroscopeActivity activity = Robolectric.buildActivity(GyroscopeActivity.class).setup().get();
        // Gyroscope values are rates in rad/s about x, y and z; the labels are expected to show
        // them unrounded and with their sign.
        send(gyro, 0.5f, -0.25f, 1.5f);
        assertEquals("0.5", text(activity, R.id.value_x_axis_calibrated));
        assertEquals("-0.25", text(activity, R.id.value_y_axis_calibrated));
        assertEquals("1.5", text(activity, R.id.value_z_axis_calibrated));
    }

    /** Opens the screen, feeds one accelerometer and magnetometer reading and refreshes the gauges. */
    private GyroscopeActivity attitude(float[] gravity, float[] field) {
        addSensor(Sensor.TYPE_GYROSCOPE);
        Sensor acc = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        GyroscopeActivity activity = Robolectric.buildActivity(GyroscopeActivity.class).setup().get();
        send(acc, gravity);
        send(mag, field);
        // The one-frame refresh the reader thread posts to the UI thread.
        new GaugeUpdater(activity, 1).run();
        return activity;
    }

    @Test
    public void accelerometerAndMagnetometerReachTheGauges() {
        // Lying on its back, top edge pointing east, right edge lowered by 30 degrees.
        GyroscopeActivity activity = attitude(new float[] {-4.905f, 0f, 8.496f}, new float[] {2.679f, 0f, -44.641f});
        // Gravity is 9.81·(-sin 30°, 0, cos 30°) = (-4.905, 0, 8.496), a 30° tilt about the long
        // axis only, so pitch stays 0 and roll reads 30; with the top edge east the bearing is
        // expected at 90, each within half a degree.
        assertEquals(90f, activity.getBearingGauge().getBearing(), 0.5f);
        assertEquals(0f, activity.getRotationGauge().pitch, 0.5f);
        assertEquals(30f, activity.getRotationGauge().roll, 0.5f);
    }

    @Test
    public void pausingEndsTheGaugeReaderThread() throws InterruptedException {
        addSensor(Sensor.TYPE_GYROSCOPE);
        ActivityController<GyroscopeActivity> screen = Robolectric.buildActivity(GyroscopeActivity.class).setup();
        // getReaderThread exposes the thread that feeds the gauges, already running once setup
        // returns.
        Thread reader = screen.get().getReaderThread();
        assertTrue(reader.isAlive());
        screen.pause();
        // join waits at most 2 s, so a thread that never ends fails the assertion instead of
        // hanging the test.
        reader.join(2000);
        assertFalse(reader.isAlive());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void raisedTopEdgeShowsMoreSky() {
        // Screen up, top edge pointing north and raised by 30 degrees.
        GaugeRotation gauge = attitude(new float[] {0f, 4.905f, 8.496f}, new float[] {0f, -2.679f, -44.641f}).getRotationGauge();
        // Here gravity is 9.81·(0, sin 30°, cos 30°), the raised top edge, which the gauge is
        // expected to report as pitch -30.
        assertEquals(-30f, gauge.pitch, 0.5f);
        // The draw yields real pixels only because this test runs in NATIVE graphics mode; if the
        // dial fills the 200 × 200 view, a third of its 100 px radius puts the horizon near y 133,
        // between the sky sample at 115 and the ground sample at 150.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        gauge.layout(0, 0, 200, 200);
        gauge.draw(new Canvas(bitmap));
        // The horizon drops by a third of the radius, so just below the centre is still sky.
        assertEquals(Color.rgb(66, 165, 245), bitmap.getPixel(100, 115));
        assertEquals(Color.rgb(141, 110, 99), bitmap.getPixel(100, 150));
    }

    @Test
    public void withoutGyroscopeOkClosesTheScreen() {
        // With no gyroscope registered, setup shows a dialog at once, and its OK button finishes
        // the screen.
        GyroscopeActivity activity = Robolectric.buildActivity(GyroscopeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
