package orientation;

/** Receives each orientation an OrientationFilter computes. */
public interface OrientationListener {
    /**
     * orientationRad is {azimuth, pitch, roll} in radians, as SensorManager.getOrientation gives
     * them; timestampNs is the sensor event's timestamp.
     */
    void onOrientationChanged(float[] orientationRad, long timestampNs);
}
