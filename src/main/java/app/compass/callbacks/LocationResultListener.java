package app.compass.callbacks;

import android.location.Location;

import androidx.annotation.NonNull;

import b.c.b.b.o.c_2;
import b.c.b.b.o.g_2;

import com.draromex.digital.compass.ui.activities.LocationUpdatesService;

import java.util.Objects;

/**
 * Completion listener for a task that yields a Location.
 */
public class LocationResultListener implements c_2<Location> {
    public final LocationUpdatesService service;

    public LocationResultListener(LocationUpdatesService service) {
        this.service = service;
    }

    @Override
    public void a(@NonNull g_2<Location> task) {
        // Returns early when task.m() is false or task.j() is null.
        if (!task.m() || task.j() == null) {
            String tag = LocationUpdatesService.TAG;
            String tag2 = LocationUpdatesService.TAG;
            return;
        }
        Location location = task.j();
        String tag = LocationUpdatesService.TAG;
        // Throws NullPointerException if this listener was built with a null service.
        Objects.requireNonNull(service);
    }
}
