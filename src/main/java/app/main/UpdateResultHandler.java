/*
 * Decides from an AppUpdateInfo whether to start the in-app update flow, and is invoked as a
 * Kotlin one-argument function, for example by CallbackAdapter when an update-info task succeeds.
 * invoke casts its argument to AppUpdateInfo, calls handleResult and returns Unit for both types.
 * When the flow should start, AppUpdateHelper.startUpdateFlow receives the stored activity and
 * AppUpdateManager together with the info.
 */
package app.main;

import android.app.Activity;

import app.update.AppUpdateHelper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Type 0 starts the flow when an update is available and isUpdateTypeAllowed is true. Other types
 * start it only when an update is already in progress.
 */
public final class UpdateResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int type;
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;

    public UpdateResultHandler(Activity activity, AppUpdateManager appUpdateManager, int type) {
        // The arity 1 passed to Lambda matches the single-argument invoke.
        super(1);
        this.type = type;
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    public final void handleResult(AppUpdateInfo updateInfo) {
        switch (type) {
            case 0:
                boolean isAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
                // both required option flags are set, so this check never throws
                byte setFlags = (byte) ((byte) (0 | 1) | 2);
                if (setFlags != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        missing.append(" appUpdateType");
                    }
                    if ((setFlags & 2) == 0) {
                        missing.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                // The check asks whether an IMMEDIATE update without asset pack deletion is
                // allowed; it is computed even when no update is available, and both conditions
                // must hold, so an available update that does not allow IMMEDIATE starts nothing.
                boolean isTypeAllowed = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build());
                if (isAvailable && isTypeAllowed) {
                    AppUpdateHelper.startUpdateFlow(activity, appUpdateManager, updateInfo);
                }
                break;
            default:
                // Only an update already in progress triggers the flow. All other values are ignored.
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    AppUpdateHelper.startUpdateFlow(activity, appUpdateManager, updateInfo);
                }
        }
    }

    @Override
    public final Object invoke(Object result) {
        switch (type) {
            case 0:
                // A result that is not an AppUpdateInfo makes the cast throw ClassCastException
                // before handleResult runs; a null result passes the cast and fails at
                // updateAvailability().
                handleResult((AppUpdateInfo) result);
                return Unit.INSTANCE;
            default:
                handleResult((AppUpdateInfo) result);
                return Unit.INSTANCE;
        }
    }
}
