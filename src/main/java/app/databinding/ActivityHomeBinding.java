/*
 * Wraps the root of an inflated activity_home layout and hands it back from getRoot. The
 * constructor is private, so inflate is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ixvinor.bubblelevel.leveltool.R;

/** View binding for layout activity_home; no views are read from it. */
public final class ActivityHomeBinding implements ViewBinding {
    private final View rootView;

    private ActivityHomeBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, the root is not added to any view group.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
