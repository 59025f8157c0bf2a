/*
 * Opens a link from a string resource with an ACTION_VIEW intent, and shows a short toast when no
 * installed app can handle it.
 */
package com.ixvinor.bubblelevel.leveltool

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import state.AppState

/** Sends the user to the developer's other apps on Google Play. */
class MoreApps : PageActivity(R.string.home_more_apps) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_apps)
        findViewById<View>(R.id.open_play_button).setOnClickListener {
            try {
                // The flag is set to false before startActivity, so it is already false whether or
                // not an app is found.
                AppState.isInAppNavigation = false
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.home_more_apps_url))))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.home_no_store, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
