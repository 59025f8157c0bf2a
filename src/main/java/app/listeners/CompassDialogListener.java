/*
 * Dialog button listener that finishes the activity hosting the given CompassFragment, whichever
 * button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ixvinor.bubblelevel.leveltool.CompassFragment;

public final class CompassDialogListener implements DialogInterface.OnClickListener {
    public final CompassFragment fragment;

    public CompassDialogListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the button is pressed.
        this.fragment.requireActivity().finish();
    }
}
