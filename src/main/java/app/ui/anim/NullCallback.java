package app.ui.anim;

import app.ads.control.AdCallback;

/**
 * Declares no members of its own. INSTANCE is the one shared copy.
 */
public final class NullCallback implements AdCallback {
    public static final NullCallback INSTANCE = new NullCallback();

}
