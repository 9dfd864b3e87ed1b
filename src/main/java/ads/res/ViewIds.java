/*
 * Passes three R view ids through unchanged: the frame list and, inside each choose-frame item,
 * its root and its image.
 */
package ads.res;

import com.draromex.digital.compass.R;

/**
 * View ids under the names the frame pager reads; each hands on to R.
 */
public final class ViewIds {
    public static final int recycler_list_frame = R.id.recycler_list_frame;
    public static final int root_item_choose_frame = R.id.root_item_choose_frame;
    public static final int image_frame = R.id.image_frame;
}
