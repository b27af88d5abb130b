package com.telvavan.ugou.model;

/**
 * Response of the custom page call; apiCacheValue is the cache key it was kept under.
 */
public class PageDataBean extends BaseModel {
    private DataBean data;
    public String apiCacheValue;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
