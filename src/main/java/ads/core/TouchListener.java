/*
 * Receives the view and event when TouchFeedbackListener sees a release inside the view.
 */
package ads.core;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
    void onTouchUp(View view, MotionEvent event);
}
