/*
 * Models a single entry of the list in the sample below, with one field per key, each private with
 * a getter and setter and no logic.
 */
package com.telvavan.ugou.model;

public class PageColumnDatasBean extends BaseModel {

    /**
    *     pageColumnDatas: { "list": [{ "createTime":1466335426000, "name":"热卖单品", "enableImmediately":1, "pid":2, "pcid":26, "order":0,"sourceId":0,"usingTime":0,"status":1 }, { "createTime":1466335452000, "name":"潮流服饰", "enableImmediately":1, "pid":2, "pcid":29, "order":0,"sourceId":0,"usingTime":0,"status":1 }] }
    */

    private int pid;
    private String name;
    /**
     * order is an int that defaults to 0; both sample entries use 0, so order alone does not tell
     * them apart, while pcid (26 and 29) does.
     */
    private int order;
    /**
     * Held as a String although the sample sends a bare number, so any parsing into a time happens
     * outside this class.
     */
    private String createTime;
    private int pcid;
    /**
     * enableImmediately and status are ints, not booleans; the sample sets both to 1, and nothing
     * here limits them to 0 or 1.
     */
    private int enableImmediately;
    private int status;
    private int sourceId;
    /**
     * Like createTime, this is a String, while the sample gives it a bare 0.
     */
    private String usingTime;

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPcid() {
        return pcid;
    }

    public int getEnableImmediately() {
        return enableImmediately;
    }

    public int getStatus() {
        return status;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getUsingTime() {
        return usingTime;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPcid(int pcid) {
        this.pcid = pcid;
    }

    public void setEnableImmediately(int enableImmediately) {
        this.enableImmediately = enableImmediately;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setUsingTime(String usingTime) {
        this.usingTime = usingTime;
    }

}
