package fusion;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import orientation.OrientationFilter;

/**
 * Blends the gyroscope-integrated orientation with the accelerometer/magnetometer orientation, as
 * quaternions. imu.coefficient is the weight (0..1) of the gyroscope path.
 */
public class ComplementaryFilter extends OrientationFilter {

    /** The blend settings. */
    public static final class Imu {
        public float coefficient = 0.5f;
    }

    public final Imu imu = new Imu();

    // Orientation as a unit quaternion {w, x, y, z}, device to world; null until initialised.
    private float[] quaternion;

    public ComplementaryFilter(Context context) {
        super(context);
    }

    @Override
    protected void reset() {
        super.reset();
        quaternion = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] accMag = accMagRotationAtGyroscope(event);
        if (accMag == null) {
            return;
        }
        float[] measured = fromMatrix(accMag);
        if (quaternion == null) {
            quaternion = measured;
            lastTimestamp = event.timestamp;
            return;
        }
        float dt = (event.timestamp - lastTimestamp) * 1e-9f;
        lastTimestamp = event.timestamp;

        float[] gyro = multiply(quaternion, delta(event.values, dt));
        // q and -q are the same rotation: take the one on the gyroscope's side before blending.
        float dot = gyro[0] * measured[0] + gyro[1] * measured[1] + gyro[2] * measured[2] + gyro[3] * measured[3];
        float sign = dot < 0 ? -1f : 1f;
        float c = imu.coefficient;
        float[] blended = new float[4];
        for (int i = 0; i < 4; i++) {
            blended[i] = c * gyro[i] + (1 - c) * sign * measured[i];
        }
        quaternion = normalize(blended);

        float[] rotation = new float[9];
        // getRotationMatrixFromVector takes {x, y, z, w}.
        SensorManager.getRotationMatrixFromVector(rotation,
                new float[]{quaternion[1], quaternion[2], quaternion[3], quaternion[0]});
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        publish(orientation, event.timestamp);
    }

    /** The rotation by the angular rate w (rad/s, device axes) over dt seconds. */
    private static float[] delta(float[] w, float dt) {
        float magnitude = (float) Math.sqrt(w[0] * w[0] + w[1] * w[1] + w[2] * w[2]);
        if (magnitude < 1e-9f) {
            return new float[]{1, 0, 0, 0};
        }
        float half = magnitude * dt / 2;
        float s = (float) Math.sin(half) / magnitude;
        return new float[]{(float) Math.cos(half), w[0] * s, w[1] * s, w[2] * s};
    }

    private static float[] multiply(float[] a, float[] b) {
        return new float[]{
                a[0] * b[0] - a[1] * b[1] - a[2] * b[2] - a[3] * b[3],
                a[0] * b[1] + a[1] * b[0] + a[2] * b[3] - a[3] * b[2],
                a[0] * b[2] - a[1] * b[3] + a[2] * b[0] + a[3] * b[1],
                a[0] * b[3] + a[1] * b[2] - a[2] * b[1] + a[3] * b[0]};
    }

    private static float[] normalize(float[] q) {
        float n = (float) Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
        return new float[]{q[0] / n, q[1] / n, q[2] / n, q[3] / n};
    }

    /** Unit quaternion {w, x, y, z} of a row-major 3x3 rotation matrix. */
    private static float[] fromMatrix(float[] m) {
        float trace = m[0] + m[4] + m[8];
        float w, x, y, z;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            w = s / 4;
            x = (m[7] - m[5]) / s;
            y = (m[2] - m[6]) / s;
            z = (m[3] - m[1]) / s;
        } else if (m[0] > m[4] && m[0] > m[8]) {
            float s = (float) Math.sqrt(1 + m[0] - m[4] - m[8]) * 2;
            w = (m[7] - m[5]) / s;
            x = s / 4;
            y = (m[1] + m[3]) / s;
            z = (m[2] + m[6]) / s;
        } else if (m[4] > m[8]) {
            float s = (float) Math.sqrt(1 + m[4] - m[0] - m[8]) * 2;
            w = (m[2] - m[6]) / s;
            x = (m[1] + m[3]) / s;
            y = s / 4;
            z = (m[5] + m[7]) / s;
        } else {
            float s = (float) Math.sqrt(1 + m[8] - m[0] - m[4]) * 2;
            w = (m[3] - m[1]) / s;
            x = (m[2] + m[6]) / s;
            y = (m[5] + m[7]) / s;
            z = s / 4;
        }
        return normalize(new float[]{w, x, y, z});
    }
}
