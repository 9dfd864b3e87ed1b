/*
 * Provides static helpers with no state of their own. concat joins a text with any value. The two
 * attach methods set a TouchFeedbackListener, built from the given helper and state, on a layout
 * or image and hand back NetworkUtils.getInstance().
 */
package app.util;

import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.core.handler.NetworkUtils;
import ads.core.handler.TouchFeedbackListener;
import ads.core.handler.TouchState;

/**
 * Small text and touch helpers.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /**
     * Uses Java string concatenation, so a null value appends "null" and a null text gives "null"
     * followed by the value; concat("Lat: ", 1.5) gives "Lat: 1.5".
     */
    public static String concat(String text, Object value) {
        return text + value;
    }

    /** Routes the layout's touches to the state's listener; returns the helper for the next one. */
    public static NetworkUtils attachTouchToLayout(NetworkUtils helper, TouchState state, LinearLayout layout) {
        // setOnTouchListener replaces any touch listener the layout already had.
        layout.setOnTouchListener(new TouchFeedbackListener(helper, state));
        return NetworkUtils.getInstance();
    }

    /** Routes the image's touches to the state's listener; returns the helper for the next one. */
    public static NetworkUtils attachTouchToImage(NetworkUtils helper, TouchState state, ImageView image) {
        // Replaces any touch listener the image already had.
        image.setOnTouchListener(new TouchFeedbackListener(helper, state));
        return NetworkUtils.getInstance();
    }
}
