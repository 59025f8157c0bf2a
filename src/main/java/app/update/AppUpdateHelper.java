/*
 * Starts the immediate in-app update from a static helper; the caller passes the update manager
 * and the AppUpdateInfo it has already fetched.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

/** Starts the immediate in-app update flow; its result returns to the activity under request code 205. */
public final class AppUpdateHelper {
    public static final int REQUEST_CODE_UPDATE = 205;

    private AppUpdateHelper() {
    }

    public static void startUpdateFlow(Activity activity, AppUpdateManager manager, AppUpdateInfo info) {
        try {
            manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            // A failure to send the update intent is only printed to the stack trace and not
            // rethrown, so the caller gets no signal of it.
            e.printStackTrace();
        }
    }
}
