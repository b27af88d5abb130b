package com.telvavan.ugou.ui.view;

import android.app.Activity;

/**
 * The confirm box under the listener name of the pay password screens.
 */
public class CustomDialog extends ConfirmDialog {

    public CustomDialog(Activity activity) {
        super(activity);
    }

    public interface OnButtonClickListener extends CancelConfirmListener {
    }
}
