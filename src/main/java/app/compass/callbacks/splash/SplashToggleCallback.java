/*
 * Handler task that calls SplashActivity.navigateToMain with the inverse of the flag it was built
 * with; e.g. flag true passes false.
 */
package app.compass.callbacks.splash;

import app.util.handler.HandlerUtil;

import com.draromex.digital.compass.ui.activities.splash.SplashActivity;

public final class SplashToggleCallback implements HandlerUtil.Task {
    public final boolean flag;
    public final SplashActivity activity;

    public SplashToggleCallback(boolean flag, SplashActivity activity) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.navigateToMain(!flag);
    }
}
