/*
 * An adapter that forwards a NoDataView back click, with the clicked view, to the controller's
 * onNoDataRetry.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.ui.view.base.NoDataView;

final class NoDataRetryAction implements NoDataView.OnBackClickListener {
    private final OrderConfirmController owner;

    private NoDataRetryAction(final OrderConfirmController controller) {
        this.owner = controller;
    }

    public static NoDataView.OnBackClickListener create(final OrderConfirmController controller) {
        return new NoDataRetryAction(controller);
    }

    /**
     * The listener is built only through create, because the constructor is private.
     */
    @Override
    public void onBackClick(NoDataView ndv) {
        this.owner.onNoDataRetry(ndv);
    }
}
