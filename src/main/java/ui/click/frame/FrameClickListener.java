/*
 * Handles a click on one frame item. It marks the holder's root view selected and, when the
 * adapter has a click listener, passes it the position fixed at construction, the root view and
 * the payload.
 */
package ui.click.frame;

import android.view.View;

import app.data.Payload;

import zensaria.custom.glide.GridMultiFramePagerFrameFragment;

public class FrameClickListener implements View.OnClickListener {
    public final GridMultiFramePagerFrameFragment.FrameAdapter pager;
    public final GridMultiFramePagerFrameFragment.FrameAdapter.FrameViewHolder holder;
    public final int position;
    public final Payload itemData;
    public FrameClickListener(GridMultiFramePagerFrameFragment.FrameAdapter pager, GridMultiFramePagerFrameFragment.FrameAdapter.FrameViewHolder holder, int position, Payload item) {
        this.pager = pager;
        this.holder = holder;
        this.position = position;
        this.itemData = item;
    }
    @Override
    public void onClick(View v) {
        holder.rootLayout.setSelected(true);
        if (pager.clickListener != null) {
            // The reported position is the final field given at construction, so it does not
            // follow later moves of the item.
            pager.clickListener.onItemClick(position, holder.rootLayout, itemData);
        }
    }
}
