package app.ads.control;

import android.content.Context;

import com.galvofen.networklibs.core.model.Advertisement;
import com.draromex.digital.compass.R;

/**
 * Class quản lý các thiết lập quảng cáo.
 * Bao gồm việc tải ID quảng cáo và tạo đối tượng `Advertisement` mặc định.
 */
public class AdConfig {
    // --- Các ID quảng cáo AdMob ---
    public static String adMobAppId = ""; // ID ứng dụng AdMob
    /**
     * Every ID starts empty and stays empty until loadAdIds runs, so anything read earlier gets
     * empty strings.
     */
    public static String adMobBannerId = ""; // ID banner AdMob
    public static String adMobFullId = ""; // ID full-screen AdMob
    public static String adMobNativeId = ""; // ID native AdMob
    public static String adMobRewardedId = ""; // ID rewarded AdMob
    public static String adMobAppOpenId = ""; // ID app open AdMob

    // --- Các ID quảng cáo Facebook ---
    public static String fbBannerId = ""; // ID banner Facebook
    public static String fbNativeId = ""; // ID native Facebook
    public static String fbFullId = ""; // ID full-screen Facebook
    public static String fbRewardedId = ""; // ID rewarded Facebook
    public static String fbNativeBannerId = ""; // ID native banner Facebook

    /**
     * Tạo đối tượng `Advertisement` mặc định với các ID quảng cáo và cấu hình cơ bản.
     * Được sử dụng khi không có cấu hình được truyền vào.
     *
     * @return Đối tượng `Advertisement` mặc định.
     */
    public static Advertisement createDefaultAdvertisement() {
        // The Facebook IDs are read at call time, so calling this before loadAdIds gives empty
        // IDs. The target country list is an empty string here, while AdManager.initAds sets it to
        // null.
        Advertisement advertisement = new Advertisement();

        // Thiết lập cấu hình cơ bản
        advertisement.setAdMob(true); // Bật quảng cáo AdMob
        advertisement.setFacebook(false); // Tắt quảng cáo Facebook
        advertisement.setTypeAdFirst(false); // Thiết lập loại quảng cáo ưu tiên

        // Gán ID quảng cáo Facebook mặc định
        advertisement.setFbAdsBanner(fbBannerId); // ID banner Facebook
        advertisement.setFbAdsNative(fbNativeId); // ID native Facebook
        advertisement.setFbAdsFull(fbFullId); // ID full-screen Facebook
        advertisement.setFbAdsRewarded(fbRewardedId); // ID rewarded Facebook
        advertisement.setFbAdsNativeBanner(fbNativeBannerId); // ID native banner Facebook

        // Thiết lập thêm các cấu hình khác
        advertisement.setListCountryFacebookTarget(""); // Danh sách quốc gia nhắm mục tiêu

        return advertisement;
    }

    /**
     * Tải các ID quảng cáo từ tài nguyên chuỗi trong ứng dụng.
     *
     * @param context Ngữ cảnh của ứng dụng.
     */
    public static void loadAdIds(Context context) {
        // Gán ID ứng dụng AdMob từ tài nguyên chuỗi
        adMobAppId = context.getString(R.string.admob_ad_app_id);

        // Gán ID quảng cáo AdMob từ tài nguyên chuỗi
        adMobBannerId = context.getString(R.string.id_admob_banner);
        // getString throws Resources.NotFoundException for a missing resource. Any IDs assigned
        // before the failing call keep their new values.
        adMobFullId = context.getString(R.string.id_admob_full);
        adMobNativeId = context.getString(R.string.id_admob_native);
        adMobRewardedId = context.getString(R.string.id_admob_rewarded);
        adMobAppOpenId = context.getString(R.string.id_admob_app_open);

        // Gán ID quảng cáo Facebook từ tài nguyên chuỗi
        fbBannerId = context.getString(R.string.id_facebook_banner);
        fbNativeId = context.getString(R.string.id_facebook_native);
        fbFullId = context.getString(R.string.id_facebook_full);
        fbRewardedId = context.getString(R.string.id_facebook_rewarded);
        fbNativeBannerId = context.getString(R.string.id_facebook_native_banner);
    }
}
