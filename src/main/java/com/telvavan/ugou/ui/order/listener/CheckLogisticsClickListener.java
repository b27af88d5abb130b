/*
 * Opens CheckLogisticsActivity for one order, passing the order id fixed at construction under the
 * key "odid".
 */
package com.telvavan.ugou.ui.order.listener;

import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.utils.ActivityUtils;

/**
 * 查看物流 of one order.
 */
public class CheckLogisticsClickListener implements View.OnClickListener {
    private int odid;

    public CheckLogisticsClickListener(int odid) {
        this.odid = odid;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The key must match what CheckLogisticsActivity reads.
        bundle.putInt("odid", odid);
        ActivityUtils.startActivity(CheckLogisticsActivity.class, bundle);
    }
}
