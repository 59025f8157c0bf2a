package fusion;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import orientation.OrientationFilter;

/**
 * One Kalman filter per angle: the gyroscope rate predicts azimuth, pitch and roll, and the
 * accelerometer/magnetometer orientation corrects them.
 */
public class KalmanFilter extends OrientationFilter {
    private static final float PROCESS_NOISE = 0.001f; // per second
    private static final float MEASUREMENT_NOISE = 0.05f;

    private final float[] angle = new float[3];
    private final float[] variance = new float[3];
    private boolean initialised;

    public KalmanFilter(Context context) {
        super(context);
    }

    @Override
    protected void reset() {
        super.reset();
        initialised = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = accMagRotationAtGyroscope(event);
        if (rotation == null) {
            return;
        }
        float[] measured = new float[3];
        SensorManager.getOrientation(rotation, measured);
        if (!initialised) {
            System.arraycopy(measured, 0, angle, 0, 3);
            variance[0] = variance[1] = variance[2] = 1f;
            initialised = true;
            lastTimestamp = event.timestamp;
            return;
        }
        float dt = (event.timestamp - lastTimestamp) * 1e-9f;
        lastTimestamp = event.timestamp;
        // Angle rates from the device-axis rates: turning about +z lowers the azimuth, about +x
        // lowers the pitch (top edge up), about +y raises the roll.
        float[] rate = {-event.values[2], -event.values[0], event.values[1]};
        for (int i = 0; i < 3; i++) {
            angle[i] += rate[i] * dt;
            variance[i] += PROCESS_NOISE * dt;
            float innovation = wrap(measured[i] - angle[i]);
            float gain = variance[i] / (variance[i] + MEASUREMENT_NOISE);
            angle[i] += gain * innovation;
            variance[i] *= 1 - gain;
        }
        angle[0] = wrap(angle[0]);
        angle[2] = wrap(angle[2]);
        publish(angle, event.timestamp);
    }

    /** The angle brought into (-pi, pi]. */
    private static float wrap(float a) {
        while (a > Math.PI) a -= (float) (2 * Math.PI);
        while (a <= -Math.PI) a += (float) (2 * Math.PI);
        return a;
    }
}
