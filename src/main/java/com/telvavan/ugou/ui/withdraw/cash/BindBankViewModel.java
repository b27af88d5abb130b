/*
 * Drives the add-bank-card form: choosing a bank, choosing a province and city, and submitting the
 * card. The bank list request opens a BankInfoDialog whose selection comes back through
 * onItemClick into selectedBank, while the CityPicker reports through CitySelectListener into
 * onAddressSelected, which stores province and city. onSubmitClick reads the text fields from the
 * binding, checks them, then calls bindBank with the stored bank, province and city. Both requests
 * run on the IO scheduler with main-thread delivery and are unsubscribed when the activity is
 * destroyed.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityAddBankCardBinding;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.CityDatas;
import com.telvavan.ugou.model.CountyDatas;
import com.telvavan.ugou.model.LoadBankInfoBean;
import com.telvavan.ugou.model.ProvinceDatas;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.view.CityPicker;
import com.telvavan.ugou.ui.withdraw.adapter.BankSelectAdapter;
import com.telvavan.ugou.ui.withdraw.dialog.BankInfoDialog;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定银行卡viewModel
 *
 */

public class BindBankViewModel extends LoadingViewModel implements BankSelectAdapter.OnBankSelectListener {
    private CashApi apiService;
    private Subscription subscription;
    /**
     * Kept apart from subscription so a pending bank list request and a pending save can both be
     * cancelled in onActivityDestroy.
     */
    private Subscription bankListSubscription;
    private CityPicker cityPicker;//地址选择器
    //所选择的地址
    public ObservableField<String> selectedAddress = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> bankBranch = new ObservableField<>();
    //开户名, shown in the account name field
    public ObservableField<String> title = new ObservableField<>();
    private LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList selectedBank;//所选择的银行
    private ActivityAddBankCardBinding binding;
    /**
     * Both stay null until onAddressSelected receives a non-null province and city; onSubmitClick
     * calls getId on both.
     */
    private CityDatas city = null;
    private ProvinceDatas province = null;

    public BindBankViewModel(ActivityBaseViewBinding controller, ActivityAddBankCardBinding binding) {
        super(controller);
        this.apiService = ApiClient.create(CashApi.class);
        this.binding = binding;
        // The picker is bound to whichever activity ActivityStack reports as current at
        // construction time, and it starts loading its city data straight away.
        initCityPicker();
    }

    //加载所有银行卡
    private void loadBankList() {
        checkNetwork();
        showLoading();

        // Each result opens a new BankInfoDialog. This request is kept in bankListSubscription.
        bankListSubscription = apiService.loadBankInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BankInfoLoadAction.of(this), BindBankErrorAction.of(this));
    }

    //绑定银行卡
    public void bindBank(int cityId, int provinceId, String memberName, String bankCardNo,
                         String bankName, String bankCode, String bankBranch) {
        checkNetwork();
        showLoading();
        this.subscription =
                apiService.saveMemberBank(cityId, provinceId, memberName, bankCardNo,
                        bankName, bankCode, bankBranch)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AddBankResultAction.of(this), BindBankFailureAction.of(this));
    }

    @Override
    public void onItemClick(View view, int position, LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bank) {
        // Only the display name goes to the bound bankName field; the full bank entry is kept so
        // its name and code can be sent at submit.
        bankName.set(bank.getBankname());
        selectedBank = bank;
    }

    public void onLoadBankClick(View view) {
        loadBankList();
    }

    public void onCityPickerClick(View view) {
        cityPicker.showPicker();
    }

    public void onSubmitClick(View view) {
        String bankCard = binding.mBankAccount.getText().toString().trim();
        String accountName = binding.mTitleText.getText().toString().trim();
        String bankBranchText = binding.mBankBranch.getText().toString().trim();
        String bankNameText = binding.mFirstText.getText().toString().trim();
        String selecteAddress = binding.mSecondText.getText().toString().trim();

        // Checks run in this order and only the first empty field gets a toast; the account name
        // is not checked and may be empty. Example: an empty card number with everything else
        // filled shows only the account prompt.
        if (TextUtils.isEmpty(bankCard)) {
            ToastUtils.showLongToast("请输入银行账户");
        } else if (TextUtils.isEmpty(bankNameText)) {
            ToastUtils.showLongToast("请选择银行");
        } else if (TextUtils.isEmpty(selecteAddress)) {
            ToastUtils.showLongToast("请选择开户银行所在省市");
        } else if (TextUtils.isEmpty(bankBranchText)) {
            ToastUtils.showLongToast("请选择开户支行");
        } else {
            // The bank code becomes a String by concatenating it with "", and the bank name sent
            // is selectedBank's name rather than the bank text field.
            bindBank(city.getId(), province.getId(), accountName, bankCard,
                    selectedBank.getBankname(), selectedBank.getCode() + "", bankBranchText);
        }
    }

    /**
     * 初始化地址选择器
     */
    public void initCityPicker() {
        cityPicker = new CityPicker(ActivityStack.getCurrentActivity());
        cityPicker.requestCityData();
        cityPicker.setOnCitySelectedListener(CitySelectListener.of(this));
    }

    @Override
    public void onActivityDestroy() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
        if (null != bankListSubscription) {
            bankListSubscription.unsubscribe();
        }
    }

    final void onBankInfoLoaded(LoadBankInfoBean bankInfoBean) {
        hideLoading();
        List<LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList> bankInfos = bankInfoBean.getData().getDatas();
        BankInfoDialog dialog = new BankInfoDialog(ActivityStack.getCurrentActivity(), bankInfos);
        // Registering this view model as the listener routes the picked bank back to onItemClick
        // after the dialog dismisses itself.
        dialog.setListener(this);
        dialog.show();
    }

    final void onBindBankError(Throwable throwable) {
        hideLoading();
        LogUtils.error("绑定用户银行卡---出错了：" + throwable.getMessage());
    }

    final void onBindBankFailed(Throwable throwable) {
        hideLoading();
        LogUtils.error("绑定用户银行卡---出错了：" + throwable.getMessage());
    }

    final void onAddressSelected(ProvinceDatas province, CityDatas city, CountyDatas county) {
        // A selection missing the province or city is ignored, leaving the previous address and
        // ids intact; the county is only logged, never stored.
        if (province == null || city == null)
            return;
        LogUtils.error("11111111111111111选择的地址：" + province.getName() + city.getName() + (null == county ? "" : county.getName()));

        // The display text is the two names joined with no separator, so the bound address omits
        // the county.
        selectedAddress.set(province.getName() + city.getName());
        this.province = province;
        this.city = city;
    }

    final void onAddBankResult(WithdrawType withdrawType) {
        hideLoading();
        // On errcode "200" the change is dispatched and the screen closes with no toast; any other
        // code shows the server's errMsg, or a default failure toast when that is empty.
        if ("200".equals(withdrawType.getErrcode())) {
            controller.dispatchBankCardsChanged();
            ActivityStack.getCurrentActivity().finish();
        } else {
            if (TextUtils.isEmpty(withdrawType.getData().getErrMsg())) {
                ToastUtils.showShortToast("添加失败!");
            } else {
                ToastUtils.showShortToast(withdrawType.getData().getErrMsg());
            }
        }
    }
}
