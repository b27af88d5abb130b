/*
 * Hosts the feedback screen. setContentView inflates the layout, initData builds a
 * FeedbackViewModel from the base and content bindings and binds it, and onDestroy detaches it.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFeedbackBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.FeedbackViewModel;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;

    private FeedbackViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "意见反馈");
    }

    @Override
    public void initData() {
        // Needs binding from setContentView, so this must run after it; onDestroy's null check
        // covers the case where it never ran.
        viewModel = new FeedbackViewModel(getViewBinding(),binding);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_feedback,
                null, false);
        setContentView(binding.getRoot());
    }
}
