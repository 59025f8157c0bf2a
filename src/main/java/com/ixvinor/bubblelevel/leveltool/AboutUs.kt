/*
 * Fills in the about screen's version line by reading this package's version name from the
 * PackageManager and formatting it into a string resource.
 */
package com.ixvinor.bubblelevel.leveltool

import android.os.Bundle
import android.widget.TextView

/** The app's name, version and what it does. */
class AboutUs : PageActivity(R.string.home_about_us) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.about_version).text = getString(R.string.home_version, version)
    }
}
