/*
 * RxJava error callback that hands each throwable to onHotGoodsError on the MyCenterViewModel
 * captured at creation, so the handler can act on that instance's state.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class HotGoodsErrorAction implements Action1 {
    private final MyCenterViewModel viewModel;

    private HotGoodsErrorAction(MyCenterViewModel myCenterViewModel) {
        this.viewModel = myCenterViewModel;
    }

    public static Action1 create(MyCenterViewModel myCenterViewModel) {
        return new HotGoodsErrorAction(myCenterViewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onHotGoodsError((Throwable) throwable);
    }
}
