/*
 * Shows bills grouped by a BillGroupViewModel for the month and year passed in the starting
 * intent. A back button closes the screen.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityResultBillBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.wealth.BillGroupViewModel;

public class BillResultActivity extends BaseActivity implements View.OnClickListener {

    private ActivityResultBillBinding binding;
    private BillGroupViewModel presenter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        binding.backButton.setOnClickListener(this);

        // The view model gets both the base view binding and this screen's binding.
        presenter = new BillGroupViewModel(getViewBinding(),binding);
        // 配置参数
        presenter.setFilter(getIntent().getIntExtra("month",0),getIntent().getIntExtra("year",0));
        binding.setViewModel(presenter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initData never ran, so it is checked before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_result_bill, null, false);
        setContentView(binding.getRoot());
    }

}
