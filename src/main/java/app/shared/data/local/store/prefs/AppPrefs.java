package app.shared.data.local.store.prefs;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import ads.core.handler.NetworkUtils;
import b.c.b.b.h.a.i0;

import com.galvofen.networklibs.core.model.Advertisement;

/**
 * Readable names for the preferences and helpers of i0, on the same store.
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static boolean getBoolean(String key, boolean def) {
        return i0.K(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        i0.w0(key, value);
    }

    public static String getString(String key, String def) {
        return i0.Y(key, def);
    }

    public static void putString(String key, String value) {
        i0.y0(key, value);
    }

    public static boolean isEmpty(String text) {
        return i0.e0(text);
    }

    public static void showMessage(int resId) {
        i0.K0(resId);
    }

    public static void loadImage(Activity activity, ImageView view, String path, int placeholder, int error) {
        i0.y(activity, view, path, placeholder, error);
    }

    /** Opens the app's store page. */
    public static void openAppPage(Context context, String packageName) {
        NetworkUtils.getInstance().openStorePage(context, packageName);
    }

    /** Opens the app's store page for a rating. */
    public static void rateApp(Activity activity, String packageName) {
        openAppPage(activity, packageName);
    }

    /** Parses an Advertisement from JSON; null when the text is not one. */
    public static Advertisement getAdvertisement(String json) {
        return i0.J(json);
    }
}
