/*
 * A Retrofit interface describing the library's HTTP GET calls. Each method returns a Call that
 * the caller runs with execute or enqueue. Methods with a fixed path resolve against the client's
 * base URL, while @Url methods take their URL from the caller. Most replies are wrapped in
 * NetResponse, whose type parameter names the payload model, for example AppUpdate for the update
 * check or ListMoreApp for the app lists.
 */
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

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    int ERROR_UNKNOWN = -1;

    enum Request {
        ;
    }

    /**
     * Pairs each constant with its language code string. getValue is private, so only the enum
     * itself can read it.
     */
    enum Locale {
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
     * getLocalISO returns the raw body as a String rather than a NetResponse.
     */
    @GET
    Call<String> getLocalISO(@Url String localISO);

    @GET
    Call<Country> getIpApiLocale(@Url String ipapi);

    @GET("App/API/more_app_suggestion.php")
    Call<NetResponse<MoreAppSuggest>> getMoreAppSuggest(@Query("locale") String str);

    @GET("App/API/more_app_fullbanner.php")
    Call<NetResponse<MoreAppFullBanner>> getMoreAppFullBanner(@Query("locale") String str);

    @GET("App/PhotoEditor/Fonts/download_font_packs.php")
    Call<NetResponse<Data>> getListFontPacks(@Query("package_name") String pkg, @Query("locale") String locale);

    @GET("Game/API/more_game_suggestion.php")
    Call<NetResponse<MoreAppSuggest>> getMoreGameSuggest(@Query("locale") String str);

    /**
     * The caller's url selects the list, and locale is appended as a query parameter. Retrofit
     * drops a query parameter whose value is null.
     */
    @GET
    Call<NetResponse<ListPhotoBackground>> getListBackground(@Url String url, @Query("locale") String locale);

    @GET
    Call<NetResponse<Data>> getListSticker(@Url String url, @Query("locale") String locale);

    @GET
    Call<NetResponse<Data>> getListPhotoFrames(@Url String url, @Query("locale") String locale);

    /**
     * Takes a package name and a language code as the package_name and locale query values, and
     * returns an AppUpdate payload.
     */
    @GET("App/API/check_update.php")
    Call<NetResponse<AppUpdate>> getCheckUpdate(@Query("package_name") String str, @Query("locale") String str2);

    @GET("Game/API/more_game.php")
    Call<NetResponse<ListMoreApp>> getListMoreGame(@Query("package_name") String str);

    @GET("App/API/more_app.php")
    Call<NetResponse<ListMoreApp>> getListMoreApp(@Query("package_name") String pkg, @Query("locale") String locale);

    /**
     * The path already carries customer=false, and Retrofit appends package_name and locale after
     * it.
     */
    @GET("App/API/more_app.php?customer=false")
    Call<NetResponse<ListMoreApp>> getListMoreFrame(@Query("package_name") String pkg, @Query("locale") String locale);

    @GET("App/API/get_ad_navigate.php")
    Call<NetResponse<Advertisement>> getNavigateAds(@Query("package_name") String str);

    @GET("App/VideoEditor/Audio/video_get_audio.php")
    Call<NetResponse<ResponseListMusicCloud>> getMusicCloud(@Query("locale") String locale);
}
