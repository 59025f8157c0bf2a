package util;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id below the direct children of a root (what view binding's findChildViewById does). */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first match under one of root's direct children; the root itself is never matched. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
