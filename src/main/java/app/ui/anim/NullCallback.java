/*
 * Provides one shared AdStateCallback, INSTANCE, with no behaviour of its own.
 */
package app.ui.anim;

import app.ads.control.AdStateCallback;

public final class NullCallback implements AdStateCallback {
    public static final NullCallback INSTANCE = new NullCallback();

}
