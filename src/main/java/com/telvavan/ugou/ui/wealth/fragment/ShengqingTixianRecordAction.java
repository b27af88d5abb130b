/*
 * Delivers a CashRecordData value received by this Action1 to ShengqingTixianFragment.showRecords
 * on the held fragment.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.CashRecordData;


import rx.functions.Action1;

final class ShengqingTixianRecordAction implements Action1 {
    private final ShengqingTixianFragment fragment;

    private ShengqingTixianRecordAction(ShengqingTixianFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ShengqingTixianFragment fragment) {
        return new ShengqingTixianRecordAction(fragment);
    }

    @Override
    public void call(Object records) {
        // Null passes the cast unchanged; any other value that is not CashRecordData throws
        // ClassCastException.
        fragment.showRecords((CashRecordData) records);
    }
}
