/*
 * Holds the settings for a 'more' entry: a label, an object id and type, a URL and a showMore int,
 * each with a getter and a setter.
 */
package com.telvavan.ugou.model;

public class MoreData extends BaseModel{

    /**
     * moreName : 更多假期好礼
     * objId : 95
     * objType : 20
     * objUrl :
     * showMore : 1
     */

    private String moreName;
    private int objId;
    private int objType;
    private String objUrl;
    /**
     * An int rather than a boolean, as the sample's 1 shows; as a primitive it reads 0 when never
     * set.
     */
    private int showMore;

    public String getMoreName() {
        return moreName;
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

    public int getShowMore() {
        return showMore;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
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

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }
}
