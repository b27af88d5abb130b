/*
 * Wraps AgentApplyViewModel.startAlipay as an RxJava 1 Action1 so it can serve as a subscriber
 * callback. Instances come only from create, and call casts each item to AlipayBean.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AlipayBean;

import rx.functions.Action1;

final class AlipayCallbackAction implements Action1 {

    private final AgentApplyViewModel viewModel;

    private AlipayCallbackAction(final AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentApplyViewModel viewModel) {
        return new AlipayCallbackAction(viewModel);
    }

    @Override
    public void call(final Object alipayBean) {
        viewModel.startAlipay((AlipayBean) alipayBean);
    }
}
