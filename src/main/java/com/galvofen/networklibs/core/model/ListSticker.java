/*
 * A Serializable description of one sticker pack: icon, folder, name and image count. totalImage
 * starts at 0 and the strings start null until set, so an unset pack reports zero images.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;

public class ListSticker implements Serializable {

    private String icon;

    private String folder;

    private String name;

    private int totalImage;

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTotalImage() {
        return totalImage;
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

    public void setTotalImage(int totalImage) {
        this.totalImage = totalImage;
    }
}
