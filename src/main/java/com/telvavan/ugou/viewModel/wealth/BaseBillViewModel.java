/*
 * Loads a paged, month-grouped bill list of 20 items per page, with subclasses supplying the bill
 * type through getBillType. A flag picks one of two endpoints. The first sends results to
 * onRefreshLoaded and errors to onLoadError. The second sends them to onPageLoaded and
 * onLoadErrorHideLoading, which also hide the loading view. Both success paths end in
 * bindBillDetail, which replaces the adapter on page 1 and appends later pages. pageIndex is
 * shared by loading, binding and the endpoint switches.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseBillViewModel extends PagedViewModel {

    private MonthBillExpandableAdapter adapter;
    private BillDetail billDetail;
    /**
     * Page asked for by loadFirstPage. It starts at 1, loadNextPage raises it, and reload or
     * either endpoint switch puts it back to 1.
     */
    private int pageIndex = 1;
    private final BillApi api;
    /**
     * Selects the endpoint pair used by both loadFirstPage and fetchPage; true means the first
     * endpoint of each pair.
     */
    private boolean useFirstApi = true;
    /**
     * Filter values sent with each loadFirstPage request. Being private, they are changed only by
     * reload.
     */
    private Integer month;
    private Integer source;

    /**
     * 获取收支类型
     */
    public abstract int getBillType();

    private Integer year;

    public BaseBillViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
        api = ApiClient.createService(BillApi.class);
    }

    @Override
    public void loadNextPage() {
        // The increment comes first so the request asks for the next page and bindBillDetail takes
        // its append branch.
        pageIndex++;
        loadFirstPage();
    }

    @Override
    public void reload(){
        // Clears the month and year and resets source to 0 before fetching page 1 again.
        month = null;
        pageIndex = 1;
        source = 0;
        year = null;
        loadFirstPage();
    }

    public void bindBillDetail(BillDetail billDetail) {
        // Page 1 replaces everything with a fresh adapter, so a reload or endpoint switch drops
        // what was shown before.
        if (pageIndex == 1) {
            this.billDetail = billDetail;
            adapter = new MonthBillExpandableAdapter(listView, this.billDetail);
            listView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        } else {
            // An empty later page marks the end. decrementPage is called and a toast is shown, and
            // nothing is appended.
            if (billDetail.data.monthes.size() == 0) {
                decrementPage();

                ToastUtils.showLongToast("没有更多数据啦");
                return;
            }

            // If the new page opens with the month the list ends with, its items are moved into
            // that last group and the month is dropped. For example, a month split across pages 1
            // and 2 shows as one group, not two.
            if (billDetail.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size() - 1).month)) {
                adapter.getMonthes().get(adapter.getMonthes().size() - 1).list.addAll(billDetail.data.monthes.get(0).list);

                billDetail.data.monthes.remove(0);
            }

            adapter.appendData(billDetail.data.monthes);
        }
    }

    @Override
    public void loadFirstPage() {
        if (useFirstApi) {
            api.billTotalDetails(null, month, pageIndex, 20, CommonUtils.getToken(), source, getBillType(), year)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BillRefreshSuccessAction.create(this),
                            BillRefreshErrorAction.create(this));
        } else {
            api.getConversionIncome(null, month, pageIndex, 20, CommonUtils.getToken(), source, getBillType(), year)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BillPageSuccessAction.create(this),
                            BillPageErrorAction.create(this));
        }
    }

    /**
     * Switching keeps the filters and loads the other endpoint's list again from page 1.
     */
    public void switchToSecondApi() {
        useFirstApi = false;
        pageIndex = 1;

        loadFirstPage();
    }

    public void switchToFirstApi() {
        useFirstApi = true;
        pageIndex = 1;

        loadFirstPage();
    }

    @Override
    public void onDataLoaded(Object data) {
        bindBillDetail((BillDetail) data);
    }

    /**
     * Subscribes on the IO thread but adds no observeOn. Unlike loadFirstPage, it sends only the
     * page, a size of 20 and the bill type, with no filters or token.
     */
    @Override
    public Observable<BillDetail> fetchPage(int pageIndex) {
        if (useFirstApi) {
            return api.getBillTotalDetails(pageIndex, 20, getBillType()).subscribeOn(Schedulers.io());
        } else {
            return api.getBillTotalDetailsByType(pageIndex, 20, getBillType()).subscribeOn(Schedulers.io());
        }
    }

    final void onRefreshLoaded(BillDetail data) {
        if (scrollView.isRefreshing()) {
            scrollView.onRefreshComplete();
        }

        bindBillDetail(data);
    }

    final void onPageLoaded(BillDetail data) {
        if (scrollView.isRefreshing()) {
            scrollView.onRefreshComplete();
        }

        if (pageIndex == 1) {
            hideLoading();
        }
        bindBillDetail(data);
    }

    final void onLoadError(Throwable throwable) {
        if (scrollView.isRefreshing()) {
            scrollView.onRefreshComplete();
        }

        // Unlike onLoadErrorHideLoading, this leaves the loading view as it is; it only checks the
        // network and logs.
        checkNetwork();

        LogUtils.error("加载数据出错啦 ||" + throwable.getMessage());
    }

    final void onLoadErrorHideLoading(Throwable throwable) {
        if (scrollView.isRefreshing()) {
            scrollView.onRefreshComplete();
        }

        hideLoading();
        checkNetwork();

        LogUtils.error("加载数据出错啦 ||" + throwable.getMessage());
    }
}
