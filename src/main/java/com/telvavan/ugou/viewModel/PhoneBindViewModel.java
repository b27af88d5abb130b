/*
 * Drives the phone-number screens of the payment flow: sending SMS codes, verifying a code before
 * setting or resetting the pay password, binding a first phone, and replacing a bound phone. Click
 * handlers read the code and phone from whichever data binding was injected and call one request
 * method. That method runs a PayApi call on the IO scheduler and delivers the reply on the main
 * thread to a small Action1 class, which calls back into a handle or error method here. Handlers
 * hide the loading indicator, then either navigate and finish the screen when errcode is "200" or
 * map failType to a toast. The int mode flags must be set before the clicks they steer.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityAuthenticationBinding;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.PhoneNumberBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.payment.activity.BindingPhoneNumSuccActivity;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindViewModel extends ListViewModel<BaseEntity> {
    /**
     * Set by the hosting screen through setInputBinding; onNextStepClick reads the
     * verification-code field from it, so it must be set before that click.
     */
    private ActivityAuthenticationBinding inputBinding;
    /**
     * Supplies the phone and code fields read by onBindNextClick. It is separate from the
     * constructor's ActivityBaseViewBinding, which goes only to the superclass.
     */
    private PhoneNumberBinding layoutBinding;

    /**
     * Must be set before onVerifyResendClick fires, because that method calls it without a null
     * check.
     */
    private VerifyResendListener verifyResendListener;

    /**
     * Created once in the constructor from ApiClient and shared by every request method.
     */
    private PayApi apiService;

    /**
     * Each request method overwrites this with its new subscription, so onActivityDestroy can
     * unsubscribe only the latest request.
     */
    private Subscription subscription;

    /**
     * Only the value 1 is tested, in onNextStepClick; any other value routes to the set-password
     * verification.
     */
    private int forgetPayPwd; //是否是忘记支付密码,1是
    /**
     * Read in handleBindPhoneVerified; any value other than 1 opens SetPayPwdActivity instead.
     */
    private int bindMode; //绑定手机号的模式,1表示绑定成功后进入绑定成功页面
    /**
     * Read in onBindNextClick, where 1 routes to changePhone, and forwarded to the success screen
     * under isAccountManagementReplacePhone.
     */
    private int replacePhone; //是否是换绑手机号,1是

    public ObservableField<String> hintText = new ObservableField<>();

    /**
     * The two screen bindings that the click handlers use are not passed here; they are injected
     * later through the setters.
     */
    public PhoneBindViewModel(ActivityBaseViewBinding layoutBinding) {
        super(layoutBinding);
        this.apiService = ApiClient.create(PayApi.class);
    }

    /**
     * Implemented by the host to handle the resend-code click forwarded by onVerifyResendClick.
     */
    public interface VerifyResendListener {
        void onVerifyResendClick(View view);
    }

    public ActivityAuthenticationBinding getInputBinding() {
        return inputBinding;
    }

    public PhoneNumberBinding getLayoutBinding() {
        return layoutBinding;
    }

    public void setInputBinding(ActivityAuthenticationBinding inputBinding) {
        this.inputBinding = inputBinding;
    }

    public void setLayoutBinding(PhoneNumberBinding layoutBinding) {
        this.layoutBinding = layoutBinding;
    }

    public void setVerifyResendListener(VerifyResendListener listener) {
        verifyResendListener = listener;
    }

    /**
     * Delegates to the registered listener and throws NullPointerException if
     * setVerifyResendListener has not been called.
     */
    public void onVerifyResendClick(View view) {
        verifyResendListener.onVerifyResendClick(view);
    }

    public void setForgetPayPwd(int forgetPayPwd) {
        this.forgetPayPwd = forgetPayPwd;
    }

    public void setBindMode(int bindMode) {
        this.bindMode = bindMode;
    }

    public int getForgetPayPwd() {
        return forgetPayPwd;
    }

    public int getBindMode() {
        return bindMode;
    }

    public void setReplacePhone(int replacePhone) {
        this.replacePhone = replacePhone;
    }

    public int getReplacePhone() {
        return replacePhone;
    }

    public void onNextStepClick(View view) {
        //已绑定手机号码,点击下一步
        LogUtils.error("已绑定手机号码的下一步的点击事件");
        // Trimmed so surrounding spaces do not reach the server; an empty field is still sent as
        // an empty code.
        String verifyNum = inputBinding.etVerificationCode.getText().toString().trim();
        // Example: forgetPayPwd 1 calls verifyForgetPayPwdCode; 0 or any other value calls
        // verifySetPayPwdCode. Both calls send the stored token.
        if (getForgetPayPwd() == 1) {
            verifyForgetPayPwdCode(verifyNum, CommonUtils.getToken());
        } else {
            verifySetPayPwdCode(verifyNum, CommonUtils.getToken());
        }
    }

    public void onBindNextClick(View view) {
        //未绑定手机号码,点击下一步
        LogUtils.error("需要绑定手机号码的下一步的点击事件");
        // Both fields come from layoutBinding, so setLayoutBinding must have run first;
        // inputBinding is not used on this path.
        String phoneNum = getLayoutBinding().phoneEdit.getText().toString().trim();
        String verifyNum = getLayoutBinding().verificationCodeEdit.getText().toString().trim();
        //判断是哪种类型的下一步
        if (getReplacePhone() == 1) {
            //换绑手机号
            changePhone(verifyNum, phoneNum, CommonUtils.getToken());
            // The return keeps a replace-phone request from also running verifyBindPhone.
            return;
        }
        verifyBindPhone(verifyNum, phoneNum);
    }

    /**
     * Verifies a forget-password SMS code; the reply reaches handleVerifyForgetPayPwdCode and a
     * failure reaches onVerifyForgetPayPwdCodeError.
     */
    public void verifyForgetPayPwdCode(String verifyNum, String token) {
        checkNetwork();
        showLoading();
        // The request runs on the IO scheduler and the result is observed on the Android main
        // thread, so the handlers can show toasts and start activities directly.
        subscription = apiService.testRebuildPayPwdSms(verifyNum, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyForgetPayPwdCodeSuccessAction.create(this), VerifyForgetPayPwdCodeErrorAction.create(this));
    }

    /**
     * Runs on the main thread with the server reply. hideLoading comes first so the indicator
     * clears on every outcome.
     */
    final void handleVerifyForgetPayPwdCode(PayPwdBean data) {
        hideLoading();
        String errcode = data.getErrcode();
        // Compared as a string; "200" is the only success value, and a null errcode counts as
        // failure because the literal is on the left.
        if ("200".equals(errcode)) {
            //跳转到设置支付密码的页面
            Bundle bundle = new Bundle();
            // Tells SetPayPwdActivity which flow it is in; when reached through onNextStepClick,
            // this value is 1.
            bundle.putInt("forgetPayPwd", getForgetPayPwd());
            ActivityUtils.startActivity(SetPayPwdActivity.class, bundle);
            //移除当前Activity
            ActivityStack.getCurrentActivity().finish();
        } else {
            // failType -1 reports a wrong code and -2 too many wrong attempts; any other value
            // shows no toast.
            switch (data.getData().getFailType()) {
                case -1:
                    ToastUtils.showShortToast("验证码错误,请重试");
                    break;
                case -2:
                    ToastUtils.showShortToast("验证码输入错误过多，请重新发送验证码");
                    break;
            }
        }
    }

    /**
     * Network or parsing failures end here: the spinner is hidden and the error is only logged,
     * with no message to the user.
     */
    final void onVerifyForgetPayPwdCodeError(Throwable throwable) {
        //验证忘记支付密码的短信验证码,出错了
        hideLoading();
        LogUtils.error( "验证忘记支付密码的短信验证码出错了=" + throwable.getMessage());
    }

    /**
     * Same pattern as verifyForgetPayPwdCode but against the set-password endpoint; results go to
     * handleVerifySetPayPwdCode or onVerifySetPayPwdCodeError.
     */
    public void verifySetPayPwdCode(String verifyNum, String token) {
        checkNetwork();
        showLoading();
        subscription = apiService.testSetMemberRealInfoSms(verifyNum, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifySetPayPwdCodeSuccessAction.create(this), VerifySetPayPwdCodeErrorAction.create(this));
    }

    final void handleVerifySetPayPwdCode(PayPwdBean data) {
        hideLoading();
        String errcode = data.getErrcode();
        // On success SetPayPwdActivity starts with no extras, unlike the forget-password path,
        // which passes forgetPayPwd.
        if ("200".equals(errcode)) {
            //验证成功,跳转到设置支付密码页面
            ActivityUtils.startActivity(SetPayPwdActivity.class);
            //移除当前Activity
            ActivityStack.getCurrentActivity().finish();
        } else {
            // Uses the same failType mapping as the forget-password verification.
            switch (data.getData().getFailType()) {
                case -1:
                    ToastUtils.showShortToast("验证码错误,请重试");
                    break;
                case -2:
                    ToastUtils.showShortToast("验证码输入错误过多，请重新发送验证码");
                    break;
            }
        }
    }

    final void onVerifySetPayPwdCodeError(Throwable throwable) {
        //验证设置支付密码的短信验证码,出错了
        hideLoading();
        LogUtils.error( "验证设置支付密码的短信验证码出错了=" + throwable.getMessage());
    }

    /**
     * Binds a first phone number. phoneNum is captured in the success action so the handler knows
     * which number was submitted.
     */
    public void verifyBindPhone(String verifyCode, String phoneNum) {
        checkNetwork();
        showLoading();
        subscription = apiService.bindPhonenum(verifyCode, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyBindPhoneSuccessAction.create(this, phoneNum), BindPhoneErrorAction.create(this));
    }

    final void handleBindPhoneVerified(String phoneNum, PayPwdBean data) {
        hideLoading();
        String errcode = data.getErrcode();
        // On success the number is stored on the cached user info and posted on the default
        // EventBus as a String, so String subscribers learn the new number before any navigation.
        if ("200".equals(errcode)) {
            //绑定手机号成功,本地保存手机号
            ConfigHub.getInstance().getDataRepository().getUserInfo().setMobile(phoneNum);
            //发送EventBus,通知完成绑定手机号码
            EventBus.getDefault().post(phoneNum);

            //判断成功时,是哪种类型的下一步
            if (getBindMode() == 1) {
                //保存手机号码
                ConfigHub.getInstance().getDataRepository().getUserInfo().setMobile(phoneNum);
                //跳转到绑定手机号码成功界面
                Bundle bundle = new Bundle();
                // Example: bindMode 1 opens BindingPhoneNumSuccActivity with the number under
                // phoneNum; any other value opens SetPayPwdActivity. Both branches finish the
                // current activity.
                bundle.putString("phoneNum", phoneNum);
                ActivityUtils.startActivity(BindingPhoneNumSuccActivity.class, bundle);
                //移除当前Activity
                ActivityStack.getCurrentActivity().finish();
            } else {
                //跳转到设置支付密码
                ActivityUtils.startActivity(SetPayPwdActivity.class);
                //移除当前Activity
                ActivityStack.getCurrentActivity().finish();
            }
        } else {
            // Adds -4, a number already used by another account, to the -1 and -2 code errors;
            // other values show nothing.
            switch (data.getData().getFailType()) {
                case -1:
                    ToastUtils.showShortToast("验证码输入错误，请重试");
                    break;
                case -2:
                    ToastUtils.showShortToast("验证码输入错误过多,请重新发送验证码");
                    break;
                case -4:
                    ToastUtils.showShortToast("手机号已经被使用了");
                    break;
            }
        }
    }

    final void onBindPhoneError(Throwable throwable) {
        //绑定手机号---出错了
        hideLoading();
        LogUtils.error( "绑定手机号---出错了=" + throwable.getMessage());
    }

    /**
     * Replaces an already bound phone. It sends the user token along with the code and the new
     * number, and the success action captures the phone.
     */
    public void changePhone(String code, String phone, String token) {
        checkNetwork();
        showLoading();
        subscription = apiService.bindNewPhonenum(code, phone, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyChangePhoneSuccessAction.create(this, phone), ChangePhoneErrorAction.create(this));
    }

    final void handleChangePhoneVerified(String phoneNum, PayPwdBean data) {
        hideLoading();
        String errcode = data.getErrcode();
        // Stores the new number locally before navigating; unlike first binding, nothing is posted
        // on EventBus.
        if ("200".equals(errcode)) {
            ConfigHub.getInstance().getDataRepository().getUserInfo().setMobile(phoneNum);
            //更改手机号码成功,跳转到绑定成功页面
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", phoneNum);
            // Passes replacePhone so the success screen can tell a replacement from a first
            // binding; when reached through onBindNextClick, it is 1.
            bundle.putInt("isAccountManagementReplacePhone", getReplacePhone());
            ActivityUtils.startActivity(BindingPhoneNumSuccActivity.class, bundle);
            //移除当前Activity,销毁自身->绑手机号码页面
            ActivityStack.getCurrentActivity().finish();
        } else {
            // Uses the same failType table as handleBindPhoneVerified.
            switch (data.getData().getFailType()) {
                case -1:
                    ToastUtils.showShortToast("验证码输入错误，请重试");
                    break;
                case -2:
                    ToastUtils.showShortToast("验证码输入错误过多,请重新发送验证码");
                    break;
                case -4:
                    ToastUtils.showShortToast("手机号已经被使用了");
                    break;
            }
        }
    }

    final void onChangePhoneError(Throwable throwable) {
        hideLoading();
        LogUtils.error( "换绑手机号---出错了=" + throwable.getMessage());
    }

    //取消订阅的方法
    @Override
    public void onActivityDestroy() {
        // Null until the first request. Unsubscribing stops the latest request's callbacks from
        // reaching this model after the screen is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Requests an SMS code for binding the given number; the outcome is broadcast rather than
     * acted on here.
     */
    public void sendBindPhoneCode(String phone) {
        checkNetwork();
        showLoading();
        subscription = apiService.sendBindPhonenumSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendBindPhoneCodeSuccessAction.create(this), SendBindPhoneCodeErrorAction.create(this));
    }

    final void handleSendBindPhoneCode(PayPwdBean bean) {
        hideLoading();
        // Builds a new PayPwdBean with errcode and data copied from the reply and posts it
        // whatever the errcode, so the subscribing screen decides between success and failure.
        PayPwdBean data = new PayPwdBean();
        data.setErrcode(bean.getErrcode());
        data.setData(bean.getData());
        LogUtils.error( "发送绑定手机号的验证码---请求成功了");
        EventBus.getDefault().post(data);
    }

    final void onSendBindPhoneCodeError(Throwable throwable) {
        //发送绑定手机号的验证码---出错了
        hideLoading();
        LogUtils.error( "发送绑定手机号的验证码出错了=" + throwable.getMessage());
    }

    /**
     * Same as sendBindPhoneCode but for a replacement number, and it also sends the token.
     */
    public void sendChangePhoneCode(String phone, String token) {
        checkNetwork();
        showLoading();
        subscription = apiService.sendNewBindPhonenumSms(phone, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendChangePhoneCodeSuccessAction.create(this), SendChangePhoneCodeErrorAction.create(this));
    }

    final void handleSendChangePhoneCode(PayPwdBean bean) {
        hideLoading();
        // Every reply, success or not, is copied and posted the same way as for bind-phone codes.
        PayPwdBean data = new PayPwdBean();
        data.setErrcode(bean.getErrcode());
        data.setData(bean.getData());
        LogUtils.error( "发送换绑手机号的验证码---请求成功了");
        EventBus.getDefault().post(data);
    }

    final void onSendChangePhoneCodeError(Throwable throwable) {
        hideLoading();
        LogUtils.error( "发送换绑手机号的验证码---出错了=" + throwable.getMessage());
    }

    /**
     * Sends only the token and no phone number.
     */
    public void sendForgetPayPwdCode(String token) {
        checkNetwork();
        showLoading();
        subscription = apiService.sendRebuildPayPwdSms(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendForgetPayPwdCodeSuccessAction.create(this), SendForgetPayPwdCodeErrorAction.create(this));
    }

    final void handleSendForgetPayPwdCode(PayPwdBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        // Unlike the other send handlers, this posts only on "200" and copies only errcode,
        // leaving data unset; failures are shown here as toasts.
        if ("200".equals(errcode)) {
            LogUtils.error( "发送忘记支付密码的短信验证码---请求成功了");
            PayPwdBean data = new PayPwdBean();
            data.setErrcode(bean.getErrcode());
            EventBus.getDefault().post(data);
        } else {
            // -1 means no verified phone, -2 no pay password set, -3 sending too soon after the
            // last code, and -4 the send limit exceeded; other values show nothing.
            switch (bean.getData().getFailType()) {
                case -1:
                    ToastUtils.showShortToast("没有通过手机号验证");
                    break;
                case -2:
                    ToastUtils.showShortToast("没有设置支付密码");
                    break;
                case -3:
                    ToastUtils.showShortToast("发送间隔过小");
                    break;
                case -4:
                    ToastUtils.showShortToast("超出发送限制");
                    break;
            }
        }
    }

    final void onSendForgetPayPwdCodeError(Throwable throwable) {
        hideLoading();
        LogUtils.error( "发送忘记支付密码的短信验证码出错了=" + throwable.getMessage());
    }

    /**
     * Requests the set-password SMS code using only the token.
     */
    public void sendSetPayPwdCode(String token) {
        checkNetwork();
        showLoading();
        subscription = apiService.sendSetMemberRealInfoSms(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendSetPayPwdCodeSuccessAction.create(this), SendSetPayPwdCodeErrorAction.create(this));
    }

    final void handleSendSetPayPwdCode(PayPwdBean bean) {
        hideLoading();
        // Posts the copied reply regardless of errcode, like handleSendBindPhoneCode.
        PayPwdBean data = new PayPwdBean();
        data.setErrcode(bean.getErrcode());
        data.setData(bean.getData());
        LogUtils.error( "发送设置支付密码的短信验证码---请求成功了");
        EventBus.getDefault().post(data);
    }

    /**
     * Like the other error callbacks, this only hides the spinner and logs the message.
     */
    final void onSendSetPayPwdCodeError(Throwable throwable) {
        hideLoading();
        LogUtils.error( "发送设置支付密码的短信验证码出错了=" + throwable.getMessage());
    }
}
