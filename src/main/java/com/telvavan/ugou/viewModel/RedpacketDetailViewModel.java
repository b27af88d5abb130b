/*
 * Shows one red packet's detail: the sender header, the amount and a paged receiver list fetched
 * from BonusApi, 20 per page. loadPage starts a request whose result RedpacketDetailSuccessAction
 * or RedpacketDetailErrorAction routes back to onDetailLoaded or onDetailError. Page 1 binds the
 * header and builds the adapter, and later pages append to detailData. pageIndex holds the last
 * page requested and is rolled back on errors and on an empty first page, so loadNextPage retries
 * the same number. The first loadPage call has to come before loadNextPage or refreshPage, since
 * it stores the id they reuse.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.UgouRedPacketReceivedDetailBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BonusDetailData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.ui.wealth.adapter.UgouRedpacketReceivedBaseAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedpacketDetailViewModel extends ListViewModel<BaseEntity> {

    private final UgouRedPacketReceivedDetailBinding binding;
    private int savedBsendId;
    /**
     * Set before each request is answered, so it reflects the page in flight rather than the page
     * last shown.
     */
    private int pageIndex = 1;
    private Subscription subscription;
    private BonusApi apiService = ApiClient.create(BonusApi.class);
    private BonusDetailData.DataBean detailData;
    private UgouRedpacketReceivedBaseAdapter adapter;
    private boolean isFirstTime;

    public RedpacketDetailViewModel(ActivityBaseViewBinding controller, UgouRedPacketReceivedDetailBinding binding) {
        super(controller);
        this.binding = binding;
        isFirstTime = true;
    }

    /**
     * Ends any pull-to-refresh spinner, then binds page 1 or appends. Appending relies on
     * detailData and adapter created by an earlier non-empty page 1.
     */
    private void showDetail(BonusDetailData details) {
        if (binding.listView.isRefreshing()) {
            binding.listView.onRefreshComplete();
        }
        if (pageIndex == 1) {
            bindDetail(details);
        } else {
            detailData.list.addAll(details.data.list);
            adapter.notifyDataSetChanged();
        }
    }

    final void onDetailError(Throwable throwable) {
        LogUtils.error(" 查询财富项的明细,打开红包详情 ||||  出错了" + throwable.getMessage());
        // Roll back the page so the next loadNextPage retries it, and reveal the root that the
        // first load hid.
        pageIndex -= 1;
        hideLoading();
        binding.getRoot().setVisibility(View.VISIBLE);
        if (binding.listView.isRefreshing()) {
            binding.listView.onRefreshComplete();
        }
    }

    private void bindDetail(BonusDetailData details) {
        Glide.with(UiUtils.getContext()).load(details.data.head).error(R.drawable.stations04).into(binding.avatarImage);
        binding.senderNameText.setText(details.data.nickname + "的红包");
        binding.remarkText.setText(details.data.descript);
        binding.tipText.setText(details.data.elapsed);

        // Both amount views start hidden, and the branches below decide which ones reappear.
        binding.amountContainer.setVisibility(View.GONE);
        binding.amountTipsText.setVisibility(View.GONE);

        // Only accounttype 4 gets the first tip text; every other value gets the second.
        if (details.data.accounttype == 4) {
            binding.amountTipsText.setText("已存入U币账户,可以转账");
        } else {
            binding.amountTipsText.setText("已存入代金券账户,不可以转账");
        }

        // Red packets of type 5, 7 or 8 received from someone else show only the received amount
        if ((details.data.type == 5 || details.data.type == 7 || details.data.type == 8) && !details.data.sendFromMe) {
            binding.listView.setVisibility(View.GONE);
            binding.tipText.setVisibility(View.GONE);

            binding.amountContainer.setVisibility(View.VISIBLE);
            binding.amountText.setText(CommonUtils.formatDecimal(details.data.receiver.money));
            binding.remarkText.setVisibility(View.VISIBLE);
            binding.amountTipsText.setVisibility(View.VISIBLE);
        } else {
            bindReceiver(details);
            if (details.data.list != null && details.data.list.size() != 0) {
                detailData = details.data;
                adapter = new UgouRedpacketReceivedBaseAdapter(detailData);
                binding.listView.getRefreshableView().setAdapter(adapter);
            } else {
                // With an empty first page, pageIndex drops from 1 to 0, so loadNextPage asks for
                // page 1 again.
                pageIndex -= 1;
            }
        }

    }

    private void bindReceiver(BonusDetailData details) {
        // A null receiver leaves both amount views hidden.
        if (details.data.receiver != null) {
            binding.amountContainer.setVisibility(View.VISIBLE);
            binding.amountTipsText.setVisibility(View.VISIBLE);
            binding.amountText.setText(CommonUtils.formatDecimal(details.data.receiver.money));
        }
    }

    final void onDetailLoaded(BonusDetailData details) {
        hideLoading();
        // Reveals the root that the first loadPage made invisible, before the data is bound.
        binding.getRoot().setVisibility(View.VISIBLE);
        showDetail(details);
    }

    public void loadPage(int bsendId, int page) {
        // bsendId is sent as given on every call, but it is stored only on the first call.
        pageIndex = page;
        // Only the first call shows the spinner and hides the content. It also fixes savedBsendId for
        // later next-page and refresh calls.
        if (isFirstTime) {
            savedBsendId = bsendId;
            isFirstTime = false;
            showLoading();
            binding.getRoot().setVisibility(View.INVISIBLE);
        }
        // Each call replaces subscription, so onActivityDestroy cancels only the latest request.
        subscription = apiService.getBonusDetails(bsendId, page, 20, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RedpacketDetailSuccessAction.create(this), RedpacketDetailErrorAction.create(this));
    }

    /**
     * Reuses the bsendId stored by the first load, so callers need not pass it again.
     */
    public void loadNextPage() {
        // For example, after page 2 has been requested, this asks for page 3.
        loadPage(savedBsendId, pageIndex + 1);
    }

    public void refreshPage() {
        // Reloads page 1 without the loading overlay, and showDetail then rebinds the header
        // instead of appending.
        loadPage(savedBsendId, 1);
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
