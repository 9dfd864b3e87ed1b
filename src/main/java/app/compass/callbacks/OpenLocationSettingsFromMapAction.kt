/*
 * Opens the same location settings screen as the main-screen action, but is held by and started
 * from the maps activity.
 */
package app.compass.callbacks

import android.content.Intent
import android.provider.Settings

import com.draromex.digital.compass.ui.activities.MapsActivity

class OpenLocationSettingsFromMapAction(private val activity: MapsActivity): () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
