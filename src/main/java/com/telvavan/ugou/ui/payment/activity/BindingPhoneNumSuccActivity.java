/*
 * Confirms a bound phone number, titled "更换手机号" or "绑定手机号" from the
 * "isAccountManagementReplacePhone" extra. initData shows the "phoneNum" extra and posts a
 * PhoneNumEvent carrying the same number on the default EventBus, for any subscriber that shows
 * the number.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PhoneNumSuccBinding;
import com.telvavan.ugou.ui.base.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机号成功界面
 */

public class BindingPhoneNumSuccActivity extends BaseActivity {


    private PhoneNumSuccBinding binding;
    private int isReplacePhone;

    @Override
    protected void initViews() {


        // Only the value 1 selects the replace title; a missing extra gives 0 and the bind title.
        isReplacePhone = getIntent().getIntExtra("isAccountManagementReplacePhone", 0);
        if (isReplacePhone == 1) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "更换手机号");
        } else {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "绑定手机号");
        }

    }

    @Override
    public void initData() {


        String phoneNum = getIntent().getStringExtra("phoneNum");
        // Shows the prefix and the number on two lines.
        binding.phoneNumText.setText("您已绑定手机号\n" + phoneNum);

        // Posted once, when initData runs.
        EventBus.getDefault().post(new PhoneNumEvent(phoneNum));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_phone_num_succ, null, false);
        setContentView(binding.getRoot());
    }

    /**
     * A non-static inner class, so each instance is created inside this activity; the number is
     * exposed as a public field.
     */
    public class PhoneNumEvent {
        public String phoneNum;

        public PhoneNumEvent(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
