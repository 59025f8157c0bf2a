/*
 * Forwards each location fix from the platform location service into the compass fragment's view
 * model. The sensor listener later reads that stored location to compute magnetic declination for
 * true-north headings.
 */
package app.listeners;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

import com.ixvinor.bubblelevel.leveltool.CompassFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CompassLocationListener implements LocationListener {
    public final CompassFragment fragment;

    public CompassLocationListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location location) {

        Intrinsics.checkNotNullParameter(location, "location");
        Log.v("CompassFragment", "Location changed to " + location);
        // Replaces the previous fix, so only the latest location is used for declination.
        fragment.getViewModel().getLocation().setValue(location);

    }
}
