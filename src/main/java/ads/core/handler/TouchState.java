/*
 * Holds the view and listener for one touch target, plus pressed and canceled flags, both false at
 * first, which TouchFeedbackListener rewrites on each event.
 */
package ads.core.handler;

import ads.core.TouchListener;
import ads.core.TouchTarget;

import android.view.View;

// Touch State Management
public class TouchState implements TouchTarget {
    public final View view;
    public final TouchListener listener;
    public boolean pressed;
    public boolean canceled;

    public TouchState(NetworkUtils helper, View view, TouchListener listener) {
        this.view = view;
        this.listener = listener;
        this.pressed = false;
        this.canceled = false;
    }
}
