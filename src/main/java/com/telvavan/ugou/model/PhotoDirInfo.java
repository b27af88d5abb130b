/*
 * Describes one picture folder with its id, its name, the path of a first picture, its picture
 * count and a userOtherPicSoft flag. Unlike most model classes here it does not extend BaseModel,
 * and it only stores what its setters are given.
 */
package com.telvavan.ugou.model;

/**
 * A picture folder of the device.
 */
public class PhotoDirInfo {
    private String dirId;
    private String dirName;
    private String firstPicPath;
    /**
     * An int, so a folder whose count was never set reads 0 pictures.
     */
    private int picCount;
    private boolean userOtherPicSoft;

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public boolean isUserOtherPicSoft() {
        return userOtherPicSoft;
    }

    public void setUserOtherPicSoft(boolean userOtherPicSoft) {
        this.userOtherPicSoft = userOtherPicSoft;
    }
}
