/*
 * Shows the invite-partner screen: setContentView inflates the layout, builds an
 * InvitePartnerViewModel from both the base title binding and the inflated binding, and attaches
 * it to the layout, while onDestroy detaches that view model again.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityInvitePartnerBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.InvitePartnerViewModel;

/***
 * 邀请合伙人的Activity
 */

public class InvitePartnerActivity extends BaseActivity{
    private ActivityInvitePartnerBinding binding;
    private InvitePartnerViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "邀请伙伴");
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setContentView has created the view
        // model.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_invite_partner, null, false);
        setContentView(binding.getRoot());
        viewModel = new InvitePartnerViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel);
    }
}
