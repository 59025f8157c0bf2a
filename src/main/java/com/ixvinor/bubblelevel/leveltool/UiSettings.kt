package com.ixvinor.bubblelevel.leveltool

/** Night mode and the screen-orientation lock, in the default preferences. */
class UiSettings : PreferencePage(R.string.home_ui_settings, R.xml.home_ui_settings, null)
