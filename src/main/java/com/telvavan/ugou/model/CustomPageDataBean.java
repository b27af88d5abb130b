/*
 * Holds one custom page's settings: private fields reached through getters and setters, and four
 * public fields (desc, shareImageUrl, showList, shareUrl) with no accessors that callers read and
 * write directly.
 */
package com.telvavan.ugou.model;

public class CustomPageDataBean extends BaseModel {
    /**
     * createTime and usingTime are kept as strings; nothing here parses or validates them.
     */
    private String createTime;
    private int defaultPcid;
    public String desc;
    private boolean hasAddColumn;
    private String name;
    private int pid;
    /**
     * status and statusStr are set separately, so nothing keeps the text in step with the number.
     */
    private int status;
    private String statusStr;
    private String title;
    private String usingTime;
    public String shareImageUrl;
    public boolean showList;
    public String shareUrl;

    public String getCreateTime() {
        return createTime;
    }

    public int getDefaultPcid() {
        return defaultPcid;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTitle() {
        return title;
    }

    public String getUsingTime() {
        return usingTime;
    }

    /**
     * The boolean field hasAddColumn gets the getter name isHasAddColumn, so the field name
     * appears after the is prefix.
     */
    public boolean isHasAddColumn() {
        return hasAddColumn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultPcid(int defaultPcid) {
        this.defaultPcid = defaultPcid;
    }

    public void setHasAddColumn(boolean hasAddColumn) {
        this.hasAddColumn = hasAddColumn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsingTime(String usingTime) {
        this.usingTime = usingTime;
    }
}
