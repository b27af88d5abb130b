/*
 * Bottom-docked dialog for entering a payment password. When the grid input is full, the password
 * is hashed with SHA-256. The hash is sent with the session token and the current payType to
 * PayPwdViewModel for verification, and the result goes on to the PayResultCallback. Callers fill
 * the header with showPaymentDetail, showPaymentList or showMessage, where the first two also set
 * payType. They must call setCallback before a verification result arrives. On detach, the view
 * model is handed the optional loader to reset.
 */
package com.telvavan.ugou.ui.payment.password;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.InputPasswordDialogBinding;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.PayPwdViewModel;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

/**
 * 密码输入框
 */
public class PayPasswordDialog extends Dialog implements PayPwdViewModel.PayPwdCallback {
    private Context mContext;
    private InputPasswordDialogBinding binding;
    /**
     * 0 until showPaymentDetail or showPaymentList sets it; showMessage leaves it as it was, and
     * whatever value it holds is sent with the next verification.
     */
    private int payType;
    private PayResultCallback callback;
    /**
     * Null when the one-argument constructor is used; it is only used in onDetachedFromWindow.
     */
    private LoadingViewModel loader;
    private PayPwdViewModel presenter;

    public PayPasswordDialog(Context context) {
        super(context, R.style.Theme_Dialog_No_Close);
        this.mContext = context;
        init();
    }

    public PayPasswordDialog(Context context, LoadingViewModel loader) {
        super(context, R.style.Theme_Dialog_No_Close);
        this.mContext = context;
        this.loader = loader;
        init();
    }

    private void init() {
        binding = (InputPasswordDialogBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_input_password, null, false);
        setContentView(binding.getRoot());
        // The context must be a BaseActivity, because the view model is built from that activity's
        // view binding.
        presenter = new PayPwdViewModel(((BaseActivity) mContext).getViewBinding(), binding);
        binding.setViewModel(presenter);
        binding.inputPwdEt.setPasswordType(1);
        binding.inputPwdEt.setOnPasswordChangedListener(new GridPasswordView.PasswordInputListener() {
            @Override
            public void onTextChanged(String content) {
            }

            @Override
            public void onInputFinish(String password) {
                // Only the SHA-256 digest is passed on; the typed password is not kept in a field.
                String encryptionPassword = CommonUtils.sha256(password);
                presenter.verifyPayPwd(encryptionPassword, payType, CommonUtils.getToken());
            }
        });
        presenter.setListener(this);
        // 关闭对话框
        binding.inputPwdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the input before dismissing, so a reused dialog opens empty.
                clearPassword();
                dismiss();
            }
        });
    }

    public void setCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 转让
     */
    public void showPaymentDetail(String title, String name, String Info, int payType) {
        binding.inputPwdTransferLayout.setVisibility(View.VISIBLE);
        binding.inputPwdOrderPayLayout.setVisibility(View.GONE);
        binding.inputPwdTitle.setText(title);
        binding.inputPwdMoneyTxt.setText(name);
        binding.inputPwdMoney.setText(Info);
        LogUtils.error("money" + Info);
        this.payType = payType;
    }

    /**
     * 订单
     */
    public void showPaymentList(String title, List<String> info, int payType) {
        binding.inputPwdTransferLayout.setVisibility(View.GONE);
        binding.inputPwdOrderPayLayout.setVisibility(View.VISIBLE);
        binding.inputPwdTitle.setText(title);
        // info needs at least three entries, read in order into the vouchers, withdrawal and Ub
        // fields; a shorter list throws IndexOutOfBoundsException.
        binding.inputPwdVouchers.setText(info.get(0));
        binding.inputPwdWithdrawal.setText(info.get(1));
        binding.inputPwdUb.setText(info.get(2));
        this.payType = payType;
    }

    /**
     * Shows only the title, hiding both the transfer and order sections.
     */
    public void showMessage(String title) {
        binding.inputPwdTransferLayout.setVisibility(View.GONE);
        binding.inputPwdOrderPayLayout.setVisibility(View.GONE);
        binding.inputPwdTitle.setText(title);
    }

    @Override
    public void onVerifyFailed(PayPwdBean.PayPwdData data) {
        // setCallback must have been called, or forwarding the result throws NullPointerException.
        callback.onPayPwdFailure(data);
    }

    @Override
    public void onVerifySuccess(PayPwdBean.PayPwdData data) {
        callback.onPayPwdSuccess(data);
    }

    /**
     * 清空输入框
     */
    public void clearPassword() {
        binding.inputPwdEt.clearPassword();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs whenever the dialog leaves the window, including after cancel, so the loader's
        // state is reset on every exit path.
        presenter.resetLoading(loader);
    }

    @Override
    public void show() {
        super.show();
        // Docks the window full-width at the bottom with its content height and the popup
        // animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogPopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Receives the verification outcome; both methods get the data the view model returned.
     */
    public interface PayResultCallback {
        void onPayPwdSuccess(PayPwdBean.PayPwdData data);

        void onPayPwdFailure(PayPwdBean.PayPwdData data);
    }
}
