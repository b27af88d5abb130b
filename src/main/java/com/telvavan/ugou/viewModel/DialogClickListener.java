/*
 * Click listener bound to one Dialog; each click hands that dialog and the clicked view to the
 * static MyCenterViewModel.dismissDialog.
 */
package com.telvavan.ugou.viewModel;

import android.app.Dialog;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private DialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DialogClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        MyCenterViewModel.dismissDialog(this.dialog, view);
    }
}
