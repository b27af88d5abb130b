/*
 * Success callback for AgentViewModel.setPickGoodsMethod. It keeps the chosen delivery type and
 * application ID from subscription time and passes them with the response to onPickGoodsSet, which
 * records the type on success, may show a toast, then reloads.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PickGoodsAction implements Action1 {
    private final int applyId;
    private final int pickType;
    private final AgentViewModel viewModel;

    private PickGoodsAction(final AgentViewModel viewModel, final int pickType, final int applyId) {
        this.viewModel = viewModel;
        this.pickType = pickType;
        this.applyId = applyId;
    }

    /**
     * The arguments are pickType then applyId, the reverse of chooseAgentPickGoods's argument order.
     */
    public static Action1 create(final AgentViewModel viewModel, final int pickType, final int applyId) {
        return new PickGoodsAction(viewModel, pickType, applyId);
    }

    @Override
    public void call(Object result) {
        viewModel.onPickGoodsSet(this.pickType, this.applyId, (PayPwdBean) result);
    }

}
