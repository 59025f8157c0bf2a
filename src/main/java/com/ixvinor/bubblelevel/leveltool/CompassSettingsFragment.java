/*
 * Builds the compass settings screen from the compass_preferences XML and gives its "version"
 * entry a summary from PreferenceCallback with mode 3.
 */
package com.ixvinor.bubblelevel.leveltool;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import callbacks.PreferenceCallback;

public final class CompassSettingsFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.compass_preferences, rootKey);
        Preference versionPreference = findPreference("version");
        // The entry is optional; when the XML lacks it, no summary provider is set.
        if (versionPreference != null) {
            versionPreference.setSummaryProvider(new PreferenceCallback(3));
        }
    }
}
