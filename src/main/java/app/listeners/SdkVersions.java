/*
 * Thin static wrappers over platform calls that exist only on newer Android versions: extension
 * SDK version queries and the list of historical process exit reasons.
 */
package app.listeners;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkVersions {
    /**
     * Queries the extension version under AD_SERVICES rather than a platform version code.
     */
    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    /**
     * Returns the extension level for the R release, which is distinct from Build.VERSION.SDK_INT.
     */
    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 request every recorded exit reason for the calling
        // package. The result is a raw list of ApplicationExitInfo records.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
