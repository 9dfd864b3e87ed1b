/*
 * Gathers static helpers that need no instance. The typed get and put methods read and write the
 * static preferences, so it must be set before any of them run. Writes use apply, which updates
 * the in-memory values at once and saves to disk in the background.
 */
package app.shared.data.local.store.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.draromex.digital.compass.R;
import com.galvofen.networklibs.core.model.Advertisement;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import ads.core.handler.NetworkUtils;

/**
 * The app's own helpers: preferences on the default SharedPreferences ({@link #preferences}, with
 * the application context in {@link #appContext}; GlobalApp sets both), toasts, image loading,
 * JPEG saving, display metrics and string checks.
 */
public final class AppPrefs {
    /**
     * Null until set; every get or put before then throws NullPointerException.
     */
    public static SharedPreferences preferences;
    public static Context appContext;

    private AppPrefs() {
    }

    /**
     * The default comes back when the key is missing; a key stored with another type throws
     * ClassCastException.
     */
    public static String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Stores whether location updates are being requested (LocationUpdatesService reads it back). */
    public static void setRequestingLocationUpdates(Context context, boolean requesting) {
        // Reaches the default preferences through the given context rather than the static field,
        // so it does not depend on preferences having been set.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("requesting_location_updates", requesting).apply();
    }

    /** True when the text is null or empty. */
    public static boolean isEmpty(String text) {
        // Whitespace counts as text: a single space returns false.
        return text == null || text.length() == 0;
    }

    /** The device's language code, such as "en" or "vi". */
    public static String getLanguageCode() {
        // Only the language part of the default locale is kept and the country is dropped, so
        // en_US and en_GB both give en.
        return Locale.getDefault().getLanguage();
    }

    /** Shows a short toast with a string resource. */
    public static void showMessage(int resId) {
        // Uses the application context, so it needs appContext set but no activity.
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }

    /** The screen's display metrics. */
    public static DisplayMetrics getDisplayMetrics() {
        // System resources give the whole device's metrics, not those of an activity or a window.
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Writes the bitmap to path as a JPEG, making the folders it needs. */
    public static void saveJpeg(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // A bare file name has no parent and skips this step, and an existing parent is left as it
        // is. When mkdirs fails on a missing parent, the method stops before any file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        // The stream closes even when compress fails or throws. Quality 100 is the highest JPEG
        // setting, and an existing file at path is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Cannot write " + path);
            }
        }
    }

    /** Loads an image address (file:///android_asset/... and the like) into the view. */
    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads a drawable resource into the view. */
    public static void loadImage(Context context, ImageView view, int drawableRes) {
        // Only this overload skips null arguments; the others pass them on to Glide.
        if (context == null || view == null) return;
        Glide.with(context).load(drawableRes).into(view);
    }

    /** Loads an image address into the view, with a placeholder and an error image. */
    public static void loadImage(Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Opens an address. */
    public static void openUrl(Activity activity, String url) {
        // Throws ActivityNotFoundException when no app handles the address; nothing here catches
        // it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the app's store page. */
    public static void openAppPage(Context context, String packageName) {
        NetworkUtils.getInstance().openStorePage(context, packageName);
    }

    /** Opens the app's store page for a rating. */
    public static void rateApp(Activity activity, String packageName) {
        // Same as openAppPage; no separate rating screen is opened.
        openAppPage(activity, packageName);
    }

    /** Parses an Advertisement from JSON; null when the text is not one. */
    public static Advertisement getAdvertisement(String json) {
        try {
            // Gson gives null for null or empty text too, so null covers both missing and
            // malformed input. JsonSyntaxException is a JsonParseException and lands in the catch.
            return new Gson().fromJson(json, Advertisement.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Inflates the large Facebook native ad layout, not attached. */
    public static RelativeLayout inflateFacebookNativeAdView(Activity activity) {
        // No parent is given, so layout params from the layout's root apply only once the caller
        // adds the view. The cast expects the root to be a RelativeLayout.
        return (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_advanced_layout_300dp, null);
    }

    /** Inflates the large AdMob native ad layout, not attached. */
    public static UnifiedNativeAdView inflateAdMobNativeAdView(Activity activity) {
        return (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_300dp, null);
    }
}
