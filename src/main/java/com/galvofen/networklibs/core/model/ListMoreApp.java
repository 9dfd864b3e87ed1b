/*
 * The payload of the more-app calls, holding ad info, app info and the app list. Each field stays
 * null until set, so callers should check before use.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

public class ListMoreApp {

    private AdsInfo adsInfo;

    private AppInfo appInfo;

    private List<MoreApp> listMoreApp;

    public AdsInfo getAdsInfo() {
        return adsInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<MoreApp> getListMoreApp() {
        return listMoreApp;
    }

    public void setAdsInfo(AdsInfo adsInfo) {
        this.adsInfo = adsInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setListMoreApp(List<MoreApp> listMoreApp) {
        this.listMoreApp = listMoreApp;
    }
}
