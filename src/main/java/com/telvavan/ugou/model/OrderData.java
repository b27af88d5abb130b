/*
 * Holds one paged order listing in a single `orderDatas` field of type OrderDatasBean; going by
 * the sample above, that object carries paging counters plus a list of orders, each with its own
 * list of goods.
 */
package com.telvavan.ugou.model;

public class OrderData extends BaseModel {


    /**
     * orderDatas : {"pageSize":10,"totalPage":16,"lastPage":false,"list":[{"odid":50000731,"exchangeStatus":0,"count":1,"total":0.01,"status":1,"alPayTotal":0.01,"payTotal":0.01,"freight":0,"judgeStatus":0,"orderGoodDatas":[{"odgid":50000859,"goodsProperties":null,"goodsCount":1,"goodsName":"测试商品-诚品珐琅彩瓷-古韵金鱼鱼缸","goodsPrice":20,"godsid":31,"propertiesStr":"","exchangeStatus":0,"isGift":0}]}],"pageNumber":1,"firstPage":true,"totalRow":156,"pageSize":10,"totalPage":16,"lastPage":false}
     */

    private OrderDatasBean orderDatas;

    public OrderDatasBean getOrderDatas() {
        return orderDatas;
    }

    public void setOrderDatas(OrderDatasBean orderDatas) {
        this.orderDatas = orderDatas;
    }
}
