/*
 * Red packet account screen that reads the bonus passed by the caller and shows the red packet
 * layout under a title bar with a back arrow.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RedpacketBinding;
import com.telvavan.ugou.ui.base.BaseActivity;

/**
 * 红包账户界面
 */
public class RedPacketActivity extends BaseActivity {
    public String bonus;
    private RedpacketBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "红包账户");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setContentView() {

        // The bonus is read from the launching intent's extras before the layout is inflated and
        // set as content.
        bonus = getIntent().getExtras().getString("bonus");
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_redpacket, null, false);
        setContentView(binding.getRoot());

    }

}
