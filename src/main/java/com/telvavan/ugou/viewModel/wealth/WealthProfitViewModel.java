/*
 * Shows one page of month-grouped bill data in an expandable list whose groups cannot be toggled.
 * loadData shows loading, hides the root layout and requests page 1 with 20 items on an IO thread.
 * Results return on the main thread. WealthProfitSuccessAction shows the layout and installs a new
 * adapter; WealthProfitErrorAction hides loading and logs. The subscription is cancelled when the
 * activity is destroyed.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.DailishangshouyiLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WealthProfitViewModel extends ListViewModel<BaseEntity> {

    private BillApi api;
    private Subscription subscription;
    private DailishangshouyiLayoutBinding binding;

    public WealthProfitViewModel(ActivityBaseViewBinding viewBinding, DailishangshouyiLayoutBinding binding) {
        super(viewBinding);
        api = ApiClient.createService(BillApi.class);
        this.binding = binding;
    }

    final void onLoadError(Throwable throwable) {
        hideLoading();

        LogUtils.error(" 查询财富项的会员收益 ||||  出错了" + throwable.getMessage());
    }

    /**
     * Returning true marks each group click as handled, which keeps groups from expanding or
     * collapsing; the parameters are not used.
     */
    static boolean allowGroupClick(ExpandableListView view, View clickedView, int groupPosition, long id) {
        return true;
    }

    final void onProfitLoaded(BillDetail data) {
        hideLoading();

        binding.getRoot().setVisibility(View.VISIBLE);
        bindProfit(data);
    }

    private void bindProfit(BillDetail data) {
        MonthBillExpandableAdapter adapter = new MonthBillExpandableAdapter(data);
        binding.expandableListView.setAdapter(adapter);

        //屏蔽分组的点击事件
        binding.expandableListView.setOnGroupClickListener(ExpandGroupClickListener.create());
    }

    public void loadData() {
        showLoading();
        // INVISIBLE keeps the layout's space while data loads. onProfitLoaded makes it visible
        // again, but an error leaves it hidden.
        binding.getRoot().setVisibility(View.INVISIBLE);

        subscription = api.getBillAmountDetails(null, null, null, 1, 20, 7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WealthProfitSuccessAction.create(this), WealthProfitErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
