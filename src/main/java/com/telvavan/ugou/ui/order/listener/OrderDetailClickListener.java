package com.telvavan.ugou.ui.order.listener;

import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.model.OrderList;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;

/**
 * Opens the detail of the clicked order; OrderDetailActivity reads "odid", and its goods rows pass
 * "orderStatus" on to the after-sale service choice.
 */
public class OrderDetailClickListener implements View.OnClickListener {
    private OrderList orderList;

    public OrderDetailClickListener(OrderList orderList) {
        this.orderList = orderList;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("odid", orderList.getOdid());
        bundle.putInt("orderStatus", orderList.getStatus());
        ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
    }
}
