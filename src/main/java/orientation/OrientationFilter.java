package orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.CopyOnWriteArrayList;

import app.listeners.GyroscopeOrientationListener;

/**
 * A source of device orientation built from the motion sensors. start() registers the sensors the
 * filter needs, and each new orientation ({azimuth, pitch, roll} in radians) goes to every listener.
 */
public abstract class OrientationFilter implements SensorEventListener {
    public final SensorManager sensorManager;
    private final CopyOnWriteArrayList<GyroscopeOrientationListener> listeners = new CopyOnWriteArrayList<>();

    // Latest accelerometer and magnetometer readings, shared by all filters.
    protected final float[] acceleration = new float[3];
    protected final float[] magnetic = new float[3];
    protected boolean hasAcceleration;
    protected boolean hasMagnetic;
    // Time of the last gyroscope reading a filter has stepped on, 0 before the first.
    protected long lastTimestamp;

    public OrientationFilter(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void addListener(GyroscopeOrientationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GyroscopeOrientationListener listener) {
        listeners.remove(listener);
    }

    /** The sensor types this filter reads: by default the accelerometer, magnetometer and gyroscope. */
    protected int[] sensorTypes() {
        return new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE};
    }

    /** Forgets everything learned from earlier readings. */
    protected void reset() {
        hasAcceleration = false;
        hasMagnetic = false;
        lastTimestamp = 0;
    }

    public void start() {
        reset();
        for (int type : sensorTypes()) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
        reset();
    }

    /** Stores an accelerometer or magnetometer reading; returns false for other sensors. */
    protected boolean storeAccMag(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, acceleration, 0, 3);
            hasAcceleration = true;
            return true;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetic, 0, 3);
            hasMagnetic = true;
            return true;
        }
        return false;
    }

    /**
     * The rotation matrix from the latest accelerometer and magnetometer readings, or null until
     * both have arrived or while they give no matrix (free fall, or a field along gravity).
     */
    protected float[] accMagRotation() {
        if (!hasAcceleration || !hasMagnetic) {
            return null;
        }
        float[] rotation = new float[9];
        return SensorManager.getRotationMatrix(rotation, null, acceleration, magnetic) ? rotation : null;
    }

    /**
     * Stores an accelerometer or magnetometer reading and returns null; for a gyroscope reading,
     * returns the accelerometer/magnetometer rotation matrix (null until there is one).
     */
    protected float[] accMagRotationAtGyroscope(SensorEvent event) {
        if (storeAccMag(event) || event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return null;
        }
        return accMagRotation();
    }

    protected void publish(float[] orientationRad, long timestampNs) {
        for (GyroscopeOrientationListener listener : listeners) {
            listener.onOrientationChanged(orientationRad.clone(), timestampNs);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
