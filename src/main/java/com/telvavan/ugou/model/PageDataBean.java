package com.telvavan.ugou.model;

/**
 * Response of the custom page call; apiCacheValue is the cache key it was kept under.
 */
public class PageDataBean extends BaseModel {
    private DataBean data;
    private String apiCacheValue;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getApiCacheValue() {
        return apiCacheValue;
    }

    public void setApiCacheValue(String apiCacheValue) {
        this.apiCacheValue = apiCacheValue;
    }
}
