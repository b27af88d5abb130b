/*
 * Keeps the withdrawType that was given to checkCashStatus next to its owner. When the status
 * response arrives, handleCashStatus receives both, so a type of 1 opens the audit screen in
 * personal mode.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CheckCashStatusData;

import rx.functions.Action1;

/**
 * 检查用户是否具有相应的提现资格--确定是绑定银行卡还是查看资格审核
 */
final class CashStatusAction implements Action1 {
    private final BindingAccountViewModel owner;
    private final int withdrawType;

    private CashStatusAction(BindingAccountViewModel owner, int withdrawType) {
        this.owner = owner;
        this.withdrawType = withdrawType;
    }

    public static Action1 create(BindingAccountViewModel owner, int withdrawType) {
        return new CashStatusAction(owner, withdrawType);
    }

    @Override
    public void call(Object model) {
        owner.handleCashStatus(withdrawType, (CheckCashStatusData) model);
    }
}
