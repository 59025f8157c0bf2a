/*
 * Writes a Boolean toggle into the compass fragment's view model. The constructor's index chooses
 * the target: 0 is the true-north flag, and any other value is the screen-orientation-lock flag.
 */
package app.listeners;

import com.ixvinor.bubblelevel.leveltool.CompassFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreferenceToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CompassFragment fragment;
    public final int index;

    public PreferenceToggleHandler(CompassFragment fragment, int index) {
        super(1);
        this.index = index;

        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean enabled) {

        // Both branches make the same call, because storePreference performs the index-based
        // selection itself.
        switch (index) {
            case 0 :
                storePreference(enabled);
                return Unit.INSTANCE;
                
            default :
                storePreference(enabled);
                return Unit.INSTANCE;

            
        }
    }
    public final void storePreference(Boolean enabled) {
        
        // Index 0 updates the true-north flag that CompassSensorListener reads on every rotation
        // event, and any other index sets the view model's orientation-lock value.
        switch (index) {
            case 0 :
                fragment.getViewModel().getTrueNorthEnabled().setValue(enabled);
                break;
            default :
                fragment.getViewModel().getScreenOrientationLocked().setValue(enabled);
                break;
        }
        
    }
}
