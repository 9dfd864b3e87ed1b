/*
 * Wraps LinearLayoutManager, never reversed, and lets callers switch scrolling off through the
 * public scrollEnabled flag. When the flag is false, both can-scroll checks answer false and the
 * list ignores drags. When it is true, the orientation alone decides which axis scrolls.
 */
package zensaria.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * One line of cells, across (orientation 0) or down (1), whose scrolling can be turned off: the
 * frame pager sizes its cells to fill the list and turns it off.
 */
public class CustomGridLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
