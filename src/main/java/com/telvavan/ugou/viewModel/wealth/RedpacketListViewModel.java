/*
 * Lists red packets received or sent for one year, 20 per page from BonusApi, in a single list
 * view with a total amount. loadReceived and loadSended start the requests; loadMoreReceived and
 * loadMoreSended set loadingMore first so that the page rises. Results reach the handle methods or
 * the error handlers on the main thread through four callback classes. page, loadingMore and year
 * are shared by both lists, and whichever handler receives the response clears loadingMore. Both
 * adapters are created once and kept, and a non-load-more response attaches its adapter to the
 * list view, switching between received and sent.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.databinding.ObservableField;
import android.view.View;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.RedPacketTransceiverDetailBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.ReceivedBonusListData;
import com.telvavan.ugou.model.SendedBonusListData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;
import com.telvavan.ugou.ui.wealth.adapter.RedpacketSendBaseAdapter;
import com.telvavan.ugou.ui.wealth.adapter.RedpacketTransceiverDetailBaseApapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedpacketListViewModel extends ListViewModel<BaseEntity> {

    private final RedPacketTransceiverDetailBinding binding;
    public RedpacketTransceiverDetailBaseApapter receivedAdapter;
    private Subscription subscription;
    private RedpacketSendBaseAdapter sendedAdapter;
    private RedpacketTransceiverDetailsActivty activity;
    private BonusApi redpacketApi;
    /**
     * Ensures the loading indicator shows only for the first request from either list.
     */
    private boolean firstLoad;
    /**
     * One-based page sent to the API. Load-more raises it before the request, and the handlers
     * lower it again when that page comes back empty or fails; any other load starts at page 1.
     */
    private int page;
    /**
     * Set by the load-more methods and cleared by whichever handler receives the response; while
     * it is set, the next load raises page instead of resetting it.
     */
    private boolean loadingMore; //是否上拉加载
    /**
     * The last year passed in, reused by refresh and load-more. A null year leaves the received
     * date label to the activity's current year.
     */
    private String year;

    public RedpacketListViewModel(ActivityBaseViewBinding binding, RedPacketTransceiverDetailBinding ptrBinding, RedpacketTransceiverDetailsActivty activty) {
        super(binding);
        activity = activty;
        firstLoad = true;
        page = 1;
        this.binding = ptrBinding;
        redpacketApi = ApiClient.create(BonusApi.class);

        sendedAdapter = new RedpacketSendBaseAdapter();
        receivedAdapter = new RedpacketTransceiverDetailBaseApapter(activty);
    }

    public final ObservableField<String> yearLabel = new ObservableField<>();
    /**
     * Only a failed load-more needs its page increment undone; any other load already sent page 1.
     */
    final void onReceivedError(Throwable error){
        hideLoading();
        LogUtils.error(" 查询收到的红包 ||||  出错了" + error.getMessage());
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
    }

    void handleReceived(ReceivedBonusListData data){
        showReceived(data);
    }
    void handleSended(SendedBonusListData data){
        showSended(data);
    }

    final void onSendedError(Throwable error) {
        hideLoading();
        LogUtils.error(" 查询发出的红包 ||||  出错了" + error.getMessage());
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
    }

    private void showReceived(ReceivedBonusListData data){
        hideLoading();
        binding.getRoot().setVisibility(View.VISIBLE);
        // Uses the last element of years as the current year and the first as the start year; for
        // a three-element array, element 2 and element 0. A missing or empty array falls back to
        // CommonUtils.getCurrentYear().
        if (data.data.years != null && data.data.years.length > 0) {
            activity.currentYear = data.data.years[data.data.years.length - 1] + "";
            activity.startYear = data.data.years[0];
        } else {
            activity.currentYear = CommonUtils.getCurrentYear() + "";
        }
        if (year == null) {
            binding.dateText.setText(activity.currentYear + "年");
        }

        if (loadingMore) {
            loadingMore = false;
            // An empty load-more page steps page back and returns, keeping the current list and
            // amount.
            if (data.data.list.size() == 0) {
                page--;
                return;
            }
            receivedAdapter.addRefreshData(data);
        } else {
            // Replacing the data and reattaching the adapter also switches the list back from the
            // sent adapter.
            receivedAdapter.refreshData(data);
            binding.listView.setAdapter(receivedAdapter);
        }
        // The amount shown comes from data.count of the latest response, formatted by
        // CommonUtils.formatPrice.
        binding.amountText.setText(CommonUtils.formatPrice(data.data.count));
    }
    private void showSended(SendedBonusListData data){
        hideLoading();
        binding.getRoot().setVisibility(View.VISIBLE);
        if (loadingMore) {
            loadingMore = false;
            if (data.data.list.size() == 0) {
                // Unlike the received list, an empty sent page also tells the user there is no
                // more data.
                ToastUtils.showLongToast("没有更多数据啦");
                page--;
                return;
            }
            sendedAdapter.addRefreshData(data);
        } else {
            sendedAdapter.refreshData(data);
            binding.listView.setAdapter(sendedAdapter);
        }
        binding.amountText.setText(CommonUtils.formatPrice(data.data.count));
    }

    public void loadReceived(String year) {
        this.year = year;
        if (firstLoad) {
            firstLoad = false;
            this.showLoading();
            binding.getRoot().setVisibility(View.VISIBLE);
        }


        if (loadingMore) {
            // The page is raised here rather than in loadMoreReceived, so the request below
            // already uses the next page. Any other load replaces the list, so it starts at page 1.
            page++;
        } else {
            page = 1;
        }
        subscription = redpacketApi.getReceivedBonusList(page, 20, CommonUtils.getToken(), year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReceivedBonusCallback.create(this), ReceivedErrorCallback.create(this));
    }

    public void loadSended(String sendedYear){
        this.year = sendedYear;
        // A null year returns before any request or page change.
        if (year == null) {
            return;
        }
        this.year = sendedYear;
        if (firstLoad) {
            firstLoad = false;
            this.showLoading();
            binding.getRoot().setVisibility(View.VISIBLE);
        }


        // Same page rule as loadReceived: load-more advances one page, and any other load starts
        // at 1.
        if (loadingMore) {
            page++;
        } else {
            page = 1;
        }
        subscription = redpacketApi.getSendedBonusList(page, 20, CommonUtils.getToken(), year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendedBonusCallback.create(this), SendedErrorCallback.create(this));
    }

    /**
     * For example, at page 2 this requests page 3; if page 3 comes back empty or fails, the
     * handler returns page to 2.
     */
    public void loadMoreReceived() {
        loadingMore = true;
        loadReceived(year);
    }

    public void refreshReceived() {
        page = 1;
        loadReceived(year);
    }

    public void refreshSended() {
        page = 1;
        loadSended(year);
    }

    public void loadMoreSended() {
        loadingMore = true;
        loadSended(year);
    }
    @Override
    public void onActivityDestroy(){
        if(subscription != null){
            subscription.unsubscribe();
        }
    }
}
