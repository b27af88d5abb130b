/*
 * Success callback for the sign-in request that carries two TextViews and a Dialog alongside the
 * MyCenterViewModel, so the result can be shown in those specific views. Each emission is cast to
 * ScoreBySignData and, with the captured views and dialog, passed to showSignInResult.
 */
package com.telvavan.ugou.viewModel;

import android.app.Dialog;
import android.widget.TextView;

import com.telvavan.ugou.model.ScoreBySignData;

import rx.functions.Action1;

final class ScoreBySignAction implements Action1 {
    private final Dialog dialog;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final MyCenterViewModel viewModel;

    private ScoreBySignAction(MyCenterViewModel myCenterViewModel, TextView firstTextView, TextView secondTextView, Dialog dialog) {
        this.viewModel = myCenterViewModel;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.dialog = dialog;
    }

    public static Action1 create(MyCenterViewModel myCenterViewModel, TextView firstTextView, TextView secondTextView, Dialog dialog) {
        return new ScoreBySignAction(myCenterViewModel, firstTextView, secondTextView, dialog);
    }

    @Override
    public void call(Object signData) {
        // Argument order is first view, second view, dialog, then the data.
        this.viewModel.showSignInResult(this.firstTextView, this.secondTextView, this.dialog, (ScoreBySignData) signData);
    }
}
