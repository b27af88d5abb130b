/*
 * Runs the enterprise withdrawal screen: it loads the company bank account and the carrier list,
 * lets the user pick a carrier from a dialog, and submits the receipts. Receipt rows are managed
 * by ReceiptListManager, which gets the bank info once it arrives and supplies the total,
 * validation and JSON for submit. Requests run on an IO thread and return on the main thread,
 * where results fill the bindable shipName and bankText and the shipInfo, shipCode and bankInfo
 * state. The carrier dialog opens only after loadShipInfo has succeeded.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import android.databinding.ObservableField;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityEnterprisewithdrawBinding;
import com.telvavan.ugou.model.EnterpriseBankInfoBean;
import com.telvavan.ugou.model.LoadShipInfoData;
import com.telvavan.ugou.model.SaveCashByMemberData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.withdraw.ReceiptListManager;
import com.telvavan.ugou.ui.withdraw.dialog.GoodsListDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WithdrawViewModel extends ListViewModel implements GoodsListDialog.OnItemClickListener {
 
 private ActivityEnterprisewithdrawBinding binding;

 private CashApi api;

 private Subscription bankInfoSubscription;
 private Subscription shipInfoSubscription;
 private Subscription submitSubscription;

 public ObservableField<String> shipName = new ObservableField<>();
 public ObservableField<String> bankText = new ObservableField<>();

 /**
  * Owns the receipt rows inside binding.fapiaoContainer; it is built from whatever ActivityStack
  * reports as the current activity when the constructor runs.
  */
 private ReceiptListManager withdrawHelper;
 /**
  * Null until loadShipInfo succeeds; onShipClick checks it and onItemClick indexes into it.
  */
 private LoadShipInfoData shipInfo;
 /**
  * Code of the chosen carrier, set only by onItemClick.
  */
 private int shipCode;
 /**
  * Written by getAmount; submitWithdraw sends its own amount argument instead of reading this
  * field.
  */
 private Float amount;
 private EnterpriseBankInfoBean.EnterpriseBankInfo bankInfo;

 public WithdrawViewModel(ActivityBaseViewBinding baseBinding, ActivityEnterprisewithdrawBinding binding) {
  super(baseBinding);
  this.binding = binding;

  api = ApiClient.createService(CashApi.class);
  withdrawHelper = new ReceiptListManager(ActivityStack.getCurrentActivity(), binding.fapiaoContainer, baseBinding);
 }

 void onBankInfoLoaded(EnterpriseBankInfoBean bean) {
  hideLoading();

  bankInfo = bean.getData();

  // Bank name, tail tag in parentheses, then the account name after a line break: name "Bank A",
  // tail "6789" and account "Account B" give "Bank A(6789)" over "Account B".
  bankText.set(bankInfo.getBank_name() + "(" + bankInfo.getBank_tail_tag() + ")\n" + bankInfo.getBank_account_name());

  // Runs after bankInfo is assigned, since applyBankInfo hands that field to the receipt helper.
  applyBankInfo();
 }

 final void onBankInfoError(Throwable throwable) {
  hideLoading();
  LogUtils.error("获取企业提现资料银行信息---出错了：" + throwable.getMessage());
 }

 void onShipInfoLoaded(LoadShipInfoData data) {
  this.shipInfo = data;
 }

 static void onShipInfoError(Throwable throwable) {
  LogUtils.error("　加载物流公司　　数据加载　失败　｜｜" + throwable.getMessage());
 }

 private void applyBankInfo() {
  // The bank info is set on the helper before a receipt is added, and every successful bank info
  // load adds one more row.
  withdrawHelper.setBankInfo(bankInfo);
  withdrawHelper.addReceipt();
 }

 /**
  * Recomputes the total from the current receipts and caches it in amount.
  */
 public Float getAmount() {
  amount = withdrawHelper.getTotalInvoiceAmount();
  return amount;
 }

 public int findIndexWithoutImage() {
  return withdrawHelper.findIndexWithoutImage();
 }

 public void onRefreshClick(View view)
 {
  // Each click adds one more receipt row through the helper.
  withdrawHelper.addReceipt();
 }

 public void onShipClick(View view) {
  // Before loadShipInfo succeeds, or after it failed, shipInfo is null and the click does nothing.
  if (null != shipInfo) {
   GoodsListDialog goodsListDialog = new GoodsListDialog(ActivityStack.getCurrentActivity(), shipInfo);
   goodsListDialog.show();
   goodsListDialog.setListener(this);
  }
 }

 public boolean checkInputValid() {
  return withdrawHelper.isAllValid();
 }

 @Override
 public void onItemClick(View view, int postion) {
  // The dialog was built from this same shipInfo, so the clicked position indexes its data.datas
  // list; clicking position 2 takes shipCode and shipName from datas.get(2).
  LoadShipInfoData.DataBean.DatasBean data = shipInfo.data.datas.get(postion);
  String name = data.shipName;
  shipCode = data.shipCode;
  shipName.set(name);
 }

 /**
  * Sends the receipts as JSON, the withdrawal amount, the typed express number and the carrier
  * code. shipCode stays 0 if no carrier was picked.
  */
 public void submitWithdraw(Float amount, int bankCardId, String remark) {
  // The bank card id and shipCode are sent as strings, and the express number is read from the
  // input field at the moment of submit; no network check or loading indicator is used here.
  submitSubscription = api.saveCashByCompany(9, withdrawHelper.toJson(), amount, bankCardId + "", remark, binding.expressNumberInput.getText().toString(),shipCode + "")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<SaveCashByMemberData>() {
           @Override
           public void call(SaveCashByMemberData data) {
            // Either outcome finishes the activity, so a server-side rejection shows errMsg and
            // then closes the screen; only "200" posts MemberAccountEvent.
            if ("200".equals(data.getErrcode())) {
             ToastUtils.showLongToast("提现成功啦");
             EventBus.getDefault().post(new MemberAccountEvent());
            } else {
             ToastUtils.showLongToast("提现失败了," + data.data.errMsg);
            }

            ActivityUtils.finishActivity();
           }
          }, new Action1<Throwable>() {
           @Override
           public void call(Throwable throwable) {

            // Request failures are only logged and the activity stays open.
            LogUtils.error("　保存申请提现到企业账户　　数据加载　失败　｜｜" + throwable.getMessage());
           }
          });
 }

 public void loadBankInfo() {
  checkNetwork();

  showLoading();

  // The result goes to onBankInfoLoaded, which fills bankText and adds a receipt row; whichever
  // callback runs hides the loading indicator.
  bankInfoSubscription = api.getCashCompanyBankInfo()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(BankInfoAction.of(this), BankInfoErrorAction.of(this));
 }

 public void loadShipInfo() {
  // No network check or loading indicator here; it builds a fresh OrderApi service and sends the
  // current token, and a failure only logs, leaving shipInfo null.
  shipInfoSubscription = ApiClient.createService(OrderApi.class)
          .loadShipInfo(CommonUtils.getToken())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(ShipInfoAction.of(this), ShipInfoErrorAction.getInstance());
 }

 /**
  * Releases both load subscriptions and the submit subscription when the activity is destroyed.
  */
 @Override
 public void onActivityDestroy() {
  unSubscribe(bankInfoSubscription, shipInfoSubscription, submitSubscription);
 }
}
