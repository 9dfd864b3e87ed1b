/*
 * Handles a click on one item of the scrolling frame pager. It marks the holder's root view
 * selected and, if the adapter has a click listener, forwards the stored position, that root view
 * and the payload.
 */
package ui.click.frame;

import android.view.View;

import app.data.Payload;

import zensaria.custom.glide.GridMultiFramerScrollPagerFrameFragment;

public class ScrollClickListener implements View.OnClickListener {
    public final GridMultiFramerScrollPagerFrameFragment.FrameAdapter pager;
    public final GridMultiFramerScrollPagerFrameFragment.FrameAdapter.FrameViewHolder holder;
    /**
     * Captured once when the listener is built and reported unchanged on every click, unlike a
     * position read from the holder.
     */
    public final int position;
    public final Payload itemData;

    public ScrollClickListener(GridMultiFramerScrollPagerFrameFragment.FrameAdapter pager, GridMultiFramerScrollPagerFrameFragment.FrameAdapter.FrameViewHolder holder,
                               int position, Payload item) {
        this.pager = pager;
        this.holder = holder;
        this.position = position;
        this.itemData = item;
    }

    @Override
    public void onClick(View v) {
        // The root is selected before the listener null check, so the selection happens even
        // without a listener.
        holder.rootLayout.setSelected(true);
        if (pager.clickListener != null) {
            pager.clickListener.onItemClick(position, holder.rootLayout, itemData);
        }
    }
}
