/*
 * Lets the user turn sound, ringtone and vibration notifications on or off. initData reads each
 * flag from NotifySettings, ticks the matching checkbox and sets its label to on (已开启) or off
 * (已关闭), and only then attaches the listeners. Each listener writes the new state back to
 * NotifySettings and updates the same label, so the stored flag, the checkbox and the label stay
 * in step.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.widget.CompoundButton;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.NewMessageSettingBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.NotifySettings;

/**
 * 新消息通知Activity
 */

public class NewMessageActivty extends BaseActivity{
    private NewMessageSettingBinding binding;

    /**
     * Each of the three listeners follows the same pattern: store the checked state first, then
     * mirror it in the title text beside that switch.
     */
    private void bindSwitchListeners(){
        binding.cbNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NotifySettings.setSoundNotifyEnabled(true);
                    // The label means on; the else branch sets the off label, the same pair of
                    // texts initData uses.
                    binding.tvNotifyTitle.setText("已开启");
                } else {
                    NotifySettings.setSoundNotifyEnabled(false);
                    binding.tvNotifyTitle.setText("已关闭");
                }
            }
        });

        binding.cbRing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NotifySettings.setRingNotifyEnabled(true);
                    binding.tvRingTitle.setText("已开启");
                } else {
                    NotifySettings.setRingNotifyEnabled(false);
                    binding.tvRingTitle.setText("已关闭");
                }
            }
        });

        binding.cbVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NotifySettings.setVibrateEnabled(true);
                    binding.tvVibrateTitle.setText("已开启");
                } else {
                    NotifySettings.setVibrateEnabled(false);
                    binding.tvVibrateTitle.setText("已关闭");
                }
            }
        });

    }

    /**
     * The title bar comes from the base activity's binding, not from the layout inflated in
     * setContentView.
     */
    @Override
    protected void initViews() {
        //设置actionbar
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "新消息通知");
    }

    /**
     * Relies on setContentView having filled binding. The checkboxes are set before any listener
     * exists, so these setChecked calls cannot fire onCheckedChanged and write the same values
     * straight back to NotifySettings.
     */
    @Override
    public void initData() {
            //设置切换开关状态
            if (NotifySettings.isSoundNotifyEnabled()) {
                binding.tvNotifyTitle.setText("已开启");
                binding.cbNotify.setChecked(true);
            } else {
                binding.tvNotifyTitle.setText("已关闭");
                binding.cbNotify.setChecked(false);
            }
            if (NotifySettings.isRingNotifyEnabled()) {
                binding.tvRingTitle.setText("已开启");
                binding.cbRing.setChecked(true);
            } else {
                binding.tvRingTitle.setText("已关闭");
                binding.cbRing.setChecked(false);
            }
            if (NotifySettings.isVibrateEnabled()) {
                binding.tvVibrateTitle.setText("已开启");
                binding.cbVibrate.setChecked(true);
            } else {
                binding.tvVibrateTitle.setText("已关闭");
                binding.cbVibrate.setChecked(false);
            }
            //设置监听器
            bindSwitchListeners();

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activty_newmessage, null, false);
        setContentView(binding.getRoot());
    }
}
