/*
 * A mutable item of a background list holding a file name, an index and two flags, header and
 * click. Both flags start false, index starts at 0, and nothing here ties the flags to each other
 * or to index.
 */
package com.galvofen.networklibs.core.model;

public class Background {

    private String fileName;

    private int index;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    private boolean isHeader = false;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    private boolean isClick = false;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
