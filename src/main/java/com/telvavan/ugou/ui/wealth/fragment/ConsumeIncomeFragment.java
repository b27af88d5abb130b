/*
 * Shows a member's records in four pull-to-refresh lists: weekly income, monthly income, weekly
 * consumption and monthly consumption. The lists sit in a pager that cannot be swiped, and four
 * tab buttons switch between them. onCreateView runs initData, which builds the lists, adapters
 * and pager, and then setupListeners, which wires the tabs and refresh listeners and starts a
 * first load on every list. Each list keeps its own page counter and Subscription: a pull-down
 * resets to page 1, a pull-up moves to the next page, the render method replaces or appends rows
 * by page, and the error handler rolls the page back. showBillCount fills the summary totals from
 * data a caller passes in.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.handmark.pulltorefresh.library.expand.PullToRefreshListView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentConsumeIncomeBinding;
import com.telvavan.ugou.model.PartnerBillCountData;
import com.telvavan.ugou.model.PartnerMonthlyIncomeData;
import com.telvavan.ugou.model.PartnerWeeklyIncomeData;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.wealth.adapter.PartnerMonthlyIncomeDataAdapter;
import com.telvavan.ugou.ui.wealth.adapter.PartnerWeeklyIncomeDataAdapter;
import com.telvavan.ugou.ui.wealth.adapter.ViewListPagerAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe:收入消费
 */
