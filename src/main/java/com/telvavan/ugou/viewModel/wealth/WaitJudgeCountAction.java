/*
 * An RxJava success callback bound to one PersonalCenterViewModel; it casts each emitted value to
 * a single OrderTypeNum, despite the plural parameter name, and hands it to handleWaitJudgeCount.
 * Each create call builds a new instance.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.OrderTypeNum;

import rx.functions.Action1;

/**
 * 待评价订单数量
 */
final class WaitJudgeCountAction implements Action1 {
    private final PersonalCenterViewModel viewModel;

    private WaitJudgeCountAction(PersonalCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PersonalCenterViewModel viewModel) {
        return new WaitJudgeCountAction(viewModel);
    }

    @Override
    /**WaitJudgeCount 待评价订单数量*/

    public void call(Object orderTypeNums) {
        viewModel.handleWaitJudgeCount((OrderTypeNum) orderTypeNums);
    }


}
