package sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.level.DynamicLevelFragment;
import app.level.StaticLevelFragment;

/**
 * Turns the accelerometer into level angles. Mode 1 feeds the fixed level (StaticLevelListener),
 * mode 0 the orientation level (DynamicLevelListener). Gravity is the accelerometer smoothed by a
 * low-pass filter; pitch and roll are measured from it and the zero stored by the calibration
 * screen ("mPrefs" floats calibration_pitch and calibration_roll, degrees) is subtracted.
 * The controller holds no Context: it takes the one of the fragment currently shown in its mode.
 */
public final class LevelController implements SensorEventListener {
    public static final int FLAT = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    /** Weight of a new sample in the gravity low-pass filter. */
    private static final float ALPHA = 0.2f;
    /** The phone lies flat while gravity's z part exceeds this share of its length. */
    private static final float FLAT_SHARE = 0.8f;

    public static LevelController dynamicInstance;
    public static LevelController staticInstance;

    public final int mode;
    public boolean listening;

    private SensorManager sensorManager;
    private StaticLevelListener staticListener;
    private DynamicLevelListener dynamicListener;
    private final float[] gravity = new float[3];
    private boolean hasGravity;
    private float zeroPitch;
    private float zeroRoll;

    public LevelController(int mode) {
        this.mode = mode;
    }

    private Context context() {
        if (mode == 1) {
            return StaticLevelFragment.instance.requireContext().getApplicationContext();
        }
        return DynamicLevelFragment.instance.requireContext().getApplicationContext();
    }

    private static SensorManager sensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public boolean isSupported() {
        SensorManager manager = sensorManager(context());
        return manager != null && !manager.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty();
    }

    public void registerStaticListener(StaticLevelListener listener) {
        this.staticListener = listener;
        startListening();
    }

    public void registerDynamicListener(DynamicLevelListener listener) {
        this.dynamicListener = listener;
        startListening();
    }

    private void startListening() {
        Context context = context();
        SharedPreferences prefs = context.getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        zeroPitch = prefs.getFloat("calibration_pitch", 0f);
        zeroRoll = prefs.getFloat("calibration_roll", 0f);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        sensorManager = sensorManager(context);
        hasGravity = false;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        listening = true;
    }

    public void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        sensorManager = null;
        staticListener = null;
        dynamicListener = null;
        listening = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            // The first sample is taken as it is; later ones are smoothed.
            gravity[i] = hasGravity ? gravity[i] + ALPHA * (event.values[i] - gravity[i]) : event.values[i];
        }
        hasGravity = true;
        float gx = gravity[0];
        float gy = gravity[1];
        float gz = gravity[2];
        // Pitch: the top edge raised is positive. Roll: the right edge raised is positive.
        float pitch = (float) Math.toDegrees(Math.atan2(gy, gz)) - zeroPitch;
        float roll = (float) Math.toDegrees(Math.atan2(gx, gz)) - zeroRoll;
        if (mode == 1) {
            if (staticListener != null) {
                staticListener.onLevelChanged(pitch, roll);
            }
            return;
        }
        if (dynamicListener == null) {
            return;
        }
        // The resting edge is the one gravity pulls toward; balance is the tilt in the screen plane
        // seen by a user facing the screen with that edge at the bottom (right-hand end up > 0).
        float length = (float) Math.sqrt(gx * gx + gy * gy + gz * gz);
        int orientation;
        float balance;
        if (Math.abs(gz) > FLAT_SHARE * length) {
            orientation = FLAT;
            balance = 0f;
        } else if (Math.abs(gy) >= Math.abs(gx)) {
            if (gy > 0) {
                orientation = BOTTOM;
                balance = (float) Math.toDegrees(Math.atan2(gx, gy));
            } else {
                orientation = TOP;
                balance = (float) Math.toDegrees(Math.atan2(-gx, -gy));
            }
        } else if (gx > 0) {
            orientation = LEFT;
            balance = (float) Math.toDegrees(Math.atan2(-gy, gx));
        } else {
            orientation = RIGHT;
            balance = (float) Math.toDegrees(Math.atan2(gy, -gx));
        }
        dynamicListener.onOrientationChanged(orientation, pitch, roll, balance);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
