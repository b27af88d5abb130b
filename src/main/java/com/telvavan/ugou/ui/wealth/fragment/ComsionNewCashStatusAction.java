/*
 * Routes one cash-status value received by this Action1 to ComsionNewFragment.handleCashStatus,
 * along with the list position that was fixed when the action was built.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.CheckCashStatusData;


import rx.functions.Action1;

final class ComsionNewCashStatusAction implements Action1 {
    private final ComsionNewFragment fragment;
    private final int position;

    private ComsionNewCashStatusAction(ComsionNewFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static Action1 create(ComsionNewFragment fragment, int position) {
        return new ComsionNewCashStatusAction(fragment, position);
    }

    @Override
    public void call(Object status) {
        // A non-null value of another type throws ClassCastException here; null passes the cast
        // and reaches handleCashStatus unchanged.
        fragment.handleCashStatus(position, (CheckCashStatusData) status);
    }
}
