/*
 * Drives a member withdrawal: it asks the server for the tax on an amount, loads one bank card by
 * id and submits the withdrawal, all through one CashApi service made in the constructor. Each
 * request runs on an IO thread and reports on the main thread through small Action1 classes. Tax
 * and bank card results are not kept here but posted on the default EventBus for subscribers of
 * those types. The submit outcome is shown as a toast and closes the current activity, and
 * onActivityDestroy releases all three subscriptions.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BankInfoIDData;
import com.telvavan.ugou.model.CalculationOfTaxData;
import com.telvavan.ugou.model.SaveCashByMemberData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawFlowViewModel extends ListViewModel {
 private final CashApi api;

 private Subscription taxSubscription;
 private Subscription submitSubscription;
 private Subscription bankCardSubscription;

 public WithdrawFlowViewModel(ActivityBaseViewBinding baseBinding) {
  super(baseBinding);
  api = ApiClient.createService(CashApi.class);
 }

 final void onTaxError(Throwable throwable) {
  hideLoading();
  LogUtils.error("计算提现税金---出错了：" + throwable.getMessage());
 }

 void onTaxCalculated(CalculationOfTaxData data) {
  hideLoading();

  // The response object itself is the event, so subscribers register for CalculationOfTaxData
  // rather than a wrapper type.
  EventBus.getDefault().post(data);
 }

 final void onBankCardError(Throwable throwable) {
  hideLoading();
  LogUtils.error("获取指定银行卡信息---出错了：" + throwable.getMessage());
 }

 void onBankCardLoaded(BankInfoIDData bankInfoIDData) {
  hideLoading();

  EventBus.getDefault().post(bankInfoIDData);
 }

 /**
  * Static because SubmitErrorAction holds no view model; it only logs, so the activity stays open
  * and no loading state changes.
  */
 static void onSubmitError(Throwable throwable) {
  LogUtils.error("保存会员提现申请---出错了：" + throwable.getMessage());
 }

 static void onSubmitted(SaveCashByMemberData data) {
  // An errcode of "200" counts as success and also posts MemberAccountEvent; any other code shows
  // the server's errMsg instead.
  if (data.getErrcode().equals("200")) {
   ToastUtils.showLongToast("提现申请已经提交,正等待工作人员审核");
   EventBus.getDefault().post(new MemberAccountEvent());
  } else {
   ToastUtils.showLongToast(data.data.errMsg);
  }
  // Runs in both branches, so a rejected request also closes the screen.
  ActivityUtils.finishActivity();
 }

 public void calculateTax(Float amount) {
  checkNetwork();

  showLoading();

  taxSubscription = api.calculateTax(amount)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(TaxCalculatedAction.of(this),
                  TaxErrorAction.of(this));
 }

 public void submitCash(int userCardId, int userType, float amount, String
         withdrawRemark, String userMerchantCode) {
  // Unlike the other two requests this neither checks the network nor shows loading, and its
  // static callbacks never hide loading either.
  submitSubscription = api.saveCashByMember(userCardId, userType, amount,
          withdrawRemark, userMerchantCode)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(SubmitSuccessAction.getInstance(),
                  SubmitErrorAction.getInstance());
 }

 public void loadBankCard(int bankCardId) {
  checkNetwork();

  showLoading();

  // Success goes through BankCardAction to onBankCardLoaded, which posts the card on EventBus;
  // errors go to ErrorForwarder bound to this model.
  bankCardSubscription = api.getBankInfoById(bankCardId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(BankCardAction.of(this),
                  ErrorForwarder.of(this));
 }

 @Override
 public void onActivityDestroy() {
  unSubscribe(taxSubscription, submitSubscription, bankCardSubscription);
 }
}
