/*
 * Re-exports two Facebook native layout ids from R, package-private, so the native ad code in this
 * package can inflate them by these names.
 */
package ads.nativead;

import com.draromex.digital.compass.R;

/**
 * The Facebook native layouts, from R.
 */
final class LayoutIds {
    static final int facebook_advanced_layout_300dp = R.layout.facebook_advanced_layout_300dp;
    static final int facebook_advanced_layout_native = R.layout.facebook_advanced_layout_native;

    private LayoutIds() {
    }
}
