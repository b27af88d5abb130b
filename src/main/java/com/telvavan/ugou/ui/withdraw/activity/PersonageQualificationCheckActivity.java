/*
 * Shows the personal receiving-qualification check screen: setContentView inflates the layout, and
 * initData binds a CustomerServiceViewModel as its item and places a header layout above the
 * account list.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PersonageQualificationCheckBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel;

public class PersonageQualificationCheckActivity extends BaseActivity {
    private PersonageQualificationCheckBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "个人收款资格审核");
    }

    @Override
    public void initData() {
        CustomerServiceViewModel item = new CustomerServiceViewModel(getViewBinding());
        binding.setItem(item);

        View headerView = View.inflate(this, R.layout.header_personage_qualification_check_layout, null);
        // The header is added on each initData call and sits above any rows in the account list.
        binding.accountList.addHeaderView(headerView);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_personage_qualification_check, null, false);
        setContentView(binding.getRoot());
    }
}
