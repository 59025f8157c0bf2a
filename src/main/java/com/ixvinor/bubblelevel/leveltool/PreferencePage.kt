/*
 * Hosts one preference fragment inside a page activity; subclasses pass a title, an XML preference
 * resource and a storage file name, which reach the fragment as arguments and decide where its
 * switches are saved.
 */
package com.ixvinor.bubblelevel.leveltool

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.preference.PreferenceFragmentCompat

/**
 * A settings screen holding one preference list from an XML resource, stored in the preferences
 * file [preferencesName] (null: the default preferences, which PreferenceStore mirrors).
 */
abstract class PreferencePage(
    titleRes: Int,
    private val preferencesRes: Int,
    private val preferencesName: String?
) : PageActivity(titleRes) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preference_page)
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = PreferenceListFragment()
            fragment.arguments = bundleOf("xml" to preferencesRes, "prefs" to preferencesName)
            supportFragmentManager.beginTransaction()
                .replace(R.id.preference_container, fragment)
                .commitNow()
        }
    }

    class PreferenceListFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val args = requireArguments()
            // The file name must be set before setPreferencesFromResource binds the inflated
            // preferences; a null name leaves the default file.
            args.getString("prefs")?.let { preferenceManager.sharedPreferencesName = it }
            setPreferencesFromResource(args.getInt("xml"), rootKey)
        }
    }
}
