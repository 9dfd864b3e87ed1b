/*
 * Offers connectivity checking, Handler-based scheduling of Action callbacks, and opening a store
 * page, all through one lazily created shared instance. getInstance builds that instance on the
 * first call and returns the same object afterwards. Its mainHandler is bound to the Looper of the
 * thread that makes that first call.
 */
package ads.core.handler;

import ads.core.Action;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class NetworkUtils {
    public static NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context activity) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isMobile = false, isWifi = false;

            // A connected entry whose type name is WIFI or MOBILE, ignoring case, makes the result
            // true. Entries of any other type are skipped, and any exception, such as from a null
            // context, yields false.
            NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
            for (NetworkInfo info : networkInfo) {
                if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                    isWifi = true;
                }
                if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                    isMobile = true;
                }
            }

            return isWifi || isMobile;
        } catch (Exception ex) {
            System.err.println(ex.toString());
            return false;
        }
    }

    public final Handler mainHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj must be a non-null Action; the message's what and argument fields are
            // ignored.
            Action callback = (Action) msg.obj;
            callback.execute();
            return true;
        }
    });

    // Similar to javascript.setTimeout()//
    public Handler postDelayed(Action action, long delay) {
        // A new Handler is built on each call and bound to the calling thread's Looper. Returning
        // it lets the caller cancel the pending run with removeMessages(0).
        Handler delayedHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (action != null) {
                    action.execute();
                }
                return true;
            }
        });
        delayedHandler.sendEmptyMessageDelayed(0, delay);
        return delayedHandler;
    }

    public void openStorePage(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (Exception e) {
            // Falls back to the web store page when the market URI cannot be opened; a failure
            // here is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
