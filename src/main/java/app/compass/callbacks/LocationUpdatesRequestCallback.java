/*
 * Defers a location-updates request as a HandlerUtil.Task. The activity's service is read only
 * when the task runs, so a service set after construction is still used.
 */
package app.compass.callbacks;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.LocationUpdatesService;
import com.draromex.digital.compass.ui.activities.MainActivity;

public final class LocationUpdatesRequestCallback implements HandlerUtil.Task {
    /**
     * Held by a plain reference for as long as the task is kept.
     */
    public final MainActivity activity;

    public LocationUpdatesRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Requests location updates from the activity's service. Does nothing while the activity
        // holds no service.
        LocationUpdatesService service = activity.locationService;
        if (service != null) {
            service.requestLocationUpdates();
        }
    }
}
