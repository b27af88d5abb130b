/*
 * Drives the account binding screen: it loads the member's bound third-party accounts and bank
 * cards, exposes them through observable fields and an adapter for data binding, and handles taps
 * to bind WeChat, Alipay or a bank card. Each request runs on the io scheduler and delivers on the
 * main thread, reaching a handle or on…Error method through a small Action1 class in this package.
 * WeChat binding is a chain: onWechatPayClick starts the WeChat login, onWxResult fetches the
 * account info, handleUserLogin shows a confirm dialog, onConfirmClick binds with the stored
 * openid and unionid, and handleWechatBindResult reloads the list. When the screen was opened from
 * PersonalWithdrawActivity, choosing an already bound account finishes it with result code 100 and
 * an associateType of 2, 7 or 8.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnConfirmListener;
import com.telvavan.ugou.config.callback.OnDataLoadedListener;
import com.telvavan.ugou.config.callback.OnWxResultListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.AssociatesBean;
import com.telvavan.ugou.model.BankInfoBean;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BindingAccountBean;
import com.telvavan.ugou.model.BindingAccountData;
import com.telvavan.ugou.model.CheckCashStatusData;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.aas.dialog.WeixinRegisterDialog;
import com.telvavan.ugou.ui.my.activity.BindingAlipayInfoActivity;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.ui.withdraw.activity.AddBankCardActivity;
import com.telvavan.ugou.ui.withdraw.activity.BankCardDetailsActivity;
import com.telvavan.ugou.ui.withdraw.activity.PaymentQualificationAuditActivity;
import com.telvavan.ugou.ui.withdraw.adapter.BankCardAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.order.WxPayHelper;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定账号的业务视图
 */
