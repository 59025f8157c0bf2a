package app.listeners;

import com.ixvinor.bubblelevel.leveltool.GyroscopeActivity;

/**
 * Holds only the activity it was given and has no other state.
 */
public final class GyroscopeRef {
    public final GyroscopeActivity activity;

    public GyroscopeRef(GyroscopeActivity gyroscopeActivity) {
        this.activity = gyroscopeActivity;
    }
}
