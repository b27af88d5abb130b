package com.telvavan.ugou.ui.view;

import android.content.Context;

/**
 * The confirm box under the listener name of the pay password screens.
 */
public class CustomDialog extends ConfirmDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public interface OnButtonClickListener extends CancelConfirmListener {
    }
}
