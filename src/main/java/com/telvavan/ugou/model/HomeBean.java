package com.telvavan.ugou.model;

/**
 * Response of the home page call; apiCacheValue is the cache key it was kept under.
 */
public class HomeBean extends BaseModel {
    private HomeData data;
    public String apiCacheValue;

    public HomeData getData() {
        return data;
    }

    public void setData(HomeData data) {
        this.data = data;
    }
}
