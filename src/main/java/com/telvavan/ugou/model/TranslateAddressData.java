/*
 * Holds three int region codes (province, city and district) inside data.
 */
package com.telvavan.ugou.model;

public class TranslateAddressData extends BaseModel {
    public DataBean data;
    public static class DataBean {
        public int provinceCode;
        public int cityCode;
        public int districtCode;
    }
}
