/*
 * Holds one sales result under data: a double amount, an int num, and matchContent, ruleContent
 * and ruleType as strings.
 */
package com.telvavan.ugou.model;

public class LoadSalesInfoBean extends BaseModel {
    public Data data;

    public static class Data {
        public double amount;
        public String matchContent;
        public int num;
        public String ruleContent;
        public String ruleType;
    }
}
