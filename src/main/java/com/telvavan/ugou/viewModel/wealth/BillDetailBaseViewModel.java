/*
 * Abstract paged view model that fetches bill details, 20 rows a page, for the bill type its
 * subclass returns, and shows them in a month-grouped expandable adapter. fetchPage builds the
 * request for a page number, and onDataLoaded casts each result and hands it to showBill. The
 * inherited page counter decides whether showBill replaces the data (page 1) or merges and appends
 * (later pages).
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.ToastUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class BillDetailBaseViewModel extends PagedViewModel {
    private MonthBillExpandableAdapter adapter;
    private BillDetail billDetail;

    /**
     * Built once per instance and reused by every fetchPage call.
     */
    protected BillApi billApi = ApiClient.create(BillApi.class);

    public BillDetailBaseViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    public abstract int getBillType();


    /**
     * Page 1 keeps the response as billDetail and creates the adapter on first use; later
     * refreshes reuse the adapter through refreshData.
     */
    public void showBill(BillDetail billDetail) {
        if (super.getPage() == 1) {
            this.billDetail = billDetail;

            if (adapter == null) {
                adapter = new MonthBillExpandableAdapter(super.listView, this.billDetail);
                super.listView.setAdapter(adapter);
            } else {
                adapter.refreshData(billDetail);
            }
        } else {
            // An empty later page steps the inherited page counter back, so the next load-more
            // asks for the same page number again, and the list is left untouched.
            if (billDetail.data.monthes.size() == 0) {
                super.decrementPage();
                ToastUtils.showLongToast("没有更多数据啦");
                return;
            }
            // A month can be split across two pages: if the new page starts with the month the
            // adapter already ends with, its rows join that group and the duplicate entry is
            // removed before appending, so the month shows as one group.
            if (billDetail.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size()-1).month)) {
                //添加本月数据
                adapter.getMonthes().get(this.billDetail.data.monthes.size() - 1).list.addAll(billDetail.data.monthes.get(0).list);
                //去掉重复月份
                billDetail.data.monthes.remove(0);
            }
            //追加数据
            adapter.appendData(billDetail.data.monthes);
        }

    }

    @Override
    public void onDataLoaded(Object data){
        showBill((BillDetail)data);
    }

    @Override
    public Observable<BillDetail> fetchPage(int page){
        // The first three arguments are sent as null. subscribeOn moves the network call onto the
        // io scheduler.
        return billApi.getBillAmountDetails(null, null, null, page, 20, getBillType()).subscribeOn(Schedulers.io());
    }

}
