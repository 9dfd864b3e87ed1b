/*
 * Re-exports the ad dialog layout id from R, so library code can refer to it through this class.
 */
package adlib.util;

import com.draromex.digital.compass.R;

/**
 * Layouts of the ad dialogs, from R.
 */
public final class LayoutIds {
    public static final int lib_show_ad_dialog = R.layout.lib_show_ad_dialog;

    private LayoutIds() {
    }
}
