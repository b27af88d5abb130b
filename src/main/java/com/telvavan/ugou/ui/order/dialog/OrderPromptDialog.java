/*
 * Shows the coupon-sharing info layout in a dialog with the base dialog theme. The layout is
 * inflated through data binding once, in the constructor. The binding is a local variable, so
 * nothing in the dialog is filled in or changed afterwards.
 */
package com.telvavan.ugou.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DialogCouponSharingInfoBinding;

public class OrderPromptDialog extends Dialog {

    private Context mContext;

    public OrderPromptDialog(Context context) {
        super(context, R.style.Theme_Dialog_Base);
        mContext = context;
        init();
    }

    private void init() {

        DialogCouponSharingInfoBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_coupon_sharing_info, null, false);
        setContentView(binding.getRoot());
    }
}
