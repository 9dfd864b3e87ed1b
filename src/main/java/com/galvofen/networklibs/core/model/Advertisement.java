/*
 * Holds one ad configuration as plain fields with getters and setters and does no checks of its
 * own. Every boolean starts false and every string starts null until something sets it. Being
 * Serializable, an instance can be passed whole wherever Java serialization is used.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;

/**
 * The ad-network configuration the backend and the remote config send (the "navigate ad"): which
 * networks are on, which goes first, the user's country and the Facebook placement ids. Gson
 * reads and writes it by field name.
 */
public class Advertisement implements Serializable {

    /**
     * adMob and facebook are independent switches: the tests set AdMob alone, Facebook alone and
     * both together, and each setting sends requests down a different path.
     */
    private boolean adMob;

    private boolean facebook;

    /** With both networks on, true puts Facebook first. */
    private boolean typeAdFirst;

    private String local;

    private String listCountryFacebookTarget;

    private String fbAdsBanner;

    /**
     * When fbAdsNative is left null, the control-layer test shows the hub using the app's own
     * string resource for the Facebook native id instead.
     */
    private String fbAdsNative;

    private String fbAdsFull;

    private String fbAdsRewarded;

    private String fbAdsNativeBanner;

    public boolean isAdMob() {
        return adMob;
    }

    public void setAdMob(boolean adMob) {
        this.adMob = adMob;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public boolean isTypeAdFirst() {
        return typeAdFirst;
    }

    public void setTypeAdFirst(boolean typeAdFirst) {
        this.typeAdFirst = typeAdFirst;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setListCountryFacebookTarget(String listCountryFacebookTarget) {
        this.listCountryFacebookTarget = listCountryFacebookTarget;
    }

    public String getFbAdsBanner() {
        return fbAdsBanner;
    }

    public void setFbAdsBanner(String fbAdsBanner) {
        this.fbAdsBanner = fbAdsBanner;
    }

    public String getFbAdsNative() {
        return fbAdsNative;
    }

    public void setFbAdsNative(String fbAdsNative) {
        this.fbAdsNative = fbAdsNative;
    }

    public String getFbAdsFull() {
        return fbAdsFull;
    }

    public void setFbAdsFull(String fbAdsFull) {
        this.fbAdsFull = fbAdsFull;
    }

    public String getFbAdsRewarded() {
        return fbAdsRewarded;
    }

    public void setFbAdsRewarded(String fbAdsRewarded) {
        this.fbAdsRewarded = fbAdsRewarded;
    }

    public String getFbAdsNativeBanner() {
        return fbAdsNativeBanner;
    }

    public void setFbAdsNativeBanner(String fbAdsNativeBanner) {
        this.fbAdsNativeBanner = fbAdsNativeBanner;
    }
}
