/*
 * Success callback for the partner bill-count request. create binds one PartnerBillViewModel, and
 * call passes the PartnerBillCountData to onBillCountLoaded, which stores it, shows it and binds
 * the partner header.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PartnerBillCountData;

import rx.functions.Action1;

final class PartnerBillSuccessAction implements Action1<PartnerBillCountData> {
    private final PartnerBillViewModel viewModel;

    private PartnerBillSuccessAction(PartnerBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<PartnerBillCountData> create(PartnerBillViewModel viewModel) {
        return new PartnerBillSuccessAction(viewModel);
    }

    @Override
    public void call(PartnerBillCountData partnerBillCountData) {
        viewModel.onBillCountLoaded(partnerBillCountData);
    }
}
