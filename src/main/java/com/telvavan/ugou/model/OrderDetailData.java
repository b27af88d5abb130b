/*
 * Holds the detail of a single order in one `myOrderData` field of type MyOrderDetail, exposed
 * through a getter and setter with no checks or conversion.
 */
package com.telvavan.ugou.model;

public class OrderDetailData extends BaseModel {

    /**
     * myOrderData : {"odid":50000670,"notes":null,"freight":0.01,"rebate":0,"createTime":1465546872000,"orderGoodsDatas":[{"mebid":100009258,"groupNumber":null,"godsid":51,"exchangeStatus":0,"judge":false,"osaid":0,"judgeStatus":0,"buycount":1,"balance":3992,"judgeImage":null,"judgeContent":null,"isGift":0,"id":50000827,"phone":null,"goodsName":"跑步机家用","state":1,"viplevel":0,"isPreferential":0,"judgeGrade":null,"expressnum":null,"original":6011,"masterRole":1,"goodsCount":1,"originalprice":100.11,"loser":0,"surplus":0,"goodsModelDatas":[{"godsid":51,"property":"颜色,大小18x2,18x2","type":1,"count":2,"id":1101}],"comsion":0,"comsionFirst":0,"mebidagent":0,"modelPropertyNames":[],"surplusFirst":0,"isagent":0,"groupstate":null,"mebidLeader":0,"goodsProperties":[],"mebidTimer":100009030,"goodsPrice":88,"balanceFirst":0,"exprice":100.11,"giftpic":null,"propertiesStr":"颜色,大小18x2,18x2","level":0,"commissionFirst":0,"singleAmountPrice":100,"goodsAmountPrice":100,"commission":20,"image":""}],"mebidJob":100009258,"paymentCode":"ALIPAY@ZHI"}
     */

    private MyOrderDetail myOrderData;

    /**
     * Returns the field as stored, which is null until setMyOrderData is called, so callers should
     * check it before reading the nested order fields.
     */
    public MyOrderDetail getMyOrderData() {
        return myOrderData;
    }

    /**
     * No copy is made; the object passed in is the same one getMyOrderData later returns.
     */
    public void setMyOrderData(MyOrderDetail myOrderData) {
        this.myOrderData = myOrderData;
    }
}
