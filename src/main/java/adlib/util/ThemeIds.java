/*
 * Re-exports the dialog theme id from R; the private constructor keeps the holder from being
 * created.
 */
package adlib.util;

import com.draromex.digital.compass.R;

/**
 * Themes of the ad dialogs, from R.
 */
public final class ThemeIds {
    public static final int AppThemeDialog = R.style.AppThemeDialog;

    private ThemeIds() {
    }
}
