/*
 * General response holder, not a BaseModel, with an int errcode.
 */
package com.telvavan.ugou.model;

public class CommonBean {
    public int errcode;
    public String apiCacheValue;
    public Data data;

    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing CommonBean.
     */
    public class Data {
        public String url;
        public String imgUri;//客服图片 (getServiceImage)
        public MaioneInfoBean.Data.MaioneAgentInfo maioneAgentInfo;//设置地址后的申请 (setMaioneAddress)
    }
}
