/*
 * Screen for sending returned goods back. setContentView builds ReturnGoodsShipViewModel on the
 * inflated binding, initData gives it the after-sale id from the intent and loads the shipping
 * companies, and onDestroy detaches it.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityReturnGoodsSaveBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel;

/**
 *  退回货物界面
 */
public class ReturnGoodsSaveActivity extends BaseActivity{
    private ReturnGoodsShipViewModel saveViewModel;
    private ActivityReturnGoodsSaveBinding binding;
    private int afterSaleId;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(
                ReturnGoodsSaveActivity.this, "退回货物");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing osaid reads as 0 through Bundle.getInt.
        afterSaleId = bundle.getInt("osaid");

        // The id is set before loadShipCompanies, so the view model already holds it when the load
        // begins.
        saveViewModel.setOsaid(afterSaleId);
        saveViewModel.loadShipCompanies();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveViewModel != null) {
            saveViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_returngoods_save, null, false);

        // Created here because initData calls into it and would fail on a null view model if this
        // had not run first.
        saveViewModel = new ReturnGoodsShipViewModel(getViewBinding(), binding, this);
        binding.setViewModel(saveViewModel);
        setContentView(binding.getRoot());
    }
}
