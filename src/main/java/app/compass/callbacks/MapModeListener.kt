/*
 * Turns a map-type dialog selection into a Google Maps map type on the maps activity.
 */
package app.compass.callbacks

import com.google.android.gms.maps.GoogleMap
import com.draromex.digital.compass.ui.activities.MapsActivity

import app.dialog.MapTypeDialog

class MapModeListener(private val activity: MapsActivity) : MapTypeDialog.OnMapTypeSelectedListener {

    override fun onModeSelected(mode: Int) {
        // Codes 1, 2 and 3 select normal, terrain and satellite; any other code leaves the map
        // unchanged.
        when (mode) {
            1 -> activity.configureMap(GoogleMap.MAP_TYPE_NORMAL)
            2 -> activity.configureMap(GoogleMap.MAP_TYPE_TERRAIN)
            3 -> activity.configureMap(GoogleMap.MAP_TYPE_SATELLITE)
        }
    }
}
