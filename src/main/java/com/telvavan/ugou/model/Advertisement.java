/*
 * Holds the settings of one advertisement: start and end times, an image string, a display time, a
 * target described by objType, objUrl and objId, a style type, a show flag and a show_hz count.
 * Fields are private, with plain getters and setters that store values unchanged, and toString
 * prints all but one of them.
 */
package com.telvavan.ugou.model;

public class Advertisement extends BaseModel {

    /**
     * Start and end times are longs, so values beyond the int range fit; this class fixes no unit
     * for them.
     */
    private long ad_start_time;
    private long ad_end_time;
    private String ad_img;
    private int ad_time;
    private int objType;
    private String objUrl;
    private int objId;
    private int styleType;
    /**
     * show_ad is false on a new instance, and its getter takes the boolean is-prefix as isShow_ad.
     */
    private boolean show_ad;
    private int show_hz;

    public long getAd_start_time() {
        return ad_start_time;
    }

    public void setAd_start_time(long ad_start_time) {
        this.ad_start_time = ad_start_time;
    }

    public long getAd_end_time() {
        return ad_end_time;
    }

    public void setAd_end_time(long ad_end_time) {
        this.ad_end_time = ad_end_time;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public int getAd_time() {
        return ad_time;
    }

    public void setAd_time(int ad_time) {
        this.ad_time = ad_time;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getObjUrl() {
        return objUrl;
    }

    public void setObjUrl(String objUrl) {
        this.objUrl = objUrl;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public boolean isShow_ad() {
        return show_ad;
    }

    public void setShow_ad(boolean show_ad) {
        this.show_ad = show_ad;
    }

    public int getShow_hz() {
        return show_hz;
    }

    public void setShow_hz(int show_hz) {
        this.show_hz = show_hz;
    }
    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    /**
     * styleType is the one field left out of this string.
     */
    @Override
    public String toString() {
        return "Advertisement{" +
                "ad_start_time=" + ad_start_time +
                ", ad_end_time=" + ad_end_time +
                ", ad_img='" + ad_img + '\'' +
                ", ad_time=" + ad_time +
                ", objType=" + objType +
                ", objUrl='" + objUrl + '\'' +
                ", objId=" + objId +
                ", show_ad=" + show_ad +
                ", show_hz=" + show_hz +
                '}';
    }
}
