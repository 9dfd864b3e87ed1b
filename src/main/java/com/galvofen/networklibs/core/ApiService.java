package com.galvofen.networklibs.core;

import com.galvofen.networklibs.core.model.Advertisement;
import com.galvofen.networklibs.core.model.AppUpdate;
import com.galvofen.networklibs.core.model.Country;
import com.galvofen.networklibs.core.model.Data;
import com.galvofen.networklibs.core.model.ListMoreApp;
import com.galvofen.networklibs.core.model.ListPhotoBackground;
import com.galvofen.networklibs.core.model.MoreAppFullBanner;
import com.galvofen.networklibs.core.model.MoreAppSuggest;
import com.galvofen.networklibs.core.model.ResponseListMusicCloud;
import com.galvofen.networklibs.core.network.NetResponse;

import net.teldara.b_2;
import l.s.f_2;
import l.s.t;
import l.s.x;

/**
 * Each method pairs a fixed relative path, or an address supplied by the caller, with named values
 * such as package_name and locale.
 */
public interface ApiService {

    int ERROR_UNKNOWN = -1;

    enum Request {
        ;
    }

    enum Locale {
        /**
         * Each constant keeps the language code it stands for. The code is readable only inside
         * the enum.
         */
        VN("vi"),
        ENGLISH("en");

        private String mLocale;

        Locale(String mLocale) {
            this.mLocale = mLocale;
        }

        private String getValue() {
            return mLocale;
        }
    }

    /**
     * No path is declared here. The caller passes the address to call as the String argument.
     */
    @f_2
    b_2<String> getLocalISO(@x String localISO);

    @f_2
    b_2<Country> getIpApiLocale(@x String ipapi);

    @f_2("App/API/more_app_suggestion.php")
    b_2<NetResponse<MoreAppSuggest>> getMoreAppSuggest(@t("locale") String str);

    @f_2("App/API/more_app_fullbanner.php")
    b_2<NetResponse<MoreAppFullBanner>> getMoreAppFullBanner(@t("locale") String str);

    @f_2("App/PhotoEditor/Fonts/download_font_packs.php")
    b_2<NetResponse<Data>> getListFontPacks(@t("package_name") String pkg, @t("locale") String locale);

    /**
     * Game calls live under Game/API, while app calls live under App/API.
     */
    @f_2("Game/API/more_game_suggestion.php")
    b_2<NetResponse<MoreAppSuggest>> getMoreGameSuggest(@t("locale") String str);

    /**
     * Like the locale lookups, this takes its address from the caller and only adds the locale.
     */
    @f_2
    b_2<NetResponse<ListPhotoBackground>> getListBackground(@x String url, @t("locale") String locale);

    @f_2
    b_2<NetResponse<Data>> getListSticker(@x String url, @t("locale") String locale);

    @f_2
    b_2<NetResponse<Data>> getListPhotoFrames(@x String url, @t("locale") String locale);

    /**
     * UpdateCheckListener calls this with the activity's package name, and its result goes to
     * UpdateCheckCallback.
     */
    @f_2("App/API/check_update.php")
    b_2<NetResponse<AppUpdate>> getCheckUpdate(@t("package_name") String str, @t("locale") String str2);

    @f_2("Game/API/more_game.php")
    b_2<NetResponse<ListMoreApp>> getListMoreGame(@t("package_name") String str);

    @f_2("App/API/more_app.php")
    b_2<NetResponse<ListMoreApp>> getListMoreApp(@t("package_name") String pkg, @t("locale") String locale);

    /**
     * Same endpoint as getListMoreApp, but with customer=false fixed in the path so every call
     * sends it.
     */
    @f_2("App/API/more_app.php?customer=false")
    b_2<NetResponse<ListMoreApp>> getListMoreFrame(@t("package_name") String pkg, @t("locale") String locale);

    @f_2("App/API/get_ad_navigate.php")
    b_2<NetResponse<Advertisement>> getNavigateAds(@t("package_name") String str);

    @f_2("App/VideoEditor/Audio/video_get_audio.php")
    b_2<NetResponse<ResponseListMusicCloud>> getMusicCloud(@t("locale") String locale);
}
