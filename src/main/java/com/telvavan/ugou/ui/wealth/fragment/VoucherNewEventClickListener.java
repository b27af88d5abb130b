/*
 * Binds one MemberAccountEvent to a view, so a click calls the static
 * VoucherNewFragment.openJinhuoYue with that event and the clicked view.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;

import com.telvavan.ugou.utils.event.MemberAccountEvent;


final class VoucherNewEventClickListener implements android.view.View.OnClickListener {
    /**
     * Captured once at creation; every later click passes this same event.
     */
    private final MemberAccountEvent event;

    private VoucherNewEventClickListener(MemberAccountEvent event) {
        this.event = event;
    }

    public static android.view.View.OnClickListener create(MemberAccountEvent event) {
        return new VoucherNewEventClickListener(event);
    }

    @Override
    public void onClick(View view) {
        VoucherNewFragment.openJinhuoYue(event, view);
    }
}
