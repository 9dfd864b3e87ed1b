/*
 * A Serializable holder for one promoted app: name, package name, image URL and target URL. It has
 * plain getters and setters and no validation. Being Serializable lets it travel as an Intent or
 * Bundle extra. Every field stays null until set.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;

public class AdsInfo implements Serializable {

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
