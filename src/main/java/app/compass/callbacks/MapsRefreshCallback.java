/*
 * Handler task that calls MapsActivity.refresh each time it is executed; it holds no state besides
 * the activity reference.
 */
package app.compass.callbacks;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.MapsActivity;

public final class MapsRefreshCallback implements HandlerUtil.Task {
    public final MapsActivity activity;

    public MapsRefreshCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.refresh();
    }
}
