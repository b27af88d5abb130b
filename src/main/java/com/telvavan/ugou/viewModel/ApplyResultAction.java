package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ApplyRefundData;
import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Keeps type, id and status from when it was created and passes them with the PayPwdBean result to
 * handleApplyResult. Items of any other type fail the cast.
 * Made for an AfterSaleViewModel, it forwards the saveAfterApply result to onApplyResult instead;
 * the cast then assumes ApplyRefundData is emitted.
 */
final class ApplyResultAction implements Action1 {

    private final AgentApplyViewModel viewModel;
    private final AfterSaleViewModel aftersalePresenter;
    private final int type;
    private final int id;
    private final int status;

    private ApplyResultAction(final AgentApplyViewModel viewModel, final int type, final int id, final int status) {
        this.viewModel = viewModel;
        this.aftersalePresenter = null;
        this.type = type;
        this.id = id;
        this.status = status;
    }

    private ApplyResultAction(AfterSaleViewModel aftersalePresenter) {
        this.viewModel = null;
        this.aftersalePresenter = aftersalePresenter;
        this.type = 0;
        this.id = 0;
        this.status = 0;
    }

    public static Action1 create(final AgentApplyViewModel viewModel, final int type, final int id, final int status) {
        return new ApplyResultAction(viewModel, type, id, status);
    }

    public static Action1 create(AfterSaleViewModel aftersalePresenter) {
        return new ApplyResultAction(aftersalePresenter);
    }

    @Override
    public void call(final Object object) {
        if (aftersalePresenter != null) {
            aftersalePresenter.onApplyResult((ApplyRefundData) object);
            return;
        }
        viewModel.handleApplyResult(type, id, status, (PayPwdBean) object);
    }
}