public class ConsumeIncomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every view access below, including showBillCount, needs it to be
     * non-null.
     */
    private FragmentConsumeIncomeBinding binding;

    /**
     * Latest request for each list, kept so a pull-down can cancel a pending page load and
     * onDestroyView can cancel them all.
     */
    private Subscription weeklyPlusSubscription;
    private Subscription monthlyPlusSubscription;
    private Subscription weeklyMinusSubscription;
    private Subscription monthlyMinusSubscription;
    /**
     * 1-based page last requested for each list; every request asks for 20 rows per page.
     */
    private int weeklyPlusPage = 1;
    private int monthlyPlusPage = 1;
    private int monthlyMinusPage = 1;
    private int weeklyMinusPage = 1;
    /**
     * Read from the "member_id" argument; stays 0 if the arguments are missing or the read throws.
     */
    private int memberId;

    private PullToRefreshListView weeklyPlusList;
    private PullToRefreshListView monthlyPlusList;
    private PullToRefreshListView monthlyMinusList;
    private PullToRefreshListView weeklyMinusList;
    private PartnerWeeklyIncomeDataAdapter weeklyPlusAdapter;
    private PartnerMonthlyIncomeDataAdapter monthlyPlusAdapter;
    private PartnerWeeklyIncomeDataAdapter weeklyMinusAdapter;
    private PartnerMonthlyIncomeDataAdapter monthlyMinusAdapter;
    private LoadingViewModel viewModel;
    private BillApi api=ApiClient.create(BillApi.class);
    /**
     * Order fixes pager positions: 0 weekly income, 1 monthly income, 2 weekly consumption, 3
     * monthly consumption, which onClick relies on.
     */
    List<View> pullViews=new ArrayList<>();
    private ViewListPagerAdapter pagerAdapter;

    @Override
    public void onVisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_consume_income, container, false);
        // initData must run before setupListeners, because setupListeners attaches listeners to
        // list fields that only initData assigns.
        initData();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending request so its render or error callback no longer reaches views that
        // are being torn down.
        if (weeklyPlusSubscription != null) weeklyPlusSubscription.unsubscribe();
        if (monthlyPlusSubscription != null) monthlyPlusSubscription.unsubscribe();
        if (weeklyMinusSubscription != null) weeklyMinusSubscription.unsubscribe();
        if (monthlyMinusSubscription != null) monthlyMinusSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void setupListeners() {
        binding.tvMonthConsume.setOnClickListener(this);
        binding.tvWeekConsume.setOnClickListener(this);
        binding.tvMonthIncome.setOnClickListener(this);
        binding.tvWeekIncome.setOnClickListener(this);
        // Enables loading more rows both by pulling up and by scrolling to the bottom.
        weeklyPlusList.setPullLoadEnabled(true);
        weeklyPlusList.setScrollLoadEnabled(true);
        weeklyPlusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                // A previous render may have switched off loading more rows at the last page, so a
                // refresh turns it back on.
                weeklyPlusList.setHasMoreData(true);
                weeklyPlusList.setPullLoadEnabled(true);
                // A pending pull-up page (page > 1) is cancelled and its footer closed, so stale
                // rows are not appended after the fresh page 1 replaces the data.
                if (weeklyPlusSubscription != null && !weeklyPlusSubscription.isUnsubscribed() && weeklyPlusPage > 1) {
                    weeklyPlusSubscription.unsubscribe();
                    weeklyPlusList.onPullUpRefreshComplete();
                }
                weeklyPlusPage = 1;
                loadWeeklyPlus();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                // The page moves forward before the request; onWeeklyPlusError moves it back if
                // the request fails.
                weeklyPlusPage++;
                loadWeeklyPlus();
            }
        });
        // Starts a pull-down refresh from code, so the list loads its first page without any user
        // gesture.
        weeklyPlusList.doPullRefreshing(true, 200);
        // Same wiring as the weekly income list, for the monthly income list and its own page and
        // subscription.
        monthlyPlusList.setPullLoadEnabled(true);
        monthlyPlusList.setScrollLoadEnabled(true);
        monthlyPlusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                monthlyPlusList.setHasMoreData(true);
                monthlyPlusList.setPullLoadEnabled(true);
                if (monthlyPlusSubscription != null && !monthlyPlusSubscription.isUnsubscribed() && monthlyPlusPage > 1) {
                    monthlyPlusSubscription.unsubscribe();
                    monthlyPlusList.onPullUpRefreshComplete();
                }
                monthlyPlusPage = 1;
                loadMonthlyPlus();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                monthlyPlusPage++;
                loadMonthlyPlus();
            }
        });
        monthlyPlusList.doPullRefreshing(true, 200);
        // Same wiring again, for the weekly consumption list.
        weeklyMinusList.setPullLoadEnabled(true);
        weeklyMinusList.setScrollLoadEnabled(true);
        weeklyMinusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                weeklyMinusList.setHasMoreData(true);
                weeklyMinusList.setPullLoadEnabled(true);
                if (weeklyMinusSubscription != null && !weeklyMinusSubscription.isUnsubscribed() && weeklyMinusPage > 1) {
                    weeklyMinusSubscription.unsubscribe();
                    weeklyMinusList.onPullUpRefreshComplete();
                }
                weeklyMinusPage = 1;
                loadWeeklyMinus();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                weeklyMinusPage++;
                loadWeeklyMinus();
            }
        });
        weeklyMinusList.doPullRefreshing(true, 200);
        // Same wiring again, for the monthly consumption list.
        monthlyMinusList.setPullLoadEnabled(true);
        monthlyMinusList.setScrollLoadEnabled(true);
        monthlyMinusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                monthlyMinusList.setHasMoreData(true);
                monthlyMinusList.setPullLoadEnabled(true);
                if (monthlyMinusSubscription != null && !monthlyMinusSubscription.isUnsubscribed() && monthlyMinusPage > 1) {
                    monthlyMinusSubscription.unsubscribe();
                    monthlyMinusList.onPullUpRefreshComplete();
                }
                monthlyMinusPage = 1;
                loadMonthlyMinus();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> pullToRefreshBase) {
                monthlyMinusPage++;
                loadMonthlyMinus();
            }
        });
        monthlyMinusList.doPullRefreshing(true, 200);
    }

    private void initData() {
        // getArguments() may be null, and any exception is swallowed here, which leaves memberId
        // at 0.
        try {
            memberId = getArguments().getInt("member_id");
        }catch(Exception e){}
        Log.i("devlog","*******"+memberId);
        // Turns off swiping, so the pager changes page only through the tab clicks in onClick.
        binding.viewPager.setNoScroll(true);

        viewModel=new LoadingViewModel(getBaseViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        // All four lists are inflated from one shared layout and get a 1dp divider in #f4f4f4.
        weeklyPlusList = (PullToRefreshListView) UiUtils.inflateLayout(R.layout.layout_common_ptrlv_extend);
        weeklyPlusList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        weeklyPlusList.getRefreshableView().setDividerHeight(UiUtils.dp2px(1));
        // Income adapters are built with "+" and consumption adapters with "-", and the same
        // adapter class is reused for each period.
        weeklyPlusAdapter = new PartnerWeeklyIncomeDataAdapter("+");
        weeklyPlusList.getRefreshableView().setAdapter(weeklyPlusAdapter);

        monthlyPlusList = (PullToRefreshListView) UiUtils.inflateLayout(R.layout.layout_common_ptrlv_extend);
        monthlyPlusList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        monthlyPlusList.getRefreshableView().setDividerHeight(UiUtils.dp2px(1));
        monthlyPlusAdapter = new PartnerMonthlyIncomeDataAdapter("+");
        monthlyPlusList.getRefreshableView().setAdapter(monthlyPlusAdapter);

        weeklyMinusList = (PullToRefreshListView) UiUtils.inflateLayout(R.layout.layout_common_ptrlv_extend);
        weeklyMinusList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        weeklyMinusList.getRefreshableView().setDividerHeight(UiUtils.dp2px(1));
        weeklyMinusAdapter = new PartnerWeeklyIncomeDataAdapter("-");
        weeklyMinusList.getRefreshableView().setAdapter(weeklyMinusAdapter);

        monthlyMinusList = (PullToRefreshListView) UiUtils.inflateLayout(R.layout.layout_common_ptrlv_extend);
        monthlyMinusList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        monthlyMinusList.getRefreshableView().setDividerHeight(UiUtils.dp2px(1));
        monthlyMinusAdapter = new PartnerMonthlyIncomeDataAdapter("-");
        monthlyMinusList.getRefreshableView().setAdapter(monthlyMinusAdapter);

        pullViews.add(weeklyPlusList);
        pullViews.add(monthlyPlusList);
        pullViews.add(weeklyMinusList);
        pullViews.add(monthlyMinusList);

        // The pager shows the four list views directly, in the order of pullViews.
        pagerAdapter=new ViewListPagerAdapter(pullViews);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    private void loadWeeklyPlus(){
        // Fetches the current page, 20 rows, with the user token; the request runs on the io
        // scheduler and results come back on the main thread, because render touches views.
        weeklyPlusSubscription=api.getPartnerWeeklyIncome(memberId, weeklyPlusPage, 20, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderWeeklyPlus, this::onWeeklyPlusError);
    }

    private void loadMonthlyPlus(){
        monthlyPlusSubscription=api.getPartnerMonthlyIncome(memberId, monthlyPlusPage, 20, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderMonthlyPlus, this::onMonthlyPlusError);
    }
    private void loadWeeklyMinus(){
        // Unlike the income requests, the consumption requests send no token; the weekly
        // consumption result is read as PartnerWeeklyIncomeData.
        weeklyMinusSubscription=api.getPartnerWeeklyConsume(memberId, weeklyMinusPage, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderWeeklyMinus, this::onWeeklyMinusError);
    }
    private void loadMonthlyMinus(){
        monthlyMinusSubscription=api.getPartnerMonthlyConsume(memberId, monthlyMinusPage, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderMonthlyMinus, this::onMonthlyMinusError);
    }

    final void onWeeklyPlusError(Throwable throwable){
        // On page 1 only the pull-down header is closed. On a later page the counter goes back one
        // so the next pull-up asks for the same page again; for example, a failed page 3 resets to
        // 2 and the next pull-up requests 3.
        throwable.printStackTrace();
        if (weeklyPlusPage == 1)
            weeklyPlusList.onPullDownRefreshComplete();
        else {
            weeklyPlusPage--;
            weeklyPlusList.onPullUpRefreshComplete();
        }
    }

    void renderWeeklyPlus(final PartnerWeeklyIncomeData partnerWeeklyIncomeData) {
        // Stamps the header with the current time on every successful load.
        weeklyPlusList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (weeklyPlusPage == 1) {
            // The empty view is added only once, since the getEmptyView() null check stops
            // repeated refreshes from stacking new views into the list's parent.
            if (partnerWeeklyIncomeData.data.totalRow <= 0 && weeklyPlusList.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) weeklyPlusList.getRefreshableView().getParent()).addView(emptyView, layoutParams);
                weeklyPlusList.getRefreshableView().setEmptyView(emptyView);
            }

            // Page 1 replaces the whole list and closes the header, while later pages are appended
            // and close the footer.
            weeklyPlusAdapter.replaceData(partnerWeeklyIncomeData.data.weeklyList);
            weeklyPlusList.onPullDownRefreshComplete();
        } else {
            weeklyPlusAdapter.appendData(partnerWeeklyIncomeData.data.weeklyList);
            weeklyPlusList.onPullUpRefreshComplete();
        }
        // Once the page reaches totalPage, loading more is switched off. For example, with
        // totalPage 3 it stops after page 3, and with totalPage 0 it stops after page 1, since 1
        // >= 0.
        if (weeklyPlusPage >= partnerWeeklyIncomeData.data.totalPage) {
            if (weeklyPlusPage == 1)
                weeklyPlusList.setHasMoreData(false, true);
            else
                weeklyPlusList.setHasMoreData(false);
            weeklyPlusList.setPullLoadEnabled(false);
        }
    }
    /**
     * Same rollback as onWeeklyPlusError, for the monthly income page.
     */
    final void onMonthlyPlusError(Throwable throwable){
        throwable.printStackTrace();
        if (monthlyPlusPage == 1)
            monthlyPlusList.onPullDownRefreshComplete();
        else {
            monthlyPlusPage--;
            monthlyPlusList.onPullUpRefreshComplete();
        }
    }

    /**
     * Same flow as renderWeeklyPlus, but reads monthlyList into the monthly income adapter.
     */
    void renderMonthlyPlus(final PartnerMonthlyIncomeData partnerMonthlyIncomeData) {
        monthlyPlusList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (monthlyPlusPage == 1) {
            if (partnerMonthlyIncomeData.data.totalRow <= 0 && monthlyPlusList.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) monthlyPlusList.getRefreshableView().getParent()).addView(emptyView, layoutParams);
                monthlyPlusList.getRefreshableView().setEmptyView(emptyView);
            }
            monthlyPlusAdapter.replaceData(partnerMonthlyIncomeData.data.monthlyList);
            monthlyPlusList.onPullDownRefreshComplete();
        } else {
            monthlyPlusAdapter.appendData(partnerMonthlyIncomeData.data.monthlyList);
            monthlyPlusList.onPullUpRefreshComplete();
        }
        if (monthlyPlusPage >= partnerMonthlyIncomeData.data.totalPage) {
            if (monthlyPlusPage == 1)
                monthlyPlusList.setHasMoreData(false, true);
            else
                monthlyPlusList.setHasMoreData(false);
            monthlyPlusList.setPullLoadEnabled(false);
        }
    }
    /**
     * Same rollback as onWeeklyPlusError, for the weekly consumption page.
     */
    final void onWeeklyMinusError(Throwable throwable){
        throwable.printStackTrace();
        if (weeklyMinusPage == 1)
            weeklyMinusList.onPullDownRefreshComplete();
        else {
            weeklyMinusPage--;
            weeklyMinusList.onPullUpRefreshComplete();
        }
    }

    /**
     * Same flow as renderWeeklyPlus, for the weekly consumption list and adapter.
     */
    void renderWeeklyMinus(final PartnerWeeklyIncomeData partnerWeeklyIncomeData) {
        weeklyMinusList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (weeklyMinusPage == 1) {
            if (partnerWeeklyIncomeData.data.totalRow <= 0 && weeklyMinusList.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) weeklyMinusList.getRefreshableView().getParent()).addView(emptyView, layoutParams);
                weeklyMinusList.getRefreshableView().setEmptyView(emptyView);
            }

            weeklyMinusAdapter.replaceData(partnerWeeklyIncomeData.data.weeklyList);
            weeklyMinusList.onPullDownRefreshComplete();
        } else {
            weeklyMinusAdapter.appendData(partnerWeeklyIncomeData.data.weeklyList);
            weeklyMinusList.onPullUpRefreshComplete();
        }
        if (weeklyMinusPage >= partnerWeeklyIncomeData.data.totalPage) {
            if (weeklyMinusPage == 1)
                weeklyMinusList.setHasMoreData(false, true);
            else
                weeklyMinusList.setHasMoreData(false);
            weeklyMinusList.setPullLoadEnabled(false);
        }
    }
    /**
     * Same rollback as onWeeklyPlusError, for the monthly consumption page.
     */
    final void onMonthlyMinusError(Throwable throwable){
        throwable.printStackTrace();
        if (monthlyMinusPage == 1)
            monthlyMinusList.onPullDownRefreshComplete();
        else {
            monthlyMinusPage--;
            monthlyMinusList.onPullUpRefreshComplete();
        }
    }

    /**
     * Same flow as renderMonthlyPlus, for the monthly consumption list and adapter.
     */
    void renderMonthlyMinus(final PartnerMonthlyIncomeData partnerMonthlyIncomeData) {
        monthlyMinusList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (monthlyMinusPage == 1) {
            if (partnerMonthlyIncomeData.data.totalRow <= 0 && monthlyMinusList.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) monthlyMinusList.getRefreshableView().getParent()).addView(emptyView, layoutParams);
                monthlyMinusList.getRefreshableView().setEmptyView(emptyView);
            }

            monthlyMinusAdapter.replaceData(partnerMonthlyIncomeData.data.monthlyList);
            monthlyMinusList.onPullDownRefreshComplete();
        } else {
            monthlyMinusAdapter.appendData(partnerMonthlyIncomeData.data.monthlyList);
            monthlyMinusList.onPullUpRefreshComplete();
        }
        if (monthlyMinusPage >= partnerMonthlyIncomeData.data.totalPage) {
            if (monthlyMinusPage == 1)
                monthlyMinusList.setHasMoreData(false, true);
            else
                monthlyMinusList.setHasMoreData(false);
            monthlyMinusList.setPullLoadEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each tab to a highlight index 1 to 4 and a pager position 0 to 3, matching the
        // order of pullViews.
        switch (v.getId()) {
            case R.id.tv_week_income:
                selectTab(1);
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_month_income:
                selectTab(2);
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.tv_week_consume:
                selectTab(3);
                binding.viewPager.setCurrentItem(2);
                break;
            case R.id.tv_month_consume:
                selectTab(4);
                binding.viewPager.setCurrentItem(3);
                break;
        }
    }

    private void selectTab(int tabIndex) {
        // Gives the chosen tab white text and the selected background, and the other three grey
        // text (#666666) and the plain background; any index outside 1 to 4 changes nothing.
        switch (tabIndex) {
            case 1:
                binding.tvWeekIncome.setTextColor(Color.parseColor("#ffffff"));
                binding.tvMonthIncome.setTextColor(Color.parseColor("#666666"));
                binding.tvWeekConsume.setTextColor(Color.parseColor("#666666"));
                binding.tvMonthConsume.setTextColor(Color.parseColor("#666666"));
                binding.tvWeekIncome.setBackgroundResource(R.drawable.partner_detail_seleted_bg_shape);
                binding.tvMonthIncome.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvWeekConsume.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvMonthConsume.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                break;
            case 2:
                binding.tvWeekIncome.setTextColor(Color.parseColor("#666666"));
                binding.tvMonthIncome.setTextColor(Color.parseColor("#ffffff"));
                binding.tvWeekConsume.setTextColor(Color.parseColor("#666666"));
                binding.tvMonthConsume.setTextColor(Color.parseColor("#666666"));
                binding.tvWeekIncome.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvMonthIncome.setBackgroundResource(R.drawable.partner_detail_seleted_bg_shape);
                binding.tvWeekConsume.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvMonthConsume.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                break;
            case 3:
                binding.tvWeekIncome.setTextColor(Color.parseColor("#666666"));
                binding.tvMonthIncome.setTextColor(Color.parseColor("#666666"));
                binding.tvWeekConsume.setTextColor(Color.parseColor("#ffffff"));
                binding.tvMonthConsume.setTextColor(Color.parseColor("#666666"));
                binding.tvWeekIncome.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvMonthIncome.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvWeekConsume.setBackgroundResource(R.drawable.partner_detail_seleted_bg_shape);
                binding.tvMonthConsume.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                break;
            case 4:
                binding.tvWeekIncome.setTextColor(Color.parseColor("#666666"));
                binding.tvMonthIncome.setTextColor(Color.parseColor("#666666"));
                binding.tvWeekConsume.setTextColor(Color.parseColor("#666666"));
                binding.tvMonthConsume.setTextColor(Color.parseColor("#ffffff"));
                binding.tvWeekIncome.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvMonthIncome.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvWeekConsume.setBackgroundResource(R.drawable.partner_detail_bg_shape);
                binding.tvMonthConsume.setBackgroundResource(R.drawable.partner_detail_seleted_bg_shape);
                break;
        }
    }

    public void showBillCount(PartnerBillCountData partnerBillCountData) {
        // Totals are formatted with formatDecimal, while the recent-month figures use formatPrice
        // behind the "月收入:" and "月消费:" labels.
        binding.tvTotalConsumeData.setText(CommonUtils.formatDecimal(partnerBillCountData.data.totalConsume));
        binding.tvTotalIncomeData.setText(CommonUtils.formatDecimal(partnerBillCountData.data.totalIncome));
        binding.tvMonthIncomeData.setText("月收入:" + CommonUtils.formatPrice(partnerBillCountData.data.recentlyMonthIncome));
        binding.tvMonthConsumeData.setText("月消费:" + CommonUtils.formatPrice(partnerBillCountData.data.recentlyMonthConsume));
    }
}
