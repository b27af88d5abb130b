/*
 * Hands a MyPartnerFilterBean received by this Action1 to HuobanFragment.bindLevelFilters on the
 * fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.MyPartnerFilterBean;


import rx.functions.Action1;

final class HuobanFilterAction implements Action1 {
    private final HuobanFragment fragment;

    private HuobanFilterAction(HuobanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every call returns a new action; none is shared between fragments.
     */
    public static Action1 create(HuobanFragment fragment) {
        return new HuobanFilterAction(fragment);
    }

    @Override
    public void call(Object filter) {
        fragment.bindLevelFilters((MyPartnerFilterBean) filter);
    }
}
