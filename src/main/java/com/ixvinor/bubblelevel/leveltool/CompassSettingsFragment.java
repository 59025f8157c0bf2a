package com.ixvinor.bubblelevel.leveltool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import callbacks.PreferenceCallback;

import com.google.android.gms.internal.measurement.a2_2;

import prefs.PreferenceStore;
import prefs.PreferenceXmlInflater;
import prefs.PreferencesFragment;

/**
 * Builds the compass preference screen from R.xml.compass_preferences and attaches a callback to
 * the "version" entry when present.
 */
public final class CompassSettingsFragment extends PreferencesFragment {

    public static final int NO_VALUE = 0;

    @Override
    public final void onCreatePreferences(String str) {
        Preference preference;
        PreferenceStore store = this.preferenceStore;
        // preferenceStore exists only after super.onCreate, so an earlier call fails fast here.
        if (store == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context context = requireContext();
            // noCommit stays true for the whole inflation. It is cleared only after the pending
            // editor, if any, has been applied once.
            store.noCommit = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, store);
            XmlResourceParser xml = context.getResources().getXml(R.xml.compass_preferences);
            PreferenceGroup group;
            try {
                group = inflater.inflate(xml);
            } finally {
                xml.close();
            }
            PreferenceScreen preferenceScreen = (PreferenceScreen) group;
            preference = preferenceScreen;
            preference.j(store);
            SharedPreferences.Editor editor = store.editor;
            if (editor != null) {
                editor.apply();
            }
            store.noCommit = false;
            // A non-null key roots the fragment at that nested screen. A key that is absent or
            // names any other preference type throws IllegalArgumentException.
            if (str != null) {
                Preference found = preferenceScreen.w(str);
                if (found instanceof PreferenceScreen) {
                    preference = found;
                } else {
                    throw new IllegalArgumentException(a2_2.l("Preference object with key ", str, " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
            PreferenceStore store2 = this.preferenceStore;
            PreferenceGroup preferenceGroup = store2.preferenceScreen;
            boolean changed = false;
            // The screen is swapped only when it differs, and the previous one gets m() first.
            if (preferenceScreen2 != preferenceGroup) {
                if (preferenceGroup != null) {
                    preferenceGroup.m();
                }
                store2.preferenceScreen = preferenceScreen2;
                changed = true;
            }
            if (changed) {
                if (preferenceScreen2 != null) {
                    this.havePreferences = true;
                    if (this.initDone) {
                        Handler handler = this.handler;
                        // Nothing is posted before initDone. While message 1 is already pending,
                        // repeated calls queue it only once.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
            PreferenceStore store3 = this.preferenceStore;
            PreferenceGroup preferenceGroup2;
            // The "version" entry is optional; without it the method just returns.
            Preference versionPreference = (store3 == null || (preferenceGroup2 = store3.preferenceScreen) == null) ? null : preferenceGroup2.w("version");
            if (versionPreference != null) {
                versionPreference.Z = new PreferenceCallback(3);
                versionPreference.g();
                return;
            }
            return;
        }
    }
}
