/*
 * Success callback that casts the emitted item to WXPayBean and passes it to handleWxPayResult on
 * the AgentApplyViewModel given to create, so any other item type throws ClassCastException.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.WXPayBean;

import rx.functions.Action1;

final class WxPayAction implements Action1 {
    private final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel;

    @Override
    public void call(Object result) {
        viewModel.handleWxPayResult((WXPayBean)result);
    }

    private WxPayAction(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel) {
        return new com.telvavan.ugou.viewModel.WxPayAction(viewModel);
    }
}
