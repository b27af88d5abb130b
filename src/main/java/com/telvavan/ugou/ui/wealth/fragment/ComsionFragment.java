/*
 * Commission list fragment: a header shows the comsion value taken from the hosting MammonActivty,
 * and BillMonthViewModel feeds a paged list below it. init inflates and attaches the header, wires
 * the tip and withdraw buttons, fills the balance, loads the first page and enables pulling in
 * both directions. A pull-down posts MemberAccountEvent before the normal refresh. A MammonEvent
 * received through the greenrobot EventBus re-reads the header and reloads the list.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ComsionHeaderBinding;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.payment.activity.ApplyUbChargeActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonActivty;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MammonEvent;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.wealth.BillMonthViewModel;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class ComsionFragment extends BaseExpListFragment {
    private ComsionHeaderBinding headerBinding;
    Dialog   mDialog;
    /**
     * Opens ApplyUbChargeActivity with isWithdrawal set to 3; because the method is static and
     * package-visible, it needs no fragment instance.
     */
    static void openApplyUbCharge(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("isWithdrawal", 3);
        ActivityUtils.startActivity(ApplyUbChargeActivity.class, bundle);
    }
    private void bindClicks(){
        headerBinding.tipText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new full-screen dialog is built on each tap and stored in mDialog, so that
                // dismissDialog can reach it.
                mDialog = new Dialog(getActivity(), R.style.Theme_Dialog_Base);
                Window dialogWindow = mDialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setWindowAnimations(R.style.DialogPopupAnimation);
                dialogWindow.setAttributes(lp);
                View rule = UiUtils.inflateLayout(R.layout.item_ketixian_rule);
                dialogWindow.setContentView(rule);
                mDialog.show();
                // Tapping anywhere on the rule view closes the dialog; the isShowing check skips
                // cancelling a dialog that is already closed.
                rule.setOnClickListener(this::dismissDialog);
            }

            final void dismissDialog(View v) {
                if (mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        });
        headerBinding.withdrawButton.setOnClickListener(ComsionClickListener.getInstance());
    }

    @Override
    @NonNull
    public PagedViewModel createPresenter() {
        return new BillMonthViewModel(getBaseViewBinding());
    }
    @Override
    public void onPullDownRefresh() {
        // The event goes onto the bus before the base refresh starts this list's own reload.
        EventBus.getDefault().post(new MemberAccountEvent());
        super.onPullDownRefresh();
    }

    @Override
    protected void init() {
        headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_comsion_header, null, false);
        setHeaderView(headerBinding.getRoot());
        bindClicks();
        refreshComsion();
        presenter.loadFirstPage();
        // BOTH enables both the pull-down and the pull-up gesture on the scroll view.
        binding.scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    }

    public void refreshComsion() {
        MammonActivty act = (MammonActivty) getActivity();
        // When the host has no bean, the header text is left as inflated.
        if (act.bean != null) {
            headerBinding.balanceText.setText(act.bean.comsion);
        }

    }
    @Subscribe
    public void onMammonEvent(MammonEvent event) {
        refreshComsion();
        // Calls the base refresh directly, so a MammonEvent reloads the list without posting
        // another MemberAccountEvent.
        super.onPullDownRefresh();
    }

}
