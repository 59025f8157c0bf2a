package com.ixvinor.bubblelevel.leveltool

/** The haptic-feedback switch, in the default preferences. */
class VibrationsSetting : PreferencePage(R.string.home_vibration, R.xml.home_vibration_settings, null)
