package app.listeners;

import android.util.Log;

import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;
import com.ixvinor.bubblelevel.leveltool.gauge.GaugeBearing;
import com.ixvinor.bubblelevel.leveltool.gauge.GaugeRotation;

/**
 * caseIndex picks the role. 0 is a polling loop for a background thread, ended by interrupting that
 * thread. Any other value does one gauge refresh and must run on the UI thread.
 */
public final class GaugeUpdater implements Runnable {
    public final int caseIndex;
    public final GyroscopeActivity activity;

    public GaugeUpdater(GyroscopeActivity gyroscopeActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = gyroscopeActivity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // Refresh the gauges on the UI thread every 100 ms, until the thread is interrupted
                while (true) {
                    // An interrupt ends the loop. Other exceptions are only logged, and polling
                    // resumes.
                    try {
                        // Posts an instance with index 1, which takes the default branch, because
                        // views may only be touched on the UI thread.
                        this.activity.runOnUiThread(new GaugeUpdater(this.activity, 1));
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        Log.e("GyroscopeActivity", "Error updating gauges", e);
                    }
                }
            default:
                try {
                    GaugeBearing bearing = this.activity.getBearingGauge();
                    // orientation[0] drives the bearing, [1] the pitch and [2] the roll. A null
                    // gauge or a short array is logged and that frame is skipped.
                    bearing.setBearing(this.activity.orientation[0]);
                    GaugeRotation rotation = this.activity.getRotationGauge();
                    float[] angles = this.activity.orientation;
                    float pitch = angles[1];
                    float roll = angles[2];
                    rotation.pitch = pitch;
                    rotation.roll = roll;
                    // Redraws the rotation gauge with the new pitch and roll.
                    rotation.invalidate();
                } catch (Exception e) {
                    Log.e("GyroscopeActivity", "Error updating gauges", e);
                }
                return;
        }
    }
}
