package com.telvavan.ugou.model;

//运费计算
public class CalcExpressPriceBDData extends BaseModel {

    /**
     * data : {"amount":0,"gslid":0,"provinceCode":0,"weight":0,"expressPrice":0,"firstWeightPrice":0,"freightRule":"string","moreWeightPrice":0,"firstWeight":0,"moreWeight":0,"provinceName":"string","exemptionPostagePrice":"string"}
     */

    public DataBean data;

    /**
     * Freight quote. Money and weight are floats, so sums can pick up rounding error, and weights
     * are in grams. exemptionPostagePrice is a string and must be parsed before comparing it with
     * amount. provinceName is empty when provinceCode is 0.
     */
    public static class DataBean {
        /**
         * amount : 0
         * gslid : 0
         * provinceCode : 0
         * weight : 0
         * expressPrice : 0
         * firstWeightPrice : 0
         * freightRule : string
         * moreWeightPrice : 0
         * firstWeight : 0
         * moreWeight : 0
         * provinceName : string
         * exemptionPostagePrice : string
         */


        //商品总金额（已减立减优惠）（单位：元）
        public float amount;

        //商家分类id
        public int gslid;

        //默认地址省编号（若未设置地址，则为0）
        public int provinceCode;

        //商品总重量（g）
        public float weight;

        //预计运费
        public float expressPrice;

        //首重运费
        public float firstWeightPrice;

        //运费计算规则
        public String freightRule;

        //续重运费
        public float moreWeightPrice;

        //首重起步
        public float firstWeight;

        //续重
        public float moreWeight;

        //默认地址省名称（若未设置地址，则为空）
        public String provinceName;

        //免邮价格
        public String exemptionPostagePrice;

    }
}
