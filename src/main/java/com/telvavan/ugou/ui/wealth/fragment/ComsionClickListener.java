/*
 * A single shared, stateless click handler that passes each clicked view to
 * ComsionFragment.openApplyUbCharge; callers get that one instance from getInstance.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;

final class ComsionClickListener implements View.OnClickListener {

    private static final ComsionClickListener INSTANCE = new ComsionClickListener();

    private ComsionClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
       ComsionFragment.openApplyUbCharge(v);
    }
}
