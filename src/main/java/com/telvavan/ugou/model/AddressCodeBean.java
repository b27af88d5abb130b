/*
 * Holds address text fields next to a nested ContentData with integer province, city and district
 * codes, all as public fields with no logic.
 */
package com.telvavan.ugou.model;

public class AddressCodeBean extends BaseModel {
    public String apiCacheValue;
    public ContentData data;
    public String address;
    public String city;
    public String distric;
    public String province;


    public static class ContentData {
        public int cityCode;
        public int districtCode;
        public int provinceCode;
    }
}
