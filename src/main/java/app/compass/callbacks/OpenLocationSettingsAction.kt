/*
 * No-argument function that opens the system location source settings screen from the main
 * activity.
 */
package app.compass.callbacks

import android.content.Intent
import android.provider.Settings

import com.draromex.digital.compass.ui.activities.MainActivity

class OpenLocationSettingsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
