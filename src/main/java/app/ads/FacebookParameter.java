/*
 * Serializable holder of four Facebook unit ids, each starting as an empty string rather than
 * null.
 */
package app.ads;

import java.io.Serializable;

/**
 * Parameter to show facebook ads
 */

public class FacebookParameter implements Serializable {
    public String banner = "";
    public String advanced = "";
    public String advancedBanner = "";
    public String full = "";

    @Override
    public String toString() {
        // Prints one key per line, in the order banner, advanced, advancedBanner, full, each entry
        // ending in a newline.
        return "KEY_FACEBOOK_BANNER = " + banner + "\n" +
                "KEY_FACEBOOK_ADVANCED = " + advanced + "\n" +
                "KEY_FACEBOOK_ADVANCED_BANNER = " + advancedBanner + "\n" +
                "KEY_FACEBOOK_FULL = " + full + "\n";
    }
}
