/*
 * Saves the state of one of three switches on SettingsActivity into the activity's prefs. Index 0
 * writes the show-angle key, 1 the lock-orientation key, and any other index the enable-sound key.
 * Each branch gets an editor only when prefs is not null, writes the boolean and applies it. With
 * null prefs the change is dropped without writing anything.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.SettingsActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses which preference key this listener writes; it is fixed per switch when the listener
     * is created.
     */
    public final int index;
    public final SettingsActivity activity;

    public SettingsCheckListener(SettingsActivity settingsActivity, int index) {
        this.index = index;
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The editor stays null when activity.prefs is null, and each branch returns before
        // apply() in that case, so apply() is never reached on null.
        SharedPreferences.Editor editor = null;
        switch (index) {
            case 0: {
                // Both arms store the same value: the checked arm writes isChecked, which is true
                // there, and the other writes a literal false. So the stored boolean always equals
                // isChecked; unchecking the angle switch, for example, writes false under
                // prefKey_showAngle.
                if (isChecked) {
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        // The key is read from a string resource, so any code that reads this
                        // setting must resolve the same resource to find it.
                        editor.putBoolean(activity.getString(R.string.prefKey_showAngle), isChecked);
                    }
                    if (editor == null) {
                        return;
                    }
                } else {
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean(activity.getString(R.string.prefKey_showAngle), false);
                    }
                    if (editor == null) {
                        return;
                    }
                }
                // apply() updates the in-memory values at once and writes them to disk in the
                // background.
                editor.apply();
                break;
            }
            case 1: {
                if (isChecked) {
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean(activity.getString(R.string.prefKey_lockOrientation), isChecked);
                    }
                    if (editor == null) {
                        return;
                    }
                } else {
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean(activity.getString(R.string.prefKey_lockOrientation), false);
                    }
                    if (editor == null) {
                        return;
                    }
                }
                editor.apply();
                break;
            }
            // Any index other than 0 or 1, including negative values, lands here and writes the
            // sound key.
            default: {
                if (isChecked) {
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean(activity.getString(R.string.prefKey_enableSound), isChecked);
                    }
                    if (editor == null) {
                        return;
                    }
                } else {
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean(activity.getString(R.string.prefKey_enableSound), false);
                    }
                    if (editor == null) {
                        return;
                    }
                }
                editor.apply();
            }
        }
    }
}
