/*
 * Shows the detail of one order. The view model is created in setContentView with both bindings,
 * and initData then passes it the intent's odid and the login token.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityOrderDetailBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.OrderDetailViewModel;

public class OrderDetailActivity extends BaseActivity {
    private ActivityOrderDetailBinding orderDetailBinding;
    private OrderDetailViewModel orderDetailViewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "订单详情");
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
        int odid = getIntent().getIntExtra("odid", 0);
        // Runs on every open. A missing odid extra passes 0.
        this.orderDetailViewModel.confirmReceipt(odid, CommonUtils.getToken());
        // Set only after confirmReceipt has been called.
        this.orderDetailViewModel.activity = this;
        // The goods list is made non-focusable.
        this.orderDetailBinding.goodsListView.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against destruction before setContentView has built the view
        // model.
        if (this.orderDetailViewModel != null) {
            this.orderDetailViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        // With SOFT_INPUT_ADJUST_PAN the window pans instead of resizing when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.orderDetailBinding = (ActivityOrderDetailBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_detail, null, false);
        setContentView(this.orderDetailBinding.getRoot());
        // Takes both the base and the detail binding, so it is created only after inflation.
        this.orderDetailViewModel = new OrderDetailViewModel(getViewBinding(), this.orderDetailBinding);
        this.orderDetailBinding.setViewModel(this.orderDetailViewModel);
    }
}
