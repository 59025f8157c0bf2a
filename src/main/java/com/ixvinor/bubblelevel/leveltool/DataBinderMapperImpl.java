/*
 * Maps the app's four data-bound layouts to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a local index 1–4 through layoutIds. The root view's tag
 * is then compared with the expected "layout/<name>_0" string before the matching binding is
 * built. getLayoutId does the reverse lookup from tag to layout id, and collectDependencies adds
 * the library's base adapters mapper to the lookup.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.CompassActivityBindingImpl;
import app.databinding.CompassScreenBindingImpl;
import app.databinding.CompassViewBindingImpl;
import app.databinding.SensorScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an id it does not hold, and both getDataBinder methods
     * treat 0 as an unknown layout and return null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.activity_compass, 1);
        layoutIds.put(R.layout.compass_view, 2);
        layoutIds.put(R.layout.fragment_compass, 3);
        layoutIds.put(R.layout.sensor_alert_dialog_view, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
        // Example: R.layout.compass_view gives index 2, and the view's tag must then equal
        // "layout/compass_view_0", or an IllegalArgumentException reports the tag it received.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag is rejected with an exception, not answered
            // with null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_compass_0".equals(tag)) {
                        return new CompassActivityBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/compass_view_0".equals(tag)) {
                        // The single-view path builds CompassViewBindingImpl too, wrapping the
                        // view in a one-element array.
                        return new CompassViewBindingImpl(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_compass_0".equals(tag)) {
                        return new CompassScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/sensor_alert_dialog_view_0".equals(tag)) {
                        return new SensorScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for sensor_alert_dialog_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root path: an empty array gives null, and only the first view's tag is checked.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only compass_view (index 2) is handled for several roots; the other three known
            // layouts fall through to null here.
            switch(localizedLayoutId) {
                case  2: {
                    if("layout/compass_view_0".equals(tag)) {
                        return new CompassViewBindingImpl(views);
                    }
                    throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The inverse of the tag checks above; any other tag gives 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_compass_0": return R.layout.activity_compass;
            case "layout/compass_view_0": return R.layout.compass_view;
            case "layout/fragment_compass_0": return R.layout.fragment_compass;
            case "layout/sensor_alert_dialog_view_0": return R.layout.sensor_alert_dialog_view;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 is "_all"; the bindings here declare no other variable ids.
        return localId == 0 ? "_all" : null;
    }
}
