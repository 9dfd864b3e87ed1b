/*
 * Handles a click on one pager item. It marks the holder's root view selected, then, if the
 * adapter has a click listener, passes it the holder's binding position at click time, that root
 * view and the stored payload.
 */
package ui.click;

import android.view.View;

import app.data.Payload;

import zensaria.custom.GridIconHorizontalPagerFrameFragment;

public class ItemClickListener implements View.OnClickListener {
    public final GridIconHorizontalPagerFrameFragment.FrameAdapter pager;
    public final GridIconHorizontalPagerFrameFragment.FrameAdapter.FrameViewHolder holder;
    public final Payload itemData;
    public ItemClickListener(GridIconHorizontalPagerFrameFragment.FrameAdapter pager, GridIconHorizontalPagerFrameFragment.FrameAdapter.FrameViewHolder holder, Payload item) {
        this.pager = pager;
        this.holder = holder;
        this.itemData = item;
    }
    @Override
    public void onClick(View v) {
        // Selection is set even when no listener is attached.
        holder.rootLayout.setSelected(true);
        if (pager.clickListener != null) {
            pager.clickListener.onItemClick(holder.getBindingAdapterPosition(), holder.rootLayout, itemData);
        }
    }
}
