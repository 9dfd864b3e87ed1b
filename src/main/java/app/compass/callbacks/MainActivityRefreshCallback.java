package app.compass.callbacks;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.MainActivity;

/**
 * Handler task that runs MainActivity.startSensors each time the handler executes it.
 */
public final class MainActivityRefreshCallback implements HandlerUtil.Task {
    public final MainActivity activity;

    public MainActivityRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.startSensors();
    }
}
