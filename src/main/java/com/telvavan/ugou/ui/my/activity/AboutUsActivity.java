/*
 * Shows the about screen with the installed version name, a check-for-updates row and two further
 * rows. setContentView inflates the layout and wires the click listeners on the three rows,
 * initViews sets the header with a back arrow, and initData fills in the version text, so the
 * binding must be inflated before initData runs.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.AboutUsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ToastUtils;

import org.garrotra.framework.updatepluginlib.UpdateBuilder;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    private AboutUsBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "关于我们");
    }

    private void initListeners() {
        binding.tvProtocol.setOnClickListener(this);
        binding.tvUpdate.setOnClickListener(this);
        binding.tvUpdateLog.setOnClickListener(this);
    }

    @Override
    public void initData() {
        binding.tvVersion.setText(CommonUtils.getVersionName());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Only the update row starts real work, handing this
        // activity to UpdateBuilder, while the log and agreement rows just show a toast and any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.activity_aboutus_uptate: //检查更新
                UpdateBuilder.create().check(this);
                break;
            case R.id.activity_aboutus_uptatelog: //更新日志
                ToastUtils.showLongToast("点击了更新日志");
                break;
            case R.id.activity_aboutus_protocol: //用户协议
                ToastUtils.showLongToast("点击了协议");
                break;
            default:
                break;
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activty_aboutus, null, false);
        setContentView(binding.getRoot());
        initListeners();
    }
}
