/*
 * Runnable that holds three rotation values, captured when it is created, and hands them to the
 * compass view's sensor value object when it runs, so a reading taken elsewhere can be applied
 * later.
 */
package app.compass.callbacks;

import com.draromex.digital.compass.ui.activities.MainActivity;

public final class SensorRotationRunnable implements Runnable {
    public final MainActivity activity;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;

    public SensorRotationRunnable(MainActivity activity, float rotationX, float rotationY, float rotationZ) {
        this.activity = activity;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
    }

    @Override
    public final void run() {
        activity.mBinding.compassView.getSensorValue().setRotation(rotationX, rotationY, rotationZ);
    }
}
