/*
 * Screen for binding a bank card: setContentView inflates the layout into binding, and initData
 * then wraps the base view binding and this layout binding in a BindBankViewModel. It attaches
 * that model as the layout's presenter and seeds its title with the real_name extra, and onDestroy
 * detaches the model.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAddBankCardBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel;

/**
 * 绑定银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    private ActivityAddBankCardBinding binding;
    private BindBankViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "添加银行卡");
    }

    @Override
    public void initData() {
        viewModel = new BindBankViewModel(getViewBinding(), binding);
        binding.setBankCardPresenter(viewModel);
        // getStringExtra returns null when real_name is absent, and the title then receives that
        // null.
        String realName = getIntent().getStringExtra("real_name");
        viewModel.title.set(realName);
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
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_bank_card, null, false);
        setContentView(binding.getRoot());
    }
}
