/*
 * Holds only the nested appInfo, which stays null when the answer lacks it.
 */
package com.galvofen.networklibs.core.model;

/**
 * Answer of check_update.php: the latest release of the asked app.
 */
public class AppUpdate {

    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
