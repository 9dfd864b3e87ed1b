/*
 * Runnable that carries one heading reading into MapsActivity: it stores a normalized target
 * heading, then writes the formatted degrees and the direction name into the two heading text
 * views.
 */
package app.compass.callbacks;

import android.widget.TextView;

import com.draromex.digital.compass.compass_utils.SOTWFormatter;
import com.draromex.digital.compass.ui.activities.MapsActivity;

public final class HeadingUpdateRunnable implements Runnable {
    public final MapsActivity activity;
    public final float rotation;
    public final float degrees;

    public HeadingUpdateRunnable(MapsActivity activity, float rotation, float degrees) {
        this.activity = activity;
        this.rotation = rotation;
        this.degrees = degrees;
    }

    @Override
    public final void run() {
        // Normalize the rotation into [0, 360)
        activity.targetHeading = (rotation + 720) % 360;
        TextView headingView = activity.mBinding.tvHeading;
        SOTWFormatter formatter = activity.formatter;
        headingView.setText(formatter.format(degrees));
        TextView directionView = activity.mBinding.tvDirectionName;
        SOTWFormatter namesFormatter = activity.formatter;
        directionView.setText(namesFormatter.formatNames(degrees));
    }
}
