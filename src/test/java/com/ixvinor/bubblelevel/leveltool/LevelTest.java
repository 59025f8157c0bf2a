/*
 * Drives the level screen under Robolectric with a shadow accelerometer. Each test marks the user
 * as premium, registers the sensor, builds the activity, pushes a run of identical readings, and
 * checks the angles, sounds and labels the views end up with. Calibration, sound and lock choices
 * are written to shared preferences before the screen would read them. One test draws the
 * orientation view into a bitmap and measures the bubble from its pixels.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;
import com.ixvinor.bubblelevel.leveltool.views.DynamicLevelView;
import com.ixvinor.bubblelevel.leveltool.views.LevelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import app.level.DynamicLevelFragment;
import app.level.StaticLevelFragment;
import consent.ConsentHelper;
import sensor.LevelController;

/** The level screen: both tabs fed by the accelerometer through Robolectric's sensor shadow. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        // Premium, so the screen builds no banner.
        app.getSharedPreferences("bubble_leveler_app", Context.MODE_PRIVATE).edit().putBoolean("bl_remove_ads", true).commit();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added to the shadow manager so that every listener registered for it receives the events
        // that gravity() sends.
        shadowOf(sensors).addSensor(accelerometer);
        // Static fields outlive a single test in the same run, so this flag is cleared here and
        // again in tearDown.
        ConsentHelper.tabSwitchPending = false;
    }

    @After
    public void tearDown() {
        ConsentHelper.tabSwitchPending = false;
    }

    private StaticAndOrientationLevelerActivity start() {
        StaticAndOrientationLevelerActivity activity = Robolectric.buildActivity(StaticAndOrientationLevelerActivity.class).setup().get();
        // Runs every task already queued on the main looper, so work posted during setup is done
        // before any sensor event arrives.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Holds the phone still long enough for the gravity filter to settle. */
    private void gravity(float x, float y, float z) {
        // Sends sixty equal samples, timestamps 0 to 59, synchronously to every registered
        // listener. The assertions that follow expect the filtered values to have reached the sent
        // vector within 0.01 degrees.
        for (int i = 0; i < 60; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).setTimestamp(i).build());
        }
    }

    @Test
    public void fixedTabFollowsTilt() {
        StaticAndOrientationLevelerActivity activity = start();
        gravity(1f, 2f, 9f); // top edge and right edge raised
        // With gravity (1, 2, 9), pitch is atan2(2, 9), about 12.53 degrees, and roll is atan2(1,
        // 9), about 6.34 degrees. All three level views must show the same pair.
        for (int id : new int[] {R.id.main_levelView, R.id.Padding, R.id.vertical}) {
            LevelView view = activity.findViewById(id);
            assertEquals(Math.toDegrees(Math.atan2(2, 9)), view.pitch, 0.01);
            assertEquals(Math.toDegrees(Math.atan2(1, 9)), view.roll, 0.01);
        }
    }

    @Test
    public void calibrationZeroIsSubtracted() {
        app.getSharedPreferences("mPrefs", Context.MODE_PRIVATE).edit()
                .putFloat("calibration_pitch", 2f).putFloat("calibration_roll", -1f).commit();
        StaticAndOrientationLevelerActivity activity = start();
        gravity(0f, 0f, 9.81f);
        LevelView view = activity.findViewById(R.id.main_levelView);
        // A flat phone reads 0 on both axes, so the stored zero point shows up negated: pitch 0 -
        // 2 = -2 and roll 0 - (-1) = 1.
        assertEquals(-2f, view.pitch, 0.01);
        assertEquals(1f, view.roll, 0.01);
    }

    @Test
    public void fixedTabBipsWhenLevelOnlyWithSoundOn() {
        ActivityController<StaticAndOrientationLevelerActivity> controller =
                Robolectric.buildActivity(StaticAndOrientationLevelerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        gravity(0f, 0f, 9.81f);
        // The pool is taken once, so the later check looks at this same SoundPool object after the
        // pause and resume.
        ShadowSoundPool pool = shadowOf(StaticLevelFragment.instance.soundPool);
        assertFalse(pool.wasResourcePlayed(R.raw.bip));
        // Sound is turned on only after the screen exists, so the test expects the preference to
        // be read again when the activity resumes.
        app.getSharedPreferences("mPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.prefKey_enableSound), true).commit();
        controller.pause().resume(); // back from Settings
        gravity(0f, 0f, 9.81f);
        assertTrue(pool.wasResourcePlayed(R.raw.bip));
    }

    @Test
    public void lockSwitchLocksTheLevel() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click stores the lock choice in Settings, and the level screen built afterwards must
        // request a locked orientation from it.
        settings.findViewById(R.id.locking_switch).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, start().getRequestedOrientation());
    }

    @Test
    public void tappingOrientationTabSwitchesLevels() {
        StaticAndOrientationLevelerActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Selecting the second tab moves the pager to page 1 and must hand sensor listening from
        // the fixed level's controller to the orientation level's.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(LevelController.staticInstance.listening);
        assertTrue(LevelController.dynamicInstance.listening);
    }

    @Test
    public void orientationLevelNamesRestingEdgeAndBips() {
        app.getSharedPreferences("mPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.prefKey_enableSound), true).commit();
        ConsentHelper.tabSwitchPending = true; // the home menu's orientation card
        StaticAndOrientationLevelerActivity activity = start();
        DynamicLevelView view = activity.findViewById(R.id.dynamic_levelView);
        // Gravity entirely on y is the upright case, reported as resting on the bottom edge.
        // Because it is level and sound was enabled above, the bip plays.
        gravity(0f, 9.81f, 0f); // standing upright, level
        assertEquals("Bottom edge", view.getContentDescription());
        assertTrue(shadowOf(DynamicLevelFragment.instance.soundPool).wasResourcePlayed(R.raw.bip));
        // Gravity mostly on x names the left edge, and the 1 on y tilts it by atan2(-1, 9.81),
        // about -5.82 degrees.
        gravity(9.81f, 1f, 0f); // on its left edge, tilted
        assertEquals("Left edge", view.getContentDescription());
        assertEquals(Math.toDegrees(Math.atan2(-1, 9.81)), view.balance, 0.01);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orientationFaceDrawsAloneAndSettlesAtBalance() {
        // A fresh install: no viscosity flag written yet, which Settings shows as "High Viscosity".
        DynamicLevelView view = new DynamicLevelView(app, null);
        view.setOrientation(LevelController.BOTTOM, 90f, 0f, 5f);
        int w = 320;
        int h = 480;
        view.layout(0, 0, w, h);
        // At density 1, pad is 3 and tube is min(120, 64) = 64, so travel = (320 - 6) / 2 - 32 =
        // 125. The middle row is round(480 - 3 - 32) = 445, the first draw expects 6.25 and the
        // settled draw expects 62.5.
        float pad = 3 * app.getResources().getDisplayMetrics().density;
        float tube = Math.min(h / 4f, w / 5f);
        float travel = (w - 2 * pad) / 2f - tube / 2f;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        int row = Math.round(h - pad - tube / 2f);
        assertEquals(0.1f * 0.5f * travel, bubbleOffset(bitmap, row), 1f); // one high-viscosity step
        // Each draw moves the bubble one more step toward its target, and 200 draws are expected
        // to bring it within one pixel.
        for (int i = 0; i < 200; i++) {
            bitmap.eraseColor(Color.TRANSPARENT);
            view.draw(canvas);
        }
        assertEquals(0.5f * travel, bubbleOffset(bitmap, row), 1f); // 5 of the 10 degrees of full scale
        // Above the resting-edge name the view draws nothing (no round face of the fixed level).
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(w / 2, h / 2 - 100));
    }

    /** How far right of the centre the bubble's middle is drawn on the given row, pixels. */
    private static float bubbleOffset(Bitmap bitmap, int row) {
        int[] pixels = new int[bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, row, bitmap.getWidth(), 1);
        // Scans one row for the exact bubble colour and averages the first and last match. For
        // example, matches from 200 to 250 on a 320-wide bitmap give 225 - 160 = 65. With no match
        // both stay -1 and the result is -160.5.
        int first = -1;
        int last = -1;
        for (int x = 0; x < pixels.length; x++) {
            if (pixels[x] == Color.rgb(250, 250, 235)) {
                last = x;
                if (first < 0) {
                    first = x;
                }
            }
        }
        return (first + last) / 2f - bitmap.getWidth() / 2f;
    }
}