public class BindingAccountViewModel extends ListViewModel<BaseEntity> implements OnDataLoadedListener,
        OnWxResultListener, OnConfirmListener, WeixinRegisterDialog.OnConfirmListener, BankCardAdapter.OnBankCardClickListener {

    /**
     * One MemberApi service is built per view model and reused for the WeChat info, bound-account
     * list and WeChat bind requests; the bank card and cash status calls create a CashApi service
     * on each call.
     */
    private MemberApi apiService = ApiClient.createService(MemberApi.class);
    /**
     * Holds only the most recently started request, since each load method overwrites it;
     * onActivityDestroy unsubscribes whichever request it holds at that moment.
     */
    private Subscription subscription;

    // 绑定状态
    public ObservableInt wechatBindStatus = new ObservableInt();
    /**
     * Filled by handleBindingAccount from a type 1 account, or from a type 2 account only while it
     * is still empty.
     */
    public ObservableField<String> nickname = new ObservableField<>();
    /**
     * True when nickname is non-empty after a bound-account load; an empty or null nickname gives
     * false.
     */
    public ObservableBoolean hasAccountBound = new ObservableBoolean();
    public ObservableField<String> alipayUid = new ObservableField<>();
    /**
     * 7 means an Alipay account is bound. It is set by the bound-account list or by onAlipayBound.
     */
    public ObservableInt alipayBindStatus = new ObservableInt();

    /**
     * Created in the constructor with this view model as its item click listener, and refilled by
     * handleBankInfo on each bank card response.
     */
    public BankCardAdapter bankCardAdapter;

    private Activity mActivity;
    /**
     * Compared with "PersonalWithdrawActivity" by onWechatPayClick, onAlipayClick and onItemClick;
     * on a match, picking an already bound account returns it to the caller instead of opening a
     * bind or details screen.
     */
    public String sourceActivityName = "";      // 个人提现Activity启动绑定Activity时使用

    /**
     * Set by handleUserLogin and read by onConfirmClick for the openid and unionid, so the confirm
     * dialog has to follow a successful WeChat info response.
     */
    private UserLoginBean.UserLoginData userLoginData;
    private boolean flag;   // 判断是否重新加载绑定的账号信息

    /**
     * 是否申请提现，1为从申请提现
     */
    private int applyWithdrawalType;

    /**
     * Mirrors the boolean preference named withdrawFlag, which is read once in the constructor.
     */
    public ObservableBoolean withdrawFlag = new ObservableBoolean();

    /**
     * Subscribes this view model to three controller callbacks, and onActivityDestroy removes the
     * same three; keep the two lists matched so that no callback reaches a destroyed screen.
     */
    public BindingAccountViewModel(ActivityBaseViewBinding binding, Activity activity) {
        super(binding);
        bankCardAdapter = new BankCardAdapter();
        mActivity = activity;
        // 注册回调
        controller.addWxAuthResultListener((OnWxResultListener) this);
        controller.addAlipayBoundListener((OnDataLoadedListener) this);
        controller.addBankCardsChangedListener((OnConfirmListener) this);
        // The extra defaults to 0; only the value 1 makes a successful WeChat or Alipay bind
        // finish the screen with RESULT_OK.
        applyWithdrawalType = activity.getIntent().getIntExtra("isApplyWithdrawal", 0);
        bankCardAdapter.setListener(this);
        // This local variable shadows the field of the same name, so the update below must go
        // through this.withdrawFlag.
        boolean withdrawFlag = PreferenceUtil.getFlag(ActivityStack.getCurrentActivity(), "withdrawFlag");
        LogUtils.error("11111111111111111withdrawFlag:" + withdrawFlag);
        this.withdrawFlag.set(withdrawFlag);
    }

    /**
     * Undoes the constructor's three registrations and cancels the request currently held in
     * subscription.
     */
    @Override
    public void onActivityDestroy() {
        controller.removeWxAuthResultListener((OnWxResultListener) this);
        controller.removeAlipayBoundListener((OnDataLoadedListener) this);
        controller.removeBankCardsChangedListener((OnConfirmListener) this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 微信登录后返回
     *
     * @param code
     */
    @Override
    public void onWxResult(String code, BaseResp baseResp) {
        // A non-empty code means the WeChat authorization came back; it is exchanged for account
        // info with actionFrom 2, and the loading shown in onWechatPayClick stays up until that
        // request answers.
        if (!TextUtils.isEmpty(code)) {     // 拿到绑定和登录的code值
            LogUtils.error("\u62ff\u5230\u7684code\u503c\u4e3a\uff1a" + code);
            requestWechatLogin(code, 2);
        }

        // Only a user cancel is handled here: no request follows, so the loading shown before the
        // WeChat login has to be hidden here.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                hideLoading();
                break;
        }
    }


    /*******************************************************************************************
     * **************************************对应xml布局中的方法********************************
     ******************************************************************************************/

    /**
     * 添加银行卡，先检查个人提现资格
     *
     * @param view
     */
    public void onWithdrawClick(View view) {
        // Type 1 is the personal withdrawal check; depending on the response, handleCashStatus
        // opens either the add card screen or the audit prompt.
        checkCashStatus(1);
    }


    /**
     * 绑定微信操作
     *
     * @param view
     */
    public void onWechatPayClick(View view) {
        // Any status other than 2 means WeChat is not bound, so the WeChat login starts; the
        // loading shown here is hidden by a cancel in onWxResult or by the later request handlers.
        if (wechatBindStatus.get() != 2) {
            LogUtils.error("\u5fae\u4fe1\u652f\u4ed8\u8d26\u6237\u70b9\u51fb\u4e8b\u4ef6");
            showLoading();
            WxPayHelper.loginWeChat(ActivityStack.getCurrentActivity());
        } else {
            // WeChat is already bound. If the screen came from PersonalWithdrawActivity, it
            // returns result code 100 with associateType 2; from any other source the tap does
            // nothing.
            if ("PersonalWithdrawActivity".equals(sourceActivityName)) {
                Intent intent = new Intent();
                intent.putExtra("associateType", 2);
                ActivityStack.getCurrentActivity().setResult(100, intent);
                ActivityStack.getCurrentActivity().finish();
            }
        }
    }

    /**
     * 绑定支付宝操作
     *
     * @param view
     */
    public void onAlipayClick(View view) {
        // 7 marks Alipay as bound. When unbound, this opens the Alipay binding screen, whose
        // success comes back through onAlipayBound.
        if (alipayBindStatus.get() != 7) {
            LogUtils.error("\u652f\u4ed8\u5b9d\u5e10\u53f7\u70b9\u51fb\u4e8b\u4ef6");
            ActivityUtils.startActivity(BindingAlipayInfoActivity.class);
        } else {
            // Alipay is already bound: the screen returns result code 100 with associateType 7
            // when opened from PersonalWithdrawActivity, and otherwise the tap does nothing.
            if ("PersonalWithdrawActivity".equals(sourceActivityName)) {
                Intent intent = new Intent();
                intent.putExtra("associateType", 7);
                ActivityStack.getCurrentActivity().setResult(100, intent);
                ActivityStack.getCurrentActivity().finish();
            }
        }
    }

   /*******************************************************************************************
     * **************************************发送请求的url********************************
     ******************************************************************************************/

    /**
     * 绑定微信账号之前获取微信账号信息
     *
     * @param wxback_code
     * @param actionFrom
     */
    public void requestWechatLogin(String wxback_code, int actionFrom) {
        // Exchanges the code from onWxResult for the WeChat account info; success goes to
        // handleUserLogin and failure to onWechatInfoError, each through an Action1 wrapper.
        subscription = apiService.getBindWeixinInfo(wxback_code, actionFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserLoginAction.create(this),
                        WechatInfoErrorAction.create(this));
    }


    /**
     * 获取当前会员的所有第三方绑定账号
     */
    public void loadBoundAccounts() {
        // On success, handleBindingAccount fills the observable binding fields; on failure,
        // onThirdPartyAccountsError only hides loading and logs.
        checkNetwork();
        showLoading();
        subscription = apiService.getBindedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BindingAccountAction.create(this),
                        ThirdPartyAccountsErrorAction.create(this));
    }

    /**
     * 加载用户绑定银行卡信息
     */
    public void loadBankInfo() {
        checkNetwork();
        showLoading();
        // Each card response goes to handleBankInfo for the adapter; an error goes to
        // onBankCardInfoError and leaves the adapter untouched.
        subscription = ApiClient.createService(CashApi.class)
                .loadMemberBankInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BankInfoAction.create(this),
                        BankCardLoadErrorAction.create(this));
    }


    /**
     * 检查用户是否具有相应的提现资格--确定是绑定银行卡还是查看资格审核
     *
     * @param withdrawType 1代表个人提现
     */
    public void checkCashStatus(int withdrawType) {
        checkNetwork();
        showLoading();
        // CashStatusAction keeps withdrawType so that handleCashStatus receives the same value
        // together with the response.
        subscription = ApiClient.createService(CashApi.class)
                .checkCashStatus(withdrawType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CashStatusAction.create(this, withdrawType),
                        CashQualificationErrorAction.create(this));

    }

    /**
     * 支付宝绑定结果回调--成功
     *
     * @param map 支付宝回调参数
     */
    @Override
    public void onAlipayBound(HashMap<String, String> map) {
        // Marks Alipay as bound without reloading the list, so alipayUid is not refreshed here.
        alipayBindStatus.set(7);
        // When the screen was opened for a withdrawal application (extra value 1), the bind result
        // is returned at once with RESULT_OK.
        if (applyWithdrawalType == 1) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    /*******************************************************************************************
     * **************************************请求url后回调的方法********************************
     ******************************************************************************************/

    /**
     * 已有账号绑定微信账号返回结果
     *
     * @param model 实体对象
     */
    final void handleWechatBindResult(PayPwdBean model) {
        hideLoading();
        String errcode = model.getErrcode();
        PayPwdBean.PayPwdData payData = model.getData();
        // Only errcode "200" counts as success; any other code shows the error message from the
        // response data.
        if ("200".equals(errcode)) {
            wechatBindStatus.set(2);
            if(applyWithdrawalType==1){
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            // With applyWithdrawalType 1 the screen is already finishing, but the list reload
            // below is still sent; flag makes handleBindingAccount show the success toast once
            // when that reload answers.
            flag = true;
            loadBoundAccounts();
        } else {
            ToastUtils.showLongToast(payData.getErrMsg());
        }
    }

    /**
     * 返回获取到的微信unionid 返回结果
     *
     * @param model 实体对象
     */
    final void handleUserLogin(UserLoginBean model) {
        hideLoading();
        String errcode = model.getErrcode();
        // Stored before the errcode check so that onConfirmClick can read it after the dialog is
        // confirmed; on failure it supplies the error message instead.
        userLoginData = model.getData();
        if ("200".equals(errcode)) {
            // 弹出微信绑定确认框
            WeixinRegisterDialog dialog = new WeixinRegisterDialog(ActivityStack.getCurrentActivity(), userLoginData);
            // This view model is the dialog's confirm listener, so confirming leads to
            // onConfirmClick.
            dialog.setConfirmListener(this);
            dialog.show();
        } else {
            ToastUtils.showLongToast(userLoginData.getErrMsg());
        }
    }

    /**
     * 获取当前会员的所有第三方绑定账号返回结果
     *
     * @param model 实体对象
     */
    final void handleBindingAccount(BindingAccountBean model) {
        hideLoading();
        BindingAccountData associatesData = model.getData();
        // The loop runs up to the count reported in the response, not the list size, so the list
        // must hold at least count entries; a count of 0 leaves every field unchanged.
        int count = associatesData.getCount();
        List<AssociatesBean> associatesList = associatesData.getAssociates();
        for (int i = 0; i < count; i++) {
            AssociatesBean accountData = associatesList.get(i);
            int associateType = accountData.getType();
            // Type 1 sets nickname every time, while type 2 sets it only when it is empty. With
            // entries [type 2 "A", type 1 "B"] nickname ends as "B", and with [type 1 "B", type 2
            // "A"] it also stays "B".
            if (associateType == 1) {
                String phoneName = accountData.getNickname();
                nickname.set(phoneName);
            } else if (associateType == 2) {      // 2为微信类型绑定
                if (TextUtils.isEmpty(nickname.get())) {
                    String wxName = accountData.getNickname();
                    nickname.set(wxName);
                }
                // The stored status is the type value itself, so a WeChat entry sets the status to
                // 2, which is the value onWechatPayClick treats as bound; the Alipay branch stores
                // 7 the same way.
                wechatBindStatus.set(associateType);
            }  else if(associateType == 7){   // 支付宝帐号
                String alipayNumber = accountData.getUid();
                alipayUid.set(alipayNumber);
                alipayBindStatus.set(associateType);
            }
        }

        if (TextUtils.isEmpty(nickname.get())) {
            hasAccountBound.set(false);
        } else {
            hasAccountBound.set(true);
        }

        // Shows the toast only for the reload triggered by handleWechatBindResult, then resets the flag.
        if (flag) {
            ToastUtils.showLongToast("\u7ed1\u5b9a\u6210\u529f");
            flag = false;
        }
    }

    /**
     * 加载用户绑定银行卡信息
     */
    final void handleBankInfo(BankInfoBean bankInfo) {
        hideLoading();
        List<BankInfoBean.BankInfoData.CashBankDatasBean> cashBankData = bankInfo.getData().getCashBankDatas();

        bankCardAdapter.replaceData(cashBankData);
    }

    /**
     * 检查用户是否具有相应的提现资格--确定是绑定银行卡还是查看资格审核
     *
     * @param model 参数实体
     */
    final void handleCashStatus(int withdrawType, CheckCashStatusData model) {
        hideLoading();
        CheckCashStatusData.DataBean data = model.data;
        // Only the first status entry is read, so the response must carry at least one. Status 2
        // opens the add card screen with the real name; any other value offers to view the audit.
        CheckCashStatusData.DataBean.CashStatusDatasBean statusData = data.cashStatusDatas.get(0);
        final int cashAuditStatus = statusData.cash_audit_status;
        if (cashAuditStatus == 2) {     // 2代表已通过资格审核，可以绑定银行卡
            Bundle bundle = new Bundle();
            bundle.putString("real_name", statusData.real_name);
            ActivityUtils.startActivity(AddBankCardActivity.class, bundle);
        } else {
            // The right button opens the audit screen with the current status, and isPersonage is
            // true only when withdrawType is 1; the left button's handler is empty.
            ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getCurrentActivity());
            confirmDialog.showNoTitleConfirmCancel(ActivityStack.getCurrentActivity(),
                    "\u7ed1\u5b9a\u94f6\u884c\u5361\uff0c\u9700\u5177\u5907\u4e2a\u4eba\u63d0\u73b0\u8d44\u683c\uff0c\u60a8\u8fd8\u672a\u901a\u8fc7\u8d44\u683c\u5ba1\u6838\u3002",
                    "\u53d6\u6d88", "\u53bb\u67e5\u770b",
                    new ConfirmDialog.CancelConfirmListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("cash_audit_status", cashAuditStatus);
                            bundle.putBoolean("isPersonage", withdrawType==1);
                            ActivityUtils.startActivity(PaymentQualificationAuditActivity.class, bundle);
                        }
                    });
            confirmDialog.show();
        }
    }

    /*******************************************************************************************
     * **************************************发送请求回调返回错误的方法********************************
     ******************************************************************************************/
    /**
     * 检查用户是否具有相应的提现资格-----出错了
     */
    final void onCheckCashError(Throwable throwable) {
        // This handler and the error handlers below hide the loading their request showed and log
        // the message; no field or adapter is changed.
        hideLoading();
        LogUtils.error("\u68c0\u67e5\u662f\u5426\u5177\u6709\u76f8\u5e94\u7684\u63d0\u73b0\u8d44\u683c---\u51fa\u9519\u4e86\uff1a" + throwable.getMessage());
    }

    /**
     * 加载用户绑定银行卡信息--出错了
     */
    final void onBankCardInfoError(Throwable throwable) {
        hideLoading();
        LogUtils.error("\u52a0\u8f7d\u7528\u6237\u7ed1\u5b9a\u94f6\u884c\u5361\u4fe1\u606f---\u51fa\u9519\u4e86\uff1a" + throwable.getMessage());
    }


    /**
     * 获取当前会员的所有第三方绑定账号---出错了
     */
    final void onThirdPartyAccountsError(Throwable throwable) {
        hideLoading();
        LogUtils.error("\u83b7\u53d6\u5f53\u524d\u4f1a\u5458\u7684\u6240\u6709\u7b2c\u4e09\u65b9\u7ed1\u5b9a\u8d26\u53f7---\u51fa\u9519\u4e86\uff1a" + throwable.getMessage());
    }


    /**
     * 绑定微信账号之前获取微信账号信息--出错了
     *
     * @param throwable 错误
     */
    final void onWechatInfoError(Throwable throwable) {
        hideLoading();
        LogUtils.error("\u7ed1\u5b9a\u5fae\u4fe1\u8d26\u53f7\u4e4b\u524d\u83b7\u53d6\u5fae\u4fe1\u8d26\u53f7\u4fe1\u606f---\u51fa\u9519\u4e86\uff1a" + throwable.getMessage());
    }

    /**
     * 已有账号绑定微信账号---出错了
     *
     * @param throwable 错误
     */
    final void onWechatBindError(Throwable throwable) {
        hideLoading();
        LogUtils.error("\u5df2\u6709\u8d26\u53f7\u7ed1\u5b9a\u5fae\u4fe1\u8d26\u53f7---\u51fa\u9519\u4e86\uff1a" + throwable.getMessage());
    }

    /**
     * 微信绑定弹窗确认后进行绑定
     *
     * @param dialog 微信绑定弹窗
     */
    @Override
    public void onConfirmClick(View dialog) {// 直接绑定方法, 进行绑定微信操作
        // Relies on the userLoginData set by handleUserLogin; type 2 matches the WeChat associate
        // type used by the list and the click handlers.
        bindWechatAccount(userLoginData.getOpenid(), userLoginData.getUnionid(), 2);
    }

    /**
     * 已有账号绑定微信账号
     */
    public void bindWechatAccount(String wx_openid, String wx_unionid, int type) {
        checkNetwork();
        showLoading();
        subscription = apiService.bindWeixin(wx_openid, wx_unionid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayPwdAction.create(this),
                        WechatBindErrorAction.create(this));
    }

    /**
     * 回调后重新加载银行卡信息
     */
    @Override
    public void onBankCardsChanged() {
        // A bank card added or unbound elsewhere reloads the bank card list.
        loadBankInfo();
    }

    /**
     * adapter回调监听事件 用户点击每一个条目的时候回调
     *
     * @param view
     * @param position
     * @param responseData
     */
    @Override
    public void onItemClick(View view, int position, BankInfoBean.BankInfoData.CashBankDatasBean responseData) {
        // From PersonalWithdrawActivity, the tapped card is returned with result code 100,
        // associateType 8 and its mbid; from anywhere else, the card's mbid opens the details
        // screen.
        if (!TextUtils.isEmpty(sourceActivityName) && sourceActivityName.equals("PersonalWithdrawActivity")) {
            Intent intent = new Intent();
            intent.putExtra("associateType", 8);
            intent.putExtra("mbid", responseData.getMbid());
            ActivityStack.getCurrentActivity().setResult(100, intent);
            ActivityStack.getCurrentActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("mbid", responseData.getMbid());
            ActivityUtils.startActivity(BankCardDetailsActivity.class, bundle);
        }

    }

}
