/*
 * Describes a title entry. It holds a value and a subtitle, a start and end time, a linked
 * object's id, type and URL, a title type, and styling given both as a template code and as a
 * TitleStyle object. Every member is a plain getter or setter with no checks, so a field that was
 * never set reads back as null, or 0 for ints.
 */
package com.telvavan.ugou.model;

public class TitleData extends BaseModel {

    /**
     * The start and end times are kept as strings; nothing here parses them or checks their order.
     */
    private String endTime;
    private int objId;
    /**
     * objId, objType and objUrl are set independently, and no rule here ties the type to the id or
     * to the URL.
     */
    private int objType;
    private String objUrl;
    private String startTime;
    private String subTitle;
    /**
     * The style code and titleStyle are stored side by side; nothing keeps the two consistent.
     */
    private String templetTitleStyleCode;
    private TitleStyle titleStyle;
    private int titleType;
    private String value;

    public String getEndTime() {
        return endTime;
    }

    public int getObjId() {
        return objId;
    }

    public int getObjType() {
        return objType;
    }

    public String getObjUrl() {
        return objUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTempletTitleStyleCode() {
        return templetTitleStyleCode;
    }

    public TitleStyle getTitleStyle() {
        return titleStyle;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getValue() {
        return value;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setObjUrl(String objUrl) {
        this.objUrl = objUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTempletTitleStyleCode(String templetTitleStyleCode) {
        this.templetTitleStyleCode = templetTitleStyleCode;
    }

    public void setTitleStyle(TitleStyle titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
