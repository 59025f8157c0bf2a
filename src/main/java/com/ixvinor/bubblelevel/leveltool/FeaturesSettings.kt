package com.ixvinor.bubblelevel.leveltool

/** The compass's true-north switch, in the default preferences. */
class FeaturesSettings : PreferencePage(R.string.home_features_settings, R.xml.home_features_settings, null)
