/*
 * Wraps one call that makes a SystemForegroundService a foreground service with a given
 * notification, so the call can be posted and run later as a Runnable. run() picks the
 * startForeground overload by platform level and passes the service type only where the platform
 * accepts it.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundTask implements Runnable {
    public final Notification notification;
    public final SystemForegroundService service;
    public final int startId;
    public final int foregroundServiceType;

    public StartForegroundTask(SystemForegroundService systemForegroundService, int startId, Notification notification, int foregroundServiceType) {
        this.service = systemForegroundService;
        this.startId = startId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Below API 29 the stored service type is dropped. Either way the notification is shown
        // under the id startId.
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notification = this.notification;
        int startId = this.startId;
        Service service = this.service;
        // The overload taking a foreground service type exists from API 29 on.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            service.startForeground(startId, notification, this.foregroundServiceType);
        } else {
            service.startForeground(startId, notification);
        }
    }
}
