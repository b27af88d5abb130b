/*
 * A quick phone-login dialog laid over the full window: the user enters a phone number, asks for a
 * code, and submits phone and code. The dialog only checks input; sending the code and logging in
 * are handed to a LoginListener given through setListener, and the caller switches the loading
 * view with showLoading and hideLoading. Tapping the overlay closes the keyboard if it is open and
 * otherwise dismisses the dialog. The static url binding adapter loads bound image URLs with
 * Glide.
 */
package com.telvavan.ugou.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DialogAdvertisement1Binding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.KeyboardUtils;
import com.telvavan.ugou.utils.CommonUtils;

/**
 * -手机快速登陆弹出窗
 */
public class PhoneLoginDialog extends Dialog {

    /**
     * Null until setListener is called; while null, valid send-code and submit taps do nothing.
     */
    private LoginListener listener;
    private Advertisement advertisement;
    private DialogAdvertisement1Binding binding;

    public PhoneLoginDialog(Context context, Advertisement advertisement) {
        super(context, R.style.Theme_Dialog_No_Close1);
        this.advertisement = advertisement;
        init();
    }

    /**
     * Applies to any ImageView bound with the url attribute in a data-binding layout, not only
     * this dialog, and loads with the application context, so the load is not tied to this dialog.
     */
    @BindingAdapter({"url"})
    public static void loadImage(ImageView image, String url) {
        LogUtils.error("Dialog的图片：" + url);
        Glide.with(UgouApplication.getContext()).load(url).into(image);
    }

    /**
     * Returns true only when the decor view height exceeds the visible frame's bottom by more than
     * 200 pixels.
     */
    private boolean isKeyboardVisible() {
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Log.i("PhoneLoginDialog", "screenHeight:" + screenHeight + "   rect.bottom" + rect.bottom);
        // For example, a decor height of 1920 and a visible bottom of 1100 leave 820 pixels, so
        // the keyboard counts as open; a gap of 200 or less counts as closed.
        return screenHeight - rect.bottom > 200;
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_advertisement1, null, false);
        binding.overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the keyboard open, a tap hides it from both fields and leaves the dialog
                // up; with it closed, a tap dismisses the dialog.
                if (isKeyboardVisible()) {
                    KeyboardUtils.hideKeyboardView(binding.phoneEdit);
                    KeyboardUtils.hideKeyboardView(binding.codeEdit);
                } else {
                    dismiss();
                }
            }
        });

        int width = ScreenMetrics.screenWidth * 2 / 3;//设置窗口的宽度

        // The content height is 1.1 times the width plus 0.76 of that again, 1.936 times the
        // width: two thirds of a 1080 screen is 720 wide, which gives 1393 high after truncating
        // 1393.92.
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(width, (int) (width * 1.1 + width * 1.1 * 0.76));
        contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.contentView.setLayoutParams(contentLayoutParams);


        ViewGroup.LayoutParams layoutParams = binding.closeImage.getLayoutParams();
        layoutParams.width = width;
        // The close image is 1.1 times the width high, 792 for a width of 720, matching the first
        // term of the content height above.
        layoutParams.height = (int) (width * 1.1);

        setContentView(binding.getRoot());
        binding.setAdvertisement(advertisement); //  提供数据
        // 发送验证码
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLongToast("请输入手机号");
                } else if (!CommonUtils.containsPattern("^[1]\\d{10}$", (CharSequence) phone)) {
                    ToastUtils.showLongToast("输入手机号码不正确");
                } else {
                    if (listener != null) {
                        KeyboardUtils.hideKeyboardView(binding.phoneEdit);
                        listener.onSendCode(phone, binding.getCodeButton);
                    }
                }

            }
        });
        // 提交验证码
        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneEdit.getText().toString().trim();
                String authCode = binding.codeEdit.getText().toString().trim();
                // Checks run in this order, so with both fields empty only the phone message
                // appears, and the format is checked only after a code is entered.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLongToast("请输入手机号");
                } else if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showLongToast("请输入验证码");
                } else if (!CommonUtils.containsPattern("^[1]\\d{10}$", (CharSequence) phone)) {
                    ToastUtils.showLongToast("输入手机号码不正确");
                } else {
                    if (listener != null) {
                        KeyboardUtils.hideKeyboardView(binding.codeEdit);
                        listener.onLogin(phone, authCode);
                    }
                }
            }
        });
        // 加载动画
        Glide.with(getContext()).load(R.drawable.loading).asGif().into(binding.loadingImage);
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Resize mode shrinks the window when the keyboard opens, and the full-window size with
        // zero decor padding lets the overlay cover the whole window, so taps outside the content
        // reach its listener.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.error("广告对话框消失了");
    }

    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }


    public interface LoginListener {
        /**
         * Receives a phone number that passed the format check, together with the send-code
         * button.
         */
        void onSendCode(String phone, Button button);

        /**
         * Called only with a non-empty code and a phone number that passed the format check.
         */
        void onLogin(String phone, String code);
    }

}
