/*
 * Handler task that calls MapsActivity.refresh when executed, the same work MapsRefreshCallback
 * does, under a separate class.
 */
package app.compass.callbacks;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.MapsActivity;

public final class MapsRetryCallback implements HandlerUtil.Task {
    public final MapsActivity activity;

    public MapsRetryCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.refresh();
    }
}
