/*
 * Supplies a preference's summary by asking the PackageManager for this app's own package info and
 * returning its version name.
 */
package callbacks;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

/** Kind 3: the summary of the "version" preference, the app's version name. */
public final class PreferenceCallback implements Preference.SummaryProvider<Preference> {

    public final int kind;

    public PreferenceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        Context context = preference.getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null version name and a failed lookup both give an empty summary rather than null.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
