/*
 * Shows a member's points detail as a paged, pull-to-refresh list. setContentView creates the
 * ScoreDetailViewModel with both bindings and wires the empty view, the refresh gestures and the
 * back button. initData then loads the point count and the first page. Pull-up asks for more
 * pages, pull-down reloads, and onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityScoreDetailByMemberBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.viewModel.ScoreDetailViewModel;

/***
 * 积分明细
 */

public class ScoreDetailByMemberActivity extends BaseActivity {
    private ActivityScoreDetailByMemberBinding binding;
    private ScoreDetailViewModel viewModel;

    static void onBackClick(View v) {
        ActivityUtils.finishActivity();
    }

    @Override
    protected void initViews() {
        // The shared title bar is hidden because this layout supplies its own back button, which
        // is wired to onBackClick.
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Needs the view model created in setContentView; page numbering starts at 1.
        viewModel.loadScoreCount();
        viewModel.loadDetailPage(1);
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
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_scoredetailbymember, null, false);
        viewModel = new ScoreDetailViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());

        // Inflated with no parent; the list shows it whenever it has no rows.
        View emptyView = View.inflate(this, R.layout.empty_data_common, null);
        binding.listView.setEmptyView(emptyView);

        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                viewModel.reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                viewModel.onLoadMore();
            }
        });

        binding.backButton.setOnClickListener(ScoreDetailByMemberActivity::onBackClick);
    }
}
