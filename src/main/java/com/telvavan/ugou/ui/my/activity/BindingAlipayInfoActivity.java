/*
 * Screen for binding an Alipay account. setContentView inflates the layout, initData then builds
 * an AlipayBindViewModel from both the base and content bindings and binds it, and onDestroy
 * detaches it.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBindingAlipayInfoBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.AlipayBindViewModel;

public class BindingAlipayInfoActivity extends BaseActivity {

    private ActivityBindingAlipayInfoBinding binding;

    private AlipayBindViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "绑定支付宝账户");
    }

    @Override
    public void initData() {
        // Relies on setContentView having inflated binding first, since both the view model and
        // setViewModel use it.
        viewModel = new AlipayBindViewModel(getViewBinding(),binding);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_alipay_info,
                null, false);
        setContentView(binding.getRoot());
    }
}
