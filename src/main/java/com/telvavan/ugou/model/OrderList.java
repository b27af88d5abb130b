/*
 * Models one order in a listing: totals, status codes, item count, freight, a store name and the
 * list of OrderGoodData line items. Most fields are private behind getters and setters, while the
 * optional group-buy block `groupMemberData` is a public field of the nested GroupMemberData type.
 * Amounts are doubles, and the status values are plain ints that this class does not interpret.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class OrderList extends BaseModel {

    /**
     * exchangeStatus : 0
     * count : 1
     * total : 0.01
     * status : 1
     * alPayTotal : 0.01
     * payTotal : 0.01
     * freight : 0.0   10  3
     * judgeStatus : 0
     * orderGoodDatas : [{"odgid":50000859,"goodsProperties":null,"goodsCount":1,"goodsName":"测试商品-诚品珐琅彩瓷-古韵金鱼鱼缸","goodsPrice":20,"godsid":31,"propertiesStr":"","exchangeStatus":0,"isGift":0}]
     */

    private int exchangeStatus;
    private int count;
    private double total;
    private int status;
    private double alPayTotal;
    private double payTotal;
    private double freight;
    private int judgeStatus;
    /**
     * The items of this order; null when never set, and the getter returns this same list, not a
     * copy.
     */
    private List<OrderGoodData> orderGoodDatas;
    private int odid;
    private String storeName;
    private int gsclid;  //0官方云仓     1产品线仓库

    /**
     * Public with no accessors, so it is read and set directly; it stays null until assigned.
     */
    public GroupMemberData groupMemberData; //   拼团订单信息   如果存在 说明是拼团订单

    public int getOdid() {
        return odid;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public int getCount() {
        return count;
    }

    public double getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public double getAlPayTotal() {
        return alPayTotal;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public double getFreight() {
        return freight;
    }

    public int getJudgeStatus() {
        return judgeStatus;
    }

    public List<OrderGoodData> getOrderGoodDatas() {
        return orderGoodDatas;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getGsclid() {
        return gsclid;
    }

    public void setOdid(int odid) {
        this.odid = odid;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAlPayTotal(double alPayTotal) {
        this.alPayTotal = alPayTotal;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setJudgeStatus(int judgeStatus) {
        this.judgeStatus = judgeStatus;
    }

    public void setOrderGoodDatas(List<OrderGoodData> orderGoodDatas) {
        this.orderGoodDatas = orderGoodDatas;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setGsclid(int gsclid) {
        this.gsclid = gsclid;
    }

    /**
     * A plain holder with public fields and only the default constructor; because it is a static
     * nested class, it can be created without an OrderList instance.
     */
    public static class GroupMemberData{
        public String imgUrl;
        public long groupId;  //  拼团id
        public long godmoid;
        public String godsName; //  拼团商品名称
        public String desc; //  较长的描述，后期大图通过此字段渲染    格式如下：我要拼    拼团高级   2人成团
        /**
         * groupSize and joinCount are separate ints, and nothing here checks joinCount against
         * groupSize.
         */
        public int groupSize;
        public int joinCount; // 组团人数
        public double groupPrice; // 拼团价格
    }
}
