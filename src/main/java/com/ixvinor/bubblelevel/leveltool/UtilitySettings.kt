package com.ixvinor.bubblelevel.leveltool

/** The level's sound and angle display, in "mPrefs" where the level reads them. */
class UtilitySettings : PreferencePage(R.string.home_utility_settings, R.xml.home_utility_settings, "mPrefs")
