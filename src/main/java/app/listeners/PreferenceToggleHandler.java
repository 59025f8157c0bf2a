package app.listeners;

import com.ixvinor.bubblelevel.leveltool.CompassFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores a Boolean preference in the compass view model. Index 0 targets true-north, and any other
 * index targets the screen orientation lock.
 */
public final class PreferenceToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CompassFragment fragment;
    public final int index;

    public PreferenceToggleHandler(CompassFragment fragment, int i) {
        super(1);
        this.index = i;

        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean useLockedOrientation) {
        // Both branches do the same thing. The actual choice of target is made in storePreference
        // from the same index.
        int i = index;

        switch (i) {
            case 0 :
                storePreference(useLockedOrientation);
                return Unit.INSTANCE;
                
            default :
                storePreference(useLockedOrientation);
                return Unit.INSTANCE;

            
        }
    }
    /**
     * Writes the value as given, including null, to the LiveData selected by the index.
     */
    public final void storePreference(Boolean interval) {
        int i = index;
        
        switch (i) {
            case 0 :
                fragment.getViewModel().getTrueNorthEnabled().setValue(interval);
                break;
            default :
                fragment.getViewModel().getScreenOrientationLocked().setValue(interval);
                break;
        }
        
    }
}
