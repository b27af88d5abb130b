/*
 * Shows the refund-service choice screen. It reads the goods id, the after-sale id and the order
 * status from the launching intent, and hides two options when the status is 2. When an option is
 * tapped, it forwards those values plus a refundtype to ApplyRefundActivity. initData uses the
 * binding that setContentView inflates, so the binding must exist before initData runs or the
 * visibility calls fail.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RefundServiceBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

public class RefundServiceActivity extends BaseActivity {
    private int afterSaleId;  // 这次售后服务表 id
    private int orderDetailGoodsId;
    private int orderStatus;

    private RefundServiceBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(
                RefundServiceActivity.this, "退款服务");

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so absent odgid or osaid values arrive here
        // as 0.
        orderDetailGoodsId = bundle.getInt("odgid");
        afterSaleId = bundle.getInt("osaid");
        // Defaults to -1 rather than 0, so a missing status never matches the check below and all
        // three items stay visible.
        orderStatus = bundle.getInt("orderStatus", -1);  // 该商品订单本身的状态
        if(orderStatus == 2){// 隐藏item1、item3
            binding.item1Container.setVisibility(View.GONE);
            binding.item3Container.setVisibility(View.GONE);
        }

        LogUtils.debug("商品 odgid:" + orderDetailGoodsId);
        LogUtils.debug("商品这次售后服务的 mOsaid:" + afterSaleId);
        LogUtils.debug("商品订单的状态 orderStatus:" + orderStatus);
    }

    /**
     * 选择的是哪种售后服务类型
     */
    public void itemSelect(View view) {
        // Carries forward the three values read in initData unchanged, so the next screen receives
        // the same ids and status.
        Bundle bundle = new Bundle();
        bundle.putInt("odgid", orderDetailGoodsId);
        bundle.putInt("osaid", afterSaleId);
        bundle.putInt("orderStatus", orderStatus);
        // An id other than the three items adds no refundtype key; the next screen is still
        // started, just without that entry.
        switch (view.getId()) {
            case R.id.activity_refundservice_item1:
                bundle.putInt("refundtype", 0);
                break;
            case R.id.activity_refundservice_item2:
                bundle.putInt("refundtype", 1);
                break;
            case R.id.activity_refundservice_item3:
                bundle.putInt("refundtype", 2);
                break;

        }
        ActivityUtils.startActivity(ApplyRefundActivity.class, bundle);
        ActivityUtils.finishActivity();

    }

    @Override
    public void setContentView() {
        // The binding is kept in a field because initData later toggles the item containers
        // through it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_refundservice, null, false);
        setContentView(binding.getRoot());
    }
}
