/*
 * Passes R's no_space dimension id through under the same name.
 */
package ads.res;

import com.draromex.digital.compass.R;

/**
 * Dimension ids under the names the frame pager reads; each hands on to R.
 */
public final class DimenIds {
    public static final int no_space = R.dimen.no_space;
}
