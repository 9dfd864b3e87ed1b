/*
 * An entry of ListMoreApp's app list with the same four string fields as AdsInfo. Unlike AdsInfo
 * it does not implement Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.galvofen.networklibs.core.model;

public class MoreApp {

    private String name;

    private String packageName;

    private String urlImage;

    private String urlTarget;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlTarget(String urlTarget) {
        this.urlTarget = urlTarget;
    }
}
