/*
 * Shows a list of recommended agents. loadAgents hides the content layout and requests page 1 from
 * the bill API on an IO thread. The result comes back on the main thread through
 * AgentPageSuccessAction or AgentPageErrorAction. On success the layout is shown again and a new
 * RecommendAgentBaseAdapter is installed; on failure loading is hidden and the error logged. The
 * held subscription is cancelled when the activity is destroyed.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.DailishangbaseLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.RecommendAgentPageData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.agent.activity.AgentPrivilegeActivity;
import com.telvavan.ugou.ui.agent.adapter.RecommendAgentBaseAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentListViewModel extends ListViewModel<BaseEntity> {

    DailishangbaseLayoutBinding binding;
    private BillApi api;
    private Subscription subscription;
    /**
     * Level handed to every adapter this class builds; it is set once, in the constructor.
     */
    private int mLevel;

    public AgentListViewModel(ActivityBaseViewBinding viewBinding, DailishangbaseLayoutBinding binding, int level) {
        super(viewBinding);
        this.binding = binding;
        api = ApiClient.createService(BillApi.class);
        mLevel = level;

        //代理商分割线
        TextView lineView = new TextView(UgouApplication.getContext());
        // A 10dp tall, screen-wide grey row is added as a list header so the first agent sits
        // below a gap. Header dividers are then disabled so no divider is drawn under that row.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ScreenMetrics.screenWidth, UiUtils.dp2px(10));
        lineView.setBackgroundColor(Color.parseColor("#f4f4f4"));
        lineView.setLayoutParams(params);
        binding.listView.getRefreshableView().addHeaderView(lineView, null, true);
        binding.listView.getRefreshableView().setHeaderDividersEnabled(false);
    }

    private void bindList(RecommendAgentPageData data) {
        // The whole list comes from one response, and a new adapter replaces any earlier one, so
        // each load shows only the latest data.
        List<RecommendAgentPageData.DataBean.PageBean.ListBean> list = data.data.page.list;

        RecommendAgentBaseAdapter adapter = new RecommendAgentBaseAdapter(list, mLevel);
        binding.listView.getRefreshableView().setAdapter(adapter);
    }

    final void onAgentPageLoaded(RecommendAgentPageData data) {
        hideLoading();

        binding.haveLayout.setVisibility(View.VISIBLE);
        bindList(data);
    }

    final void onAgentPageError(Throwable throwable) {
        hideLoading();

        LogUtils.error(" 查询我的代理商数据 ||||  出错了" + throwable.getMessage());
    }

    public void loadAgents(int level) {
        showLoading();
        binding.haveLayout.setVisibility(View.INVISIBLE);

        // Page 1 with Integer.MAX_VALUE as the page size asks for all agents in one request, so no
        // further pages are fetched. The subscription is kept so onActivityDestroy can cancel it.
        subscription = api.getRecommendAgentPage(level, 1, Integer.MAX_VALUE, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AgentPageSuccessAction.create(this), AgentPageErrorAction.create(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Both entries open the same privilege screen; clicks on any other view id do nothing.
            case R.id.dailishangbase_jieshi://如何成为代理商
            case R.id.dailishangbase_chakantequan://查看特权
                ActivityUtils.startActivity(AgentPrivilegeActivity.class);
                break;
        }
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
