/*
 * Derives azimuth, pitch and roll from only the accelerometer and magnetometer, publishing a new
 * orientation on each of their readings once both have arrived.
 */
package fusion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import orientation.OrientationFilter;

/** Orientation straight from the accelerometer and magnetometer, with no gyroscope and no smoothing. */
public class RawOrientationFilter extends OrientationFilter {

    public RawOrientationFilter(Context context) {
        super(context);
    }

    /**
     * Leaving out the gyroscope means start registers just these two sensors.
     */
    @Override
    protected int[] sensorTypes() {
        return new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!storeAccMag(event)) {
            return;
        }
        // Null until both readings exist, or while they yield no matrix; such readings publish
        // nothing.
        float[] rotation = accMagRotation();
        if (rotation != null) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            publish(orientation, event.timestamp);
        }
    }
}
