/*
 * Opens GoodsCommentsActivity for the order id fixed at construction.
 */
package com.telvavan.ugou.ui.order.listener;

import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.ui.order.activity.GoodsCommentsActivity;

/**
 * 商品评分: GoodsCommentsActivity reads the order id under "odId".
 */
public class GoodsCommentsClickListener implements View.OnClickListener {
    private int odid;

    public GoodsCommentsClickListener(int odid) {
        this.odid = odid;
    }

    @Override
    public void onClick(View v) {
        // The Intent is built from the clicked view's context, and that same context starts it,
        // rather than going through ActivityUtils as the other order listeners do.
        Intent intent = new Intent(v.getContext(), GoodsCommentsActivity.class);
        intent.putExtra("odId", odid);
        v.getContext().startActivity(intent);
    }
}
