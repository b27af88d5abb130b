/*
 * Settings screen whose logic lives in a SettingsViewModel built from both the base and the
 * settings bindings. setContentView must run before initData, because the view model is created
 * there; initData then starts a load and a cache-size update, and onDestroy detaches the view
 * model.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivitySettingBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.SettingsViewModel;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;
    private SettingsViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "设置");
    }

    @Override
    public void initData() {
        viewModel.onNetworkRetry();
        viewModel.updateCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before setContentView has created the view model.
        if (viewModel != null) viewModel.detachView();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_setting, null, false);
        viewModel = new SettingsViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
    }
}
