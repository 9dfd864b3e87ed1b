/*
 * Handler task that asks MainActivity's location service to request location updates again; when
 * the activity holds no service at run time, the task does nothing.
 */
package app.compass.callbacks;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.LocationUpdatesService;
import com.draromex.digital.compass.ui.activities.MainActivity;

public final class LocationServiceRestartCallback implements HandlerUtil.Task {
    public final MainActivity activity;

    public LocationServiceRestartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        LocationUpdatesService service = activity.locationService;
        if (service != null) {
            service.requestLocationUpdates();
        }
    }
}
