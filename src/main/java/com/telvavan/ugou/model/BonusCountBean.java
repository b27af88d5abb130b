/*
 * Holds one count in data.count plus an apiCacheValue string, as public fields.
 */
package com.telvavan.ugou.model;

public class BonusCountBean extends BaseModel {

    public Data data;

    public String apiCacheValue;

    public static class Data {
        public int count;
    }
}
