/*
 * Drives a paged member score-detail list and a score-count header. loadDetailPage and
 * loadScoreCount send ScoreApi requests on the io scheduler and deliver the results on the main
 * thread. Delivery goes through this package's small Action1 classes, which call the
 * package-private handlers here. The page field is shared between each request and its callbacks:
 * it is set before the request, and the callbacks read it to choose between replacing and
 * appending, or step it back after a failure or an empty later page.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityScoreDetailByMemberBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.ScoreCountData;
import com.telvavan.ugou.model.ScoreDetailByMemberData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.ScoreApi;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.my.adapter.ScoredetailbymemberBaseAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreDetailViewModel extends ListViewModel<BaseEntity> {
    /**
     * Bound through data binding and written by both bindCountData (total score) and
     * onDetailLoaded (honourScore), so whichever response lands last decides what is shown.
     */
    public final ObservableField<String> honourScore = new ObservableField<>();
    public final ObservableField<String> signedDaysText= new ObservableField<>();
    private int page;
    /**
     * Cache value of the last detail response that was bound. It is null until then, so the first
     * response is always bound.
     */
    private String apiCacheValue = null;

    private final ActivityScoreDetailByMemberBinding binding;

    private final ScoreApi scoreApi;

    private ScoredetailbymemberBaseAdapter detailAdapter;
    private ScoreDetailByMemberData detailData;
    private boolean firstLoad;

    public ScoreDetailViewModel(ActivityBaseViewBinding baseBinding, ActivityScoreDetailByMemberBinding binding) {
        super(baseBinding);
        this.binding = binding;
        scoreApi = ApiClient.createService(ScoreApi.class);
        firstLoad = true;
    }

    /**
     * Runs on the main thread through CountLoadAction. For a totalScore of 35 and a totalCount of
     * 7 it sets "35" and "已签到7天", with each number turned into text by concatenation.
     */
    void bindCountData(ScoreCountData data) {
        honourScore.set(data.data.countData.totalScore + "");
        signedDaysText.set("已签到" + data.data.countData.totalCount + "天");
    }

    private void bindDetailPage(ScoreDetailByMemberData detail) {
        // Reads the page set by the loadDetailPage call this response belongs to. An empty page 1
        // still takes the else branch, so the adapter is replaced with an empty list.
        if (detail.data.page.list.size() == 0 && page > 1) {
            // empty page: step the page counter back
            page--;
        } else {
            // Page 1 replaces the data and installs a new adapter. Later pages append to the list
            // that adapter already holds, so page 1 must have been bound first.
            if (page == 1) {
                detailData = detail;
                detailAdapter = new ScoredetailbymemberBaseAdapter(detailData);
                ListView listView = binding.listView.getRefreshableView();
                listView.setAdapter(detailAdapter);
            } else {
                // Appending to detailData's own list changes what the existing adapter shows, so
                // notifyDataSetChanged is enough and no new adapter is needed.
                detailData.data.page.list.addAll(detail.data.page.list);
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    final void onDetailError(Throwable e) {
        // Undoes the step taken by onLoadMore, so the next load-more asks for the same page again:
        // if page 3 fails, page goes back to 2 and the next onLoadMore requests 3.
        page--;
        binding.listView.onRefreshComplete();
        showNoDataRetry();
    }

    final void onDetailLoaded(ScoreDetailByMemberData data) {
        // Rebinding is skipped when the server's cache value equals the last bound one.
        // onRefreshComplete below still runs in either case, so the spinner always stops.
        if (apiCacheValue == null || !apiCacheValue.equals(data.apiCacheValue)) {
            honourScore.set("" + data.data.honourScore);
            bindDetailPage(data);

            // Recorded only after binding, so the next identical response is skipped.
            apiCacheValue = data.apiCacheValue;

            // An empty result installs the shared empty-data layout as the list's empty view.
            if (data.data.page.list == null || data.data.page.list.size() <= 0) {
                View view = View.inflate(UgouApplication.getContext(), R.layout.empty_data_common, null);
                binding.listView.setEmptyView(view);
            }
        }
        binding.listView.onRefreshComplete();
    }

    final void onCountError(Throwable e) {
        binding.listView.onRefreshComplete();
        LogUtils.error("加载 查看会员积分明细 || 出错啦！");
    }

    public void onSignRulesClick(View view) {
        // The token is appended as the rt query parameter of the rules page URL. The page opens in
        // SimpleWebViewActivity, with the URL passed under the pageurl key.
        String url = ApiClient.baseUrl + "page/otherall/page/my/signrules.html?rt=" + CommonUtils.getToken();
        Bundle bundle = new Bundle();
        bundle.putString("pageurl", url);
        ActivityUtils.startActivity(SimpleWebViewActivity.class, bundle);
    }

    public void loadDetailPage(int page) {
        // Set before subscribing, so bindDetailPage and onDetailError act on the page this request
        // asked for. Each request asks for 20 items using the current token.
        this.page = page;
        scoreApi.loadScoreRecord(page, 20, CommonUtils.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DetailLoadAction.of(this),
                DetailErrorAction.of(this));
    }

    public void loadScoreCount() {
        scoreApi.getScoreCount(CommonUtils.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountLoadAction.of(this),
                CountErrorAction.of(this));
    }

    public void onLoadMore() {
        // Requests the page after the last one kept. Because an empty or failed page steps page
        // back, the same number is asked for again on the next call.
        loadDetailPage(page + 1);
    }

    public void reload() {
        // Page 1 makes bindDetailPage replace both the data and the adapter, not append.
        loadDetailPage(1);
    }

    @Override public void onActivityDestroy() {
    }
}
