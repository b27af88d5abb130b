/*
 * Shows the account balance with recharge and transfer buttons over a paged list of bills grouped
 * by month. initData starts a pull-down refresh, and onPullDownToRefresh resets pageNumber and
 * loads page 1. Pull-up loads the next 20 bills, and showBillDetail merges a month split across
 * pages. After page 1 it tells the host MammonNewActivty to refresh, passing balanceTab. A
 * MemberAccountEvent for position 4 either updates the balance label or starts a new refresh.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentUbBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.payment.activity.ApplyUbChargeActivity;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.event.MemberAccountEvent;

import de.greenrobot.event.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UbNewFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    private MonthBillExpandableAdapter adapter;
    private BillApi api = ApiClient.create(BillApi.class);
    private View headerView;
    private int pageNumber = 1;
    private Button rechargeButton;
    private Button transferButton;
    private FragmentUbBinding binding;
    /**
     * The newest request; only onDestroy cancels it.
     */
    private Subscription subscribe;
    private TextView balanceLabel;
    private View noDataView;
    /**
     * Set to 4 by onMammonEvent and passed to the host after the next page-1 result, then reset to
     * 0.
     */
    private int balanceTab = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ub, null, false);

        initListeners();
        initData();

        return binding.getRoot();
    }

    @Override
    public void onVisible() {
    }

    private void initData() {
        adapter = new MonthBillExpandableAdapter();

        binding.expandableList.getRefreshableView().setAdapter(adapter);

        // Starts the pull-down refresh, which loads the first page
        binding.expandableList.doPullRefreshing(true, 200L);

        headerView = View.inflate(getContext(), R.layout.frag_ub_header, null);
        binding.expandableList.getRefreshableView().addHeaderView(headerView, null, true);
        binding.expandableList.getRefreshableView().setHeaderDividersEnabled(false);

        rechargeButton = (Button) headerView.findViewById(R.id.ub_chongzhi);
        balanceLabel = (TextView) headerView.findViewById(R.id.ub_yue);
        transferButton = (Button) headerView.findViewById(R.id.ub_zhuanzhang);
        noDataView = headerView.findViewById(R.id.ll_in_nodata);
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The recharge screen receives isWithdrawal set to 4.
                bundle.putInt("isWithdrawal", 4);

                ActivityUtils.startActivity(ApplyUbChargeActivity.class, bundle);
            }
        });
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(TransferMoneyActivity.class);
            }
        });

        // The host must be a MammonNewActivty. Without a loaded bean the balance keeps its layout
        // text. Double.parseDouble throws for a non-numeric ub.
        MammonNewActivty activty = (MammonNewActivty) getActivity();
        if (activty.bean != null)
            balanceLabel.setText(CommonUtils.formatPrice(Double.parseDouble(activty.bean.ub)));
    }

    private void loadData() {
        // Requests 20 bills of the current page; the result or error is handled on the main
        // thread.
        subscribe = api.getBillAmountDetails(null, null, null, pageNumber, 20, 6)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBillDetail, this::onLoadError);
    }

    final void showBillDetail(BillDetail result) {
        binding.expandableList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());

        // Page 1 replaces the list. The no-data view shows only for an empty result and is hidden
        // again in onPullDownToRefresh before each reload.
        if (pageNumber == 1) {
            if (result.data.monthes == null || result.data.monthes.size() <= 0)
                noDataView.setVisibility(View.VISIBLE);
            adapter.refreshData(result);
            for (int i = 0; i < adapter.getGroupCount(); i++)
                binding.expandableList.getRefreshableView().expandGroup(i);

            binding.expandableList.onPullDownRefreshComplete();
            ((MammonNewActivty) getActivity()).refreshByPosition(balanceTab);
            balanceTab = 0;
        } else {
            // A page may continue the last loaded month: merge it into that group
            if (!result.data.monthes.isEmpty() && result.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size() - 1).month)) {
                adapter.getMonthes().get(adapter.getMonthes().size() - 1).list.addAll(result.data.monthes.get(0).list);
                // Dropping the merged group keeps appendData from adding a second header for that
                // month.
                result.data.monthes.remove(0);
            }

            adapter.appendData(result.data.monthes);
            for (int i = 0; i < adapter.getGroupCount(); i++)
                binding.expandableList.getRefreshableView().expandGroup(i);
            binding.expandableList.onPullUpRefreshComplete();
        }
        // On the last page load-more is disabled until the next pull-down enables it again.
        if (result.data.totalPage <= pageNumber) {
            if (pageNumber == 1)
                binding.expandableList.setHasMoreData(false, true);
            else
                binding.expandableList.setHasMoreData(false);

            binding.expandableList.setPullLoadEnabled(false);
        }
    }

    /**
     * A failed later page lowers pageNumber again so the next pull-up retries the same page.
     */
    final void onLoadError(Throwable error) {
        error.printStackTrace();
        if (pageNumber == 1)
            binding.expandableList.onPullDownRefreshComplete();
        else {
            pageNumber--;
            binding.expandableList.onPullUpRefreshComplete();
        }
    }

    private void initListeners() {
        binding.expandableList.setPullLoadEnabled(true);
        binding.expandableList.setScrollLoadEnabled(true);
        binding.expandableList.setOnRefreshListener(this);

        // Returning true consumes group clicks so the expanded groups cannot collapse.
        binding.expandableList.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Restores load-more, hides the no-data view and restarts at page 1 before loading.
        binding.expandableList.setHasMoreData(true);
        binding.expandableList.setPullLoadEnabled(true);
        noDataView.setVisibility(View.GONE);
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        pageNumber++;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null)
            subscribe.unsubscribe();
    }

    @Subscribe
    public void onMammonEvent(MemberAccountEvent event) {
        // Only position 4 is handled. A null memberAccount triggers a refresh whose page-1 result
        // passes 4 to the host, while a present account only updates the balance label.
        if (event.position == 4) {
            balanceTab = event.position;
            if (event.memberAccount == null) {
                binding.expandableList.doPullRefreshing(true, 200L);
            } else {
                balanceLabel.setText(CommonUtils.formatPrice(event.memberAccount.data.memberAccountData.ub));
            }
        }
    }
}
