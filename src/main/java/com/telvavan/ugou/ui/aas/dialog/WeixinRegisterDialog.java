/*
 * Confirmation dialog that shows a user's login data through data binding and offers cancel and
 * confirm buttons. Both buttons dismiss the dialog; confirm then calls the OnConfirmListener given
 * to setConfirmListener, so a listener has to be set before the user can confirm. show sets the
 * window width to a fixed share of the screen width once the dialog is displayed.
 */
package com.telvavan.ugou.ui.aas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.DialogBindingWechatBinding;
import com.telvavan.ugou.model.UserLoginBean;

public class WeixinRegisterDialog extends Dialog {
    private Context mContext;
    private OnConfirmListener confirmListener;
    private UserLoginBean.UserLoginData loginData;
    private DialogBindingWechatBinding binding;


    public WeixinRegisterDialog(Context context, UserLoginBean.UserLoginData data) {
        super(context, R.style.Theme_Dialog_No_Close);
        this.mContext = context;
        this.loginData = data;
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_binding_wechat, null, false);
        setContentView(binding.getRoot());

        // The data passed to the constructor is bound once here, and no method replaces it later.
        binding.setUserLoginData(loginData);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, then the listener runs, which needs setConfirmListener
                // to have been called.
                dismiss();
                confirmListener.onConfirmClick(view);
            }
        });
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 315/375 of ScreenMetrics.screenWidth. With 1080 this gives 1080 * 315 / 375
        // = 907 pixels. Multiplying before dividing keeps the fraction from being cut to zero by
        // integer division.
        lp.width = ScreenMetrics.screenWidth * 315 / 375;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Callback for the confirm button. It gets the clicked view after the dialog has been
     * dismissed.
     */
    public interface OnConfirmListener {
        void onConfirmClick(View view);
    }
}
