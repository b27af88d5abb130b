/*
 * Holds one page of OrderList items with only a lastPage flag, and no page number or totals as
 * Page and FootprintsPage carry.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderDatasBean extends BaseModel {
    private List<OrderList> list;
    private boolean lastPage;

    public List<OrderList> getList() {
        return list;
    }

    public void setList(List<OrderList> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
