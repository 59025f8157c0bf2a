/*
 * Used as a dialog dismiss listener, it nulls MainActivity.exitDialog so the menu listener's null
 * checks skip a sheet that is already gone.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ixvinor.bubblelevel.leveltool.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.exitDialog = null;
    }
}
