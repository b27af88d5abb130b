/*
 * RxJava success callback that passes each emitted OrderTypeNum to updateOrderCount on the
 * MyCenterViewModel given to create; any other emitted type throws ClassCastException in call.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.OrderTypeNum;

import rx.functions.Action1;

final class OrderTypeAction implements Action1 {
    private final MyCenterViewModel viewModel;

    private OrderTypeAction(MyCenterViewModel myCenterViewModel) {
        this.viewModel = myCenterViewModel;
    }

    public static Action1 create(MyCenterViewModel myCenterViewModel) {
        return new OrderTypeAction(myCenterViewModel);
    }

    @Override
    public void call(Object orderTypeNum) {
        this.viewModel.updateOrderCount((OrderTypeNum) orderTypeNum);
    }
}
