/*
 * Describes one photo-frame set: display strings for cover, folder, icon and name, a position, an
 * image count and a list of Define entries. Every member is a plain getter or setter with no
 * checks.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;
import java.util.List;

public class PhotoFrames implements Serializable {

    private String cover;
    private String folder;
    private String icon;
    private String name;
    /**
     * No code here ties this position or totalImage to the size of defines; callers must keep them
     * consistent.
     */
    private int photoFramePosition;

    private int totalImage;
    private List<Define> defines;

    public String getCover() {
        return cover;
    }

    public List<Define> getDefines() {
        return defines;
    }

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getDefines().
     */
    public void setDefines(List<Define> defines) {
        this.defines = defines;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }

    public void setTotalImage(int totalImage) {
        this.totalImage = totalImage;
    }
}
