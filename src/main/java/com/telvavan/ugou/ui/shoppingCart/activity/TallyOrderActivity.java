/*
 * Order confirmation screen. It reads the "godmoids" char sequence from the intent, passes it as a
 * string to ConfirmOrderViewModel and asks it to load the order into the bound layout. The binding
 * is inflated in setContentView and used in initData, so that order is needed. The view model is
 * detached on destroy.
 */
package com.telvavan.ugou.ui.shoppingCart.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.TallyOrderBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.ConfirmOrderViewModel;

/**
 * 确认订单页面
 */
public class TallyOrderActivity extends BaseActivity {
    private CharSequence godMoids;
    private TallyOrderBinding binding;
    private ConfirmOrderViewModel presenter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "结算订单");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_tally_order, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            godMoids = bundle.getCharSequence("godmoids");
        }
        LogUtils.debug("mGodmoids:" + godMoids);
        presenter = new ConfirmOrderViewModel(getViewBinding(), this, binding);
        binding.setViewModel(presenter);
        // The intent must contain "godmoids"; if the extras or the key are missing, godMoids is
        // null and toString() throws NullPointerException.
        presenter.setGodmoids(godMoids.toString());
        presenter.loadOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
