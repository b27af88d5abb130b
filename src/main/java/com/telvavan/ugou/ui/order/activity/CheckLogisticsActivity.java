/*
 * Loads logistics data through LogisticsViewModel for either the odid or the osaid extra of the
 * starting intent, after binding the view model to the inflated layout.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.CheckLogisticsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.LogisticsViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

public class CheckLogisticsActivity extends BaseActivity {
    private CheckLogisticsBinding logisticsBinding;
    private LogisticsViewModel logisticsViewModel;

    @Override
    public BaseViewModel createViewModel() {
        this.logisticsViewModel = new LogisticsViewModel(getViewBinding());
        return this.logisticsViewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "查看物流");
    }

    @Override
    public void initData() {
        int odid = getIntent().getIntExtra("odid", 0);
        int osaid = getIntent().getIntExtra("osaid", 0);
        LogUtils.debug("odid===>" + odid);
        LogUtils.debug("osaid===>" + osaid);
        // The binding gets the view model before any query starts.
        this.logisticsBinding.setViewModel(this.logisticsViewModel);
        // odid takes precedence when both ids are set, and only the odid query also sends the
        // login token. If both ids are 0, nothing is requested.
        if (odid != 0) {
            this.logisticsViewModel.queryLogistics(odid, CommonUtils.getToken());
        } else if (osaid != 0) {
            this.logisticsViewModel.loadLogistics(osaid);
        }
    }

    @Override
    public void setContentView() {
        this.logisticsBinding = (CheckLogisticsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_check_logistics, null, false);
        setContentView(this.logisticsBinding.getRoot());
    }
}
