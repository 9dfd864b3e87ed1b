/*
 * Exposes one R colour id, package-private, to the Facebook native binder under the same name.
 */
package ads.nativead;

import com.draromex.digital.compass.R;

/**
 * The colours of the Facebook native binder, from R.
 */
final class ColorIds {
    static final int color_text_sponsored_facebook = R.color.color_text_sponsored_facebook;

    private ColorIds() {
    }
}
