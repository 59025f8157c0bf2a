/*
 * Holds a log tag with a prefix and the ComponentName of WorkManager's SystemJobService, built
 * once from the application context.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;


public final class SystemJobInfoConverter {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName component;

    public SystemJobInfoConverter(Context context) {
        component = new ComponentName(context.getApplicationContext(), SystemJobService.class);

    }

}
