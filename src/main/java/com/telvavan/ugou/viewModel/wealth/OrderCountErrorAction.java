/*
 * A stateless singleton RxJava error callback that casts the received object to Throwable and
 * forwards it to PersonalCenterViewModel's static order-count error handler, so one shared
 * instance serves every subscriber.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class OrderCountErrorAction implements Action1 {
    private static final OrderCountErrorAction instance = new OrderCountErrorAction();

    private OrderCountErrorAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    /** 处理OrderCountError 用户不同类型订单的数量出错了*/
    public void call(Object e) {
        PersonalCenterViewModel.handleOrderCountError((Throwable) e);
    }


}
