/*
 * RxJava success callback that forwards each emitted goods-sales result to updateGoodsList on the
 * MyCenterViewModel given to create.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.GoodsSalesBean;

import rx.functions.Action1;

final class GoodsSalesAction implements Action1 {
    private final MyCenterViewModel viewModel;

    private GoodsSalesAction(MyCenterViewModel myCenterViewModel) {
        this.viewModel = myCenterViewModel;
    }

    public static Action1 create(MyCenterViewModel myCenterViewModel) {
        return new GoodsSalesAction(myCenterViewModel);
    }

    @Override
    public void call(Object goodsSales) {
        // The raw Action1 receives Object, so an emission that is not a GoodsSalesBean fails here
        // with ClassCastException.
        this.viewModel.updateGoodsList((GoodsSalesBean) goodsSales);
    }
}
