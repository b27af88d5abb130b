/*
 * Lets the user pick a payment method and returns the choice to the calling screen. The
 * constructor loads two balances from the account repository. Each tap goes to onPayWayClick,
 * which checks the two balance-backed rows with isBalanceInsufficient. It then stores a method
 * code in chosenWay, returns it as "chooseTopUpWay" with RESULT_OK and finishes the current
 * activity.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.repository.AccountRepository;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ChoosePayAccountBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

public class PayWayViewModel extends ListViewModel<BaseEntity> {

    /**
     * Static, so it is shared by every instance; onActivityDestroy clears it.
     */
    private static ChoosePayAccountBinding binding;
    /**
     * Method code returned to the caller: 3, 4, 0 or 1.
     */
    public ObservableInt chosenWay = new ObservableInt();
    /**
     * Read only by isBalanceInsufficient to decide whether to skip the check.
     */
    public ObservableInt payMode = new ObservableInt();
    public ObservableDouble cashBalance = new ObservableDouble();
    public ObservableDouble uCurrencyBalance = new ObservableDouble();
    public ObservableInt requiredAmount = new ObservableInt();//需要的金额

    public ObservableBoolean checked =new ObservableBoolean();

    public PayWayViewModel(ActivityBaseViewBinding baseViewBinding, ChoosePayAccountBinding chosePayBinding) {
        super(baseViewBinding);
        binding =chosePayBinding;
        AccountRepository repository = controller.getDataRepository().getAccount();
        double cash = repository.getTotalAmount();
        // Cash balance comes from the total amount, the U-currency balance from the frozen amount.
        double ucurrency = repository.getFrozenAmount();
        LogUtils.error("ub=="+ucurrency+",comsion="+cash);
        cashBalance.set(cash);
        uCurrencyBalance.set(ucurrency);
    }

    /**
     * With required 50 and balance 30.5, this toasts and returns true.
     */
    public boolean isBalanceInsufficient(double remainMount) {
        boolean balanceInsufficient = false;
        // 3、4：余额支付方式，不检查余额
        if (payMode.get() != 3&&payMode.get()!=4) {
            if (remainMount < requiredAmount.get()) {
                ToastUtils.showShortToast("可用余额不足，请切换其他支付方式");
                balanceInsufficient = true;
            }
        }
        return balanceInsufficient;
    }

    public void onPayWayClick(View view) {
        // 3：佣金余额，4：U币，0：微信，1：支付宝
        switch (view.getId()) {
            case R.id.raise_cash_layout:
                if (isBalanceInsufficient(cashBalance.get())) {
                    // Returning here keeps the screen open with no result set.
                    return;
                }
                chosenWay.set(3);
                break;
            case R.id.u_currency_layout:
                if (isBalanceInsufficient(uCurrencyBalance.get())) {
                    return;
                }
                chosenWay.set(4);
                break;
            case R.id.weixin_layout:
                chosenWay.set(0);
                break;
            case R.id.alipay_layout:
                chosenWay.set(1);


                break;
            default:
                // Unknown view ids fall back to code 0.
                chosenWay.set(0);
                break;
        }


        // Reuses the current activity's own intent as result data, so its existing extras go back
        // too.
        Intent intent = ActivityStack.getCurrentActivity().getIntent();
        intent.putExtra("chooseTopUpWay", chosenWay.get());
        ActivityStack.getCurrentActivity().setResult(Activity.RESULT_OK, intent);
        ActivityStack.getCurrentActivity().finish();

    }

    @Override
    public void onActivityDestroy() {
        // Dropping the static reference stops it from holding the destroyed view.
        binding = null;
    }

}
