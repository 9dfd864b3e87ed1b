/*
 * The payload of the background-list call, holding root and thumbnail folder strings next to a
 * list of Background items, each with its own file name and index. All three fields start null.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

public class ListPhotoBackground {

    private String rootFolder;

    private String thumbFolder;

    private List<Background> listBackground;

    public List<Background> getListBackground() {
        return listBackground;
    }

    public String getRootFolder() {
        return rootFolder;
    }

    public String getThumbFolder() {
        return thumbFolder;
    }

    public void setListBackground(List<Background> listBackground) {
        this.listBackground = listBackground;
    }

    public void setRootFolder(String rootFolder) {
        this.rootFolder = rootFolder;
    }

    public void setThumbFolder(String thumbFolder) {
        this.thumbFolder = thumbFolder;
    }
}
