/*
 * Lets the user pick WeChat or Alipay and sends the choice back to the caller. The initial check
 * comes from the "isWenXinChecked" extra, true when absent. Tapping either option writes the
 * boolean back into the same intent, returns RESULT_OK and finishes.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChoosePayMethodBinding;
import com.telvavan.ugou.ui.base.BaseActivity;

/**
 * 选择支付方式界面
 */

public class ChoosePayMethodActivity extends BaseActivity {

    private ChoosePayMethodBinding binding;


    /**
     * The two views are always set to opposite states, so exactly one payment method shows as
     * checked.
     */
    public void setPayMethodChecked(boolean isWenXinChecked) {
        binding.weixinMethodView.setChecked(isWenXinChecked);
        binding.alipayMethodView.setChecked(!isWenXinChecked);
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "选择支付账户");
    }

    @Override
    public void initData() {

        // final so the click listeners can reuse the incoming intent as the result, which returns
        // the caller's other extras unchanged.
        final Intent intent = getIntent();
        boolean isWenXinChecked = intent.getBooleanExtra("isWenXinChecked", true);
        setPayMethodChecked(isWenXinChecked);

        //点击微信支付
        binding.weixinMethodView.setOnChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayMethodChecked(true);
                intent.putExtra("isWenXinChecked", true);
                // The result is set before finish so the caller receives it in onActivityResult.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        //点击支付宝支付
        binding.alipayMethodView.setOnChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay is stored as isWenXinChecked = false; there is no separate Alipay flag.
                setPayMethodChecked(false);
                intent.putExtra("isWenXinChecked", false);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_choose_pay_method, null, false);
        setContentView(binding.getRoot());
    }
}
