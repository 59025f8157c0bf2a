/*
 * Watches in-app update install progress and, once the update is downloaded, shows a Snackbar on
 * the activity's root content view. Its restart action is a MultiClickListener built with mode 3
 * and the AppUpdateManager.
 */
package app.main;

import android.app.Activity;
import android.view.View;

import app.listeners.MultiClickListener;

import com.ixvinor.bubblelevel.leveltool.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInstallListener implements InstallStateUpdatedListener {

   public final Activity activity;
   public final AppUpdateManager appUpdateManager;

    public UpdateInstallListener(Activity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        Intrinsics.checkNotNullParameter(activity, "$this_getInstallStateUpdateListener");
        Intrinsics.checkNotNullParameter(appUpdateManager, "$appUpdateManager");
        // Only DOWNLOADED reacts, so pending, downloading, installing or failed states show
        // nothing; the Snackbar stays until its action is used or it is dismissed.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            CharSequence downloadCompleteText = activity.getString(R.string.str_download_complete);
            View contentView = activity.findViewById(android.R.id.content);
                String actionText = activity.getString(R.string.str_restart);
                MultiClickListener listener = new MultiClickListener(3, appUpdateManager);
            Snackbar.make(contentView, downloadCompleteText, Snackbar.LENGTH_INDEFINITE).setAction(actionText, listener).show();

        }
    }
}
