/*
 * Shows the page reached after scanning a shop code. It reads the "fromMebid" extra that
 * ZXingCaptureActivity sets and asks QrCodeViewModel2 to bind that inviter together with the
 * current token. createViewModel must run before initData, which attaches the view model to the
 * layout before calling it.
 */
package com.telvavan.ugou.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ZxingCaptureResultBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.QrCodeViewModel2;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

/**
 * 二维码扫描后的显示界面
 *
 */
public class ZXingCaptureResultActivity extends BaseActivity {
    private ZxingCaptureResultBinding binding;
    private QrCodeViewModel2 qrCodeViewModel;

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_zxing_capture_result, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public BaseViewModel createViewModel() {
        qrCodeViewModel = new QrCodeViewModel2(getViewBinding());
        return qrCodeViewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "加入示例商城");
    }

    @Override
    public void initData() {
        // May be null when the scanned text had no fromMebid parameter; it is passed on unchanged.
        String fromMebid = getIntent().getStringExtra("fromMebid");
        binding.setViewModel(qrCodeViewModel);
        qrCodeViewModel.bindInviter(fromMebid, CommonUtils.getToken());
        // setFlags replaces all paint flags with underline alone, which clears anti-aliasing; the
        // next line turns it back on.
        binding.tvLeftAction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvLeftAction.getPaint().setAntiAlias(true);
    }
}
