package ads.core;

import android.view.View;

/**
 * Called when a pager item is clicked.
 */
public interface ItemClickCallback {
    /**
     * itemData is the Payload bound to the item, and sharedView is that item's root layout.
     */
    void onItemClick(int position, View sharedView, Object itemData);
}
