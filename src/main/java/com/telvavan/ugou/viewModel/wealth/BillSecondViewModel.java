/*
 * Loads a paged, month-grouped bill list of 20 items per page from the agent bill endpoint,
 * sending the month, source and year filters along with the token. Each response goes through
 * BillSecondSuccessAction to onRefreshLoaded and then to bindBillDetail. On page 1 that installs a
 * new adapter over the response; later pages are merged into the held BillDetail. Errors go
 * through BillSecondErrorAction to onLoadError, which hides loading and moves pageIndex back one
 * page.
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

public class BillSecondViewModel extends PagedViewModel {

    private int pageIndex = 1;
    private final BillApi api;
    private Integer month;
    private Integer source;

    private Integer year;
    private MonthBillExpandableAdapter adapter;
    private BillDetail billDetail;

    public BillSecondViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);

        api = ApiClient.createService(BillApi.class);
    }

    @Override
    public void loadNextPage() {
        pageIndex++;
        loadFirstPage();
    }

    @Override
    public void reload() {
        // Clears the month and year and sets source to 0 before asking for page 1.
        month = null;
        pageIndex = 1;
        source = 0;
        year = null;
        loadFirstPage();
    }

    public void bindBillDetail(BillDetail billDetail) {
        if (pageIndex == 1) {
            this.billDetail = billDetail;
            adapter = new MonthBillExpandableAdapter(listView, this.billDetail);
            listView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        } else {
            // An empty later page calls decrementPage, shows a toast and leaves the held data
            // untouched.
            if (billDetail.data.monthes.size() == 0) {
                decrementPage();

                ToastUtils.showLongToast("没有更多数据啦");
                return;
            }

            // Merging works on this.billDetail, the object handed to the adapter on page 1, and
            // then notifies the adapter. If the new page opens with the held data's last month,
            // that month's items join the last group instead of forming a second group.
            if (billDetail.data.monthes.get(0).month.equals(this.billDetail.data.monthes.get(this.billDetail.data.monthes.size() - 1).month)) {
                this.billDetail.data.monthes.get(this.billDetail.data.monthes.size() - 1).list.addAll(billDetail.data.monthes.get(0).list);

                billDetail.data.monthes.remove(0);
            }

            this.billDetail.data.monthes.addAll(billDetail.data.monthes);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFirstPage() {
        api.getAgentBillDetails(null, month, pageIndex, 20, CommonUtils.getToken(), source, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BillSecondSuccessAction.create(this),
                        BillSecondErrorAction.create(this));
    }

    @Override
    public void onDataLoaded(Object data) {
        bindBillDetail((BillDetail) data);
    }

    @Override
    public Observable<BillDetail> fetchPage(int pageIndex) {
        // Unlike loadFirstPage, this ignores the stored filters and sends fixed month, source and
        // year values, so only pageIndex varies.
        return api.getAgentBillDetails(null, 1, pageIndex, 20, CommonUtils.getToken(), 0, 2017).subscribeOn(Schedulers.io());
    }

    final void onRefreshLoaded(BillDetail data) {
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

        hideLoading();

        // Steps back only above page 1, so loadNextPage can request a failed page again and
        // pageIndex never drops below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }

        LogUtils.error("加载数据出错啦 ||" + throwable.getMessage());
    }
}
