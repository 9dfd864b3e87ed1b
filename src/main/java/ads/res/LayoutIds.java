/*
 * Passes two R layout ids through under their own names: one for the frame fragment and one for
 * each choose-frame item.
 */
package ads.res;

import com.draromex.digital.compass.R;

/**
 * Layout ids under the names the frame pager reads; each hands on to R.
 */
public final class LayoutIds {
    public static final int lib_fragment_frame = R.layout.lib_fragment_frame;
    public static final int lib_item_choose_frame = R.layout.lib_item_choose_frame;
}
