package app.ads.control;

import partner.admob.AppOpenAdsUtils;

/**
 * use for handler state of show ads
 * -> to prevent open ad app when show full ads
 */
public class AdState {
    public static boolean isShowing;
    public static AdStateCallback adCallback;

    /**
     * The app-open flag is mirrored only while adCallback is set; otherwise only isShowing
     * changes.
     */
    public static void setShowing(boolean value) {
        isShowing = value;
        if (adCallback != null) {
            AppOpenAdsUtils.getInstance().isShowSuppressed = value;
        }
    }
}
