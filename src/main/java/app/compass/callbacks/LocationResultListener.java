/*
 * Completion listener for a location Task that belongs to LocationUpdatesService; a failed task or
 * a null result ends the callback with no effect.
 */
package app.compass.callbacks;

import android.location.Location;

import androidx.annotation.NonNull;

import com.draromex.digital.compass.ui.activities.LocationUpdatesService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class LocationResultListener implements OnCompleteListener<Location> {
    public final LocationUpdatesService service;

    public LocationResultListener(LocationUpdatesService service) {
        this.service = service;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        // Returns early when the task failed or its result is null.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        // On a successful non-null result the only remaining step checks that the service
        // reference is set, throwing NullPointerException when it is null.
        Objects.requireNonNull(service);
    }
}
