package com.telvavan.ugou.model;

public class OrderPayInfoBean extends BaseModel{
    public String apiCacheValue;

    /**
     * data : {"odno":"H201611071541471970606","amount":30.00, 总价
     "ub":26.00,
     "voucher":12.00, 优惠券币码
     "payedUb":0.00, 已支付优惠币
     "payedComsion":14.00, 已支付佣金币
     "payedVoucher":0.00, 已支付优惠券币
     "payedMoney":0.00, 已支付现金
     "payedWallet ":20.00, 已支付钱包币
     "noPayAmount":30.00,未支付金额
     "comsion":14.00}
     */

    public Data data;

    /**
     * All amounts are public doubles with no accessors. noPayAmount is the unpaid part of amount;
     * in the sample both are 30.00.
     */
    public static class Data {
        public String odno;
        public double amount;
        public double ub;
        public double voucher;
        public double comsion;
        public double payedUb;
        public double payedComsion;
        public double payedVoucher;
        public double payedMoney;
        public double payedWallet;
        public double noPayAmount;
    }
}
