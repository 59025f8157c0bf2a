package app.main;

import android.app.Activity;

import app.update.AppUpdateHelper;

/**
 * Type 0 starts the flow when updateInfo.a is 2 and r7.m_2(1, false) yields a result. Other types
 * start it only when a is 3.
 */
public final class UpdateResultHandler extends sa.g_2 implements ra.c_2 {
    public final int type;
    public final Activity activity;
    public final r7.e_2 appUpdateManager;

    public UpdateResultHandler(Activity activity, r7.e_2 appUpdateManager, int type) {
        super(1);
        this.type = type;
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    public final void handleResult(r7.a_2 updateInfo) {
        switch (type) {
            case 0:
                boolean isAvailable = updateInfo.a == 2;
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
                // A null result means this option is not allowed, so no flow starts even if an
                // update exists.
                boolean isTypeAllowed = updateInfo.a(new r7.m_2(1, false)) != null;
                if (isAvailable && isTypeAllowed) {
                    AppUpdateHelper.startUpdateFlow(activity, appUpdateManager, updateInfo);
                }
                break;
            default:
                // Only state value 3 triggers the flow. All other values are ignored.
                if (updateInfo.a == 3) {
                    AppUpdateHelper.startUpdateFlow(activity, appUpdateManager, updateInfo);
                }
        }
    }

    @Override
    public final Object h(Object result) {
        switch (type) {
            case 0:
                handleResult((r7.a_2) result);
                return ja.h_2.a;
            default:
                handleResult((r7.a_2) result);
                return ja.h_2.a;
        }
    }
}
