/*
 * Opens ContinuePayActivity for one order, passing its id as "odid" and the isPinTuan flag under
 * "isPinTuan", both fixed when the listener is built.
 */
package com.telvavan.ugou.ui.order.listener;

import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.ui.order.activity.ContinuePayActivity;
import com.telvavan.ugou.utils.ActivityUtils;

/**
 * 继续付款: the same extras as the order detail's continue-pay button.
 */
public class ContinuePayClickListener implements View.OnClickListener {
    private int odid;
    private boolean isPinTuan;

    public ContinuePayClickListener(int odid, boolean isPinTuan) {
        this.odid = odid;
        this.isPinTuan = isPinTuan;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("odid", odid);
        // The flag is put even when false, so the target screen gets an explicit value either way.
        bundle.putBoolean("isPinTuan", isPinTuan);
        ActivityUtils.startActivity(ContinuePayActivity.class, bundle);
    }
}
