/*
 * Checks the user's current login password before moving on to the screen that sets a new one.
 * onNextStepClick reads and trims the field, rejects empty input and calls verifyOldPassword,
 * which sends the password through CommonUtils.md5 and routes the reply through
 * OldPasswordSuccessAction or OldPasswordErrorAction. When errcode is 200, the plain password goes
 * to SetLoginPasswordActivity in a Bundle and the current activity is finished; otherwise the
 * server's message is shown as a toast.
 */
package com.telvavan.ugou.viewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ChangeLoginPasswordBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.activity.SetLoginPasswordActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OldPasswordViewModel extends ListViewModel<BaseEntity> {

    private Subscription subscription;
    private ChangeLoginPasswordBinding binding;

    public OldPasswordViewModel(ActivityBaseViewBinding activityBaseViewBinding,ChangeLoginPasswordBinding changeLoginPasswordBinding) {
        super(activityBaseViewBinding);
        this.binding = changeLoginPasswordBinding;
    }

    /**
     * 验证旧密码结果回调
     * @param oldPassword
     * @param userLoginBean
     */
    final void onOldPasswordVerified(String oldPassword, UserLoginBean userLoginBean) {

        hideLoading();
        String errcode = userLoginBean.getErrcode();
        // The constant is on the left so a missing errcode does not throw; any other value, null
        // included, takes the message branch.
        if ("200".equals(errcode)) {
            //携带旧密码跳转到设置登录密码页面
            Bundle bundle = new Bundle();
            // The unhashed value is passed on under the key old_password for the next screen.
            bundle.putString("old_password", oldPassword);
            ActivityUtils.startActivity(SetLoginPasswordActivity.class, bundle);
            // Removes this step from the back stack once the next screen has been launched.
            ActivityStack.getCurrentActivity().finish();
        } else {
            ToastUtils.showLongToast(userLoginBean.getData().getErrMsg());
        }
    }
    /**
     * 验证旧密码异常回调
     * @param throwable
     */
    final void onOldPasswordVerifyError(Throwable throwable) {

        hideLoading();
        LogUtils.error("验证旧的登录密码---出错了：" + throwable.getMessage());
    }

    /**
     * 验证旧密码
     * @param oldPassword
     */

    public void verifyOldPassword(String oldPassword) {
        checkNetwork();
        showLoading();
        // Kept so onActivityDestroy can cancel a pending check.
        subscription = ApiClient.create(LoginApi.class).checkOldPassword(CommonUtils.md5(oldPassword, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OldPasswordSuccessAction.create(this, oldPassword), OldPasswordErrorAction.create(this));
    }
    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * @param v
     */
    public void onNextStepClick(View v) {
        // Trimmed first, so input made of spaces alone counts as empty and is rejected with a
        // toast.
        String old_password = binding.passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(old_password)) {
            ToastUtils.showLongToast("原密码不能为空");
        } else {
            verifyOldPassword(old_password);
        }
    }

}
