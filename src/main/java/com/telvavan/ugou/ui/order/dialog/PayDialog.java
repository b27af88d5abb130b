/*
 * Bottom dialog that asks for the remaining amount by WeChat or Alipay and presses its own pay
 * button after a short countdown unless cancelled. Callers set the listener and the pay info, then
 * call show, which places the window and starts the countdown on the application handler. The pay
 * button only forwards the click to the listener, while the cancel text turns auto-pay off and
 * dismisses.
 */
package com.telvavan.ugou.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.DialogPayBinding;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

public class PayDialog extends Dialog {

    private DialogPayBinding binding;
    private String amount;
    private boolean isWechat;
    private Context mContext;
    /**
     * Must be set before the pay button is clicked, whether by the user or by the countdown, since
     * the click handler calls it without a null check.
     */
    private OnPayClickListener payListener;
    /**
     * Seconds left before the automatic pay click. It is decremented once per tick and is reset
     * to 3 by show.
     */
    private int countdown = 3;
    /**
     * When false, the countdown still runs to zero but no click is made; cancelling sets it false.
     */
    private boolean autoPay = true;

    public interface OnPayClickListener {
        void onPayClick(View v);
    }

    public PayDialog(Context context) {
        super(context, R.style.Theme_Dialog_Base);
        mContext = context;
        init();
    }

    /**
     * 开启自动支付倒计时
     */
    private void startCountdown() {
        // Each tick is posted 1100 ms after the previous one and posts the next. From show, the
        // text therefore reads 2秒 and 1秒, then 0秒 about 3.3 seconds later, when the pay button is
        // clicked.
        UgouApplication.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdown--;
                binding.secondText.setText(countdown + "秒");
                if (countdown == 0) {
                    if (autoPay) {
                        binding.payButton.performClick();
                    }
                } else {
                    startCountdown();
                }
            }
        }, 1100);
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_pay, null, false);

        setContentView(binding.getRoot());

        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.error("去支付");
                payListener.onPayClick(v);
            }
        });
        binding.cancelPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoPay = false;
                dismiss();
            }
        });
    }

    public void setPayListener(OnPayClickListener payListener) {
        this.payListener = payListener;
    }

    public void setAutoPay(boolean autopay) {
        this.autoPay = autopay;
    }

    public void setPayInfo(boolean isWechat, String orderAmount) {

        this.isWechat = isWechat;
        amount = orderAmount;

        String text;
        // Only the payment channel name differs between the two texts. The same text goes to both
        // the bottom label and the pay button.
        if (isWechat) {
            text = "去微信支付余下￥" + CommonUtils.formatDecimal(orderAmount);
        } else {
            text = "去支付宝支付余下￥" + CommonUtils.formatDecimal(orderAmount);
        }
        binding.bottomText.setText(text);
        binding.payButton.setText(text);

        binding.payMoneyText.setText("本次交易还需要支付￥" + CommonUtils.formatDecimal(orderAmount));
    }

    @Override
    public void show() {
        super.show();
        // Stretches the dialog to full width at the bottom of the screen and gives it the popup
        // animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogPopupAnimation);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        //开始计时，设置定时器
        countdown = 3;
        // Resetting here lets a dialog that is shown again count down from 3 once more.
        startCountdown();
    }
}
