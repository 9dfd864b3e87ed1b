package b.c.b.b.h.a;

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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.draromex.digital.compass.R;
import com.galvofen.networklibs.core.model.Advertisement;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import ads.core.handler.NetworkUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app's own helpers, merged into one class: preferences on the default SharedPreferences
 * ({@link #f}, with the application context in {@link #g}; GlobalApp sets both), toasts, image
 * loading, JPEG saving, display metrics and string checks.
 */
public final class i0 {
    public static SharedPreferences f;
    public static Context g;

    private i0() {
    }

    /** Preferences: getString. */
    public static String Y(String key, String def) {
        return f.getString(key, def);
    }

    /** Preferences: putString. */
    public static void y0(String key, String value) {
        f.edit().putString(key, value).apply();
    }

    /** Preferences: getBoolean. */
    public static boolean K(String key, boolean def) {
        return f.getBoolean(key, def);
    }

    /** Preferences: putBoolean. */
    public static void w0(String key, boolean value) {
        f.edit().putBoolean(key, value).apply();
    }

    /** Preferences: getInt. */
    public static int W(String key, int def) {
        return f.getInt(key, def);
    }

    /** Preferences: putInt. */
    public static void x0(String key, int value) {
        f.edit().putInt(key, value).apply();
    }

    /** Stores whether location updates are being requested (LocationUpdatesService reads it back). */
    public static void J0(Context context, boolean requesting) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("requesting_location_updates", requesting).apply();
    }

    /** True when the text is null or empty. */
    public static boolean e0(String text) {
        return text == null || text.length() == 0;
    }

    /** The device's language code, such as "en" or "vi". */
    public static String R() {
        return Locale.getDefault().getLanguage();
    }

    /** Shows a short toast with a string resource. */
    public static void K0(int resId) {
        Toast.makeText(g, resId, Toast.LENGTH_SHORT).show();
    }

    /** The screen's display metrics. */
    public static DisplayMetrics S() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** A colour resource's value. */
    public static int M(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Writes the bitmap to path as a JPEG, making the folders it needs. */
    public static void G0(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Cannot write " + path);
            }
        }
    }

    /** Loads an image address (file:///android_asset/... and the like) into the view. */
    public static void z(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads a drawable resource into the view. */
    public static void x(Context context, ImageView view, int drawableRes) {
        if (context == null || view == null) return;
        Glide.with(context).load(drawableRes).into(view);
    }

    /** Loads an image address into the view, with a placeholder and an error image. */
    public static void y(Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Stops a global-layout listener. */
    public static void B0(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Opens an address. */
    public static void q0(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens an app's store page. */
    public static void r0(Activity activity, String packageName) {
        NetworkUtils.getInstance().openStorePage(activity, packageName);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Parses an Advertisement from JSON; null when the text is not one. */
    public static Advertisement J(String json) {
        try {
            return new Gson().fromJson(json, Advertisement.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Inflates the large Facebook native ad layout, not attached. */
    public static RelativeLayout I(Activity activity) {
        return (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_advanced_layout_300dp, null);
    }

    /** Inflates the large AdMob native ad layout, not attached. */
    public static UnifiedNativeAdView U(Activity activity) {
        return (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_300dp, null);
    }

    /** CameraUpdateFactory.newLatLngZoom(latLng, zoom). */
    public static CameraUpdate p0(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}
