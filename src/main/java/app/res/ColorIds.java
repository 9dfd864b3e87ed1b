/*
 * Passes R's star fill colour id through under the same name.
 */
package app.res;

import com.draromex.digital.compass.R;

/**
 * Colours read by the ad views, from R.
 */
public final class ColorIds {
    public static final int star_fill = R.color.star_fill;

    private ColorIds() {
    }
}
