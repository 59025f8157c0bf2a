// Stand-in for k5.d0_2, the Google Mobile Ads SDK's internal logger under the short name the code uses (not served).
package k5;

import android.util.Log;

public final class d0_2 {
    private static final String TAG = "Ads";

    private d0_2() {
    }

    public static void e(String message) {
        Log.d(TAG, message);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
