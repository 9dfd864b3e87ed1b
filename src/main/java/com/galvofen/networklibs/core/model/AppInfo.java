/*
 * A read-only holder with no setters and no constructor, so every field keeps its default of 0 or
 * null unless the parser fills it. forceUpdate is text rather than a boolean, so callers compare
 * its string.
 */
package com.galvofen.networklibs.core.model;

/**
 * An app's latest release: its versionCode, whether the update is forced ("yes"), the update text
 * in Vietnamese and English, and an address to open instead of the store page (empty for none).
 */
public class AppInfo {

    private int versionCode;

    private String forceUpdate;

    private String updateVi;

    private String updateEn;

    private String urlSwitch;

    public int getVersionCode() {
        return versionCode;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateVi() {
        return updateVi;
    }

    public String getUpdateEn() {
        return updateEn;
    }

    public String getUrlSwitch() {
        return urlSwitch;
    }
}
