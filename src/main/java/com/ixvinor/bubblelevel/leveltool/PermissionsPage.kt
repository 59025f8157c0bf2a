/*
 * Shows whether each permission is granted and lets the user request it. A single launcher serves
 * both permissions and refreshes the states when a request returns. onResume refreshes them as
 * well, which catches changes made in system settings.
 */
package com.ixvinor.bubblelevel.leveltool

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

/**
 * The permissions the app uses (location for the compass's true north; notifications from API 33),
 * each with its state and a button that asks for it.
 */
class PermissionsPage : PageActivity(R.string.home_permissions) {
    /**
     * Created as a property initializer so it is registered before the activity starts, as the
     * result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { showStates() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions)
        // The flag is stored before the launch, so the compass does not prompt again on its own
        // once this page has asked.
        findViewById<View>(R.id.location_request).setOnClickListener {
            // PreferenceStore reads this flag from the default preferences.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("access_coarse_location_permission_requested", true).apply()
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The notification button gets a listener only where the permission can be requested
            // at runtime.
            findViewById<View>(R.id.notification_request).setOnClickListener {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Below API 33 notifications need no runtime permission.
            findViewById<View>(R.id.notification_row).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        showStates()
    }

    private fun showStates() {
        showState(R.id.location_state, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Below API 33 the notification row is hidden, so its state view is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showState(R.id.notification_state, Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showState(viewId: Int, permission: String) {
        // Only the current grant is shown, so a permission the system will no longer prompt for
        // looks the same as one that was never requested.
        val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        findViewById<TextView>(viewId).setText(if (granted) R.string.home_granted else R.string.home_denied)
    }
}
