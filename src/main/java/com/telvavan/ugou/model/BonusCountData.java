/*
 * Holds one count, reached as data.count, through public fields.
 */
package com.telvavan.ugou.model;

public class BonusCountData extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public int count;
    }
}
