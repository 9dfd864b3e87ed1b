/*
 * Gives press feedback through a shared TouchState: on press it dims that state's view to 0.7
 * alpha and sets the pressed flag. It restores full alpha when the touch leaves the view, is
 * released, or ends another way. It calls the state's listener only on a release inside the view.
 */
package ads.core.handler;

import ads.core.TouchTarget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class TouchFeedbackListener implements View.OnTouchListener {
    public final TouchTarget callback;
    /**
     * Set on each ACTION_DOWN to the view's frame in its parent's coordinates; it stays null until
     * the first press.
     */
    public Rect bounds;

    public TouchFeedbackListener(NetworkUtils helper, TouchTarget callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (callback == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            // The callback must be a TouchState; any other TouchTarget throws ClassCastException
            // at this cast.
            final TouchState state = (TouchState) callback;
            state.pressed = true;
            state.view.setAlpha(0.7f);
        } else if (bounds != null && !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
            // Event x and y are relative to the view, so adding its left and top moves them into
            // the parent coordinates of bounds. For bounds 100,50 to 300,150, a touch at x=250
            // gives 350, which is outside because right is exclusive. This test runs before the
            // ACTION_UP check, so a release outside never reaches the listener.
            final TouchState state = (TouchState) callback;
            state.canceled = true;
            state.view.setAlpha(1.0f);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            final TouchState state = (TouchState) callback;
            state.canceled = true;
            state.view.setAlpha(1.0f);
            if (state.listener != null) state.listener.onTouchUp(v, event);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Any other event that stays inside the bounds but a move (a cancel) restores the
            // alpha and resets both flags; a move keeps the press.
            final TouchState state = (TouchState) callback;
            if (!state.canceled && state.pressed) {
                state.view.setAlpha(1.0f);
            }
            state.pressed = false;
            state.canceled = false;
        }
        return true;
    }
}
