/*
 * Opens RefundServiceActivity, passing the after-sale record id as "osaid" and the order status as
 * "orderStatus".
 */
package com.telvavan.ugou.ui.order.listener;

import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.ui.order.activity.RefundServiceActivity;
import com.telvavan.ugou.utils.ActivityUtils;

/**
 * 再次申请 an after-sale service for the record osaid.
 */
public class RefundServiceClickListener implements View.OnClickListener {
    private int osaid;
    private int orderStatus;

    public RefundServiceClickListener(int osaid, int orderStatus) {
        this.osaid = osaid;
        this.orderStatus = orderStatus;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("osaid", osaid);
        // Both keys must match what RefundServiceActivity reads. The values are fixed at
        // construction, so a row whose status changes needs a new listener.
        bundle.putInt("orderStatus", orderStatus);
        ActivityUtils.startActivity(RefundServiceActivity.class, bundle);
    }
}
