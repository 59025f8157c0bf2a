package app.listeners;

import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;

import smoothing.MeanFilter;

/**
 * Holds only the activity it was given and has no other state.
 */
public final class GyroscopeOrientationListener {
    public final GyroscopeActivity activity;

    public GyroscopeOrientationListener(GyroscopeActivity gyroscopeActivity) {
        this.activity = gyroscopeActivity;
    }

    /**
     * Called by the orientation filter with {azimuth, pitch, roll} in radians: turns them into
     * degrees (azimuth 0..360), smooths them if asked, and stores them.
     */
    public void onOrientationChanged(float[] orientationRad, long timestampNs) {
        float[] degrees = {
                (float) ((Math.toDegrees(orientationRad[0]) + 360) % 360),
                (float) Math.toDegrees(orientationRad[1]),
                (float) Math.toDegrees(orientationRad[2])};
        MeanFilter meanFilter = this.activity.getMeanFilter();
        if (this.activity.getMeanFilterEnabled() && meanFilter != null) {
            degrees = meanFilter.filter(degrees);
        }
        this.activity.orientation = degrees;
    }
}
