/*
 * Shows a member's partners as a paged, sortable list, with a popup grid of level filters that
 * narrows the list to one level. onCreateView builds the filter popup first, because initData
 * gives that popup's grid its adapter; it then wires the clicks and loads data. Two requests share
 * this class: one fills the level filters, and the other loads 20 partners per page using the
 * shared level, pageNumber, sortOrder, sortField and memberId fields. The sort headers and the
 * filter grid reset pageNumber to 1 through onPullDownToRefresh. Pull-up raises pageNumber, and
 * onLoadError lowers it again if that page fails.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.FragmentHuobanBinding;
import com.telvavan.ugou.databinding.ItemHuobanHuobanBinding;
import com.telvavan.ugou.databinding.PartnerFilterBinding;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.model.MyPartnerFilterBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.FilterPopupWindow;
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
 * 我的伙伴
 */
public class HuobanFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView> {
    private FragmentHuobanBinding binding;
    private FilterPopupWindow filterPopup;
    private ComonAdapter filterAdapter;
    private ComonAdapter adapter;
    /**
     * One API instance serves both the level-count request and every partner page request.
     */
    private BillApi partnerApi = ApiClient.create(BillApi.class);
    /**
     * Holds only the level-count request, which onDestroy cancels.
     */
    private Subscription subscription;
    /**
     * Backs the filter grid. bindLevelFilters appends to it, and a grid click clears isSelected on
     * every item but the one chosen.
     */
    private List<MyPartnerFilterBean.Data.LevelView> list = new ArrayList<>();
    /**
     * Given to the partner list adapter, which bindFriendList fills by replacing on page 1 and
     * appending on later pages.
     */
    private List<FriendListData.DataBean.PageBean.ListBean> memberList = new ArrayList<>();
    private GridView filterGrid;
    /**
     * Level filter sent with every page request. It stays -1 until bindLevelFilters or a grid
     * click sets it to an item's levelValue.
     */
    private int level = -1;
    /**
     * One-based page to request. It is raised before a load-more and lowered again by onLoadError
     * if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Sent with each request. Every path in this class sets it to either "asc" or "desc".
     */
    private String sortOrder = "asc";
    /**
     * Sent with each request. This class sets it to "level", "consume" or "income".
     */
    private String sortField = "level";
    /**
     * Each sort header flips its own flag and clears the other two. A flag that is false after its
     * flip means "asc" with an up arrow.
     */
    private boolean isLevelUp = true;
    private boolean consumeDesc = true;
    private boolean incomeDesc = true;
    /**
     * Whose partners are listed. It is read from the "member_id" argument in initData and sent
     * with both requests.
     */
    private int memberId;
    private LoadingViewModel viewModel;

    @Override
    public void onVisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_huoban, container, false);
        // Must run before initData, which sets an adapter on the filterGrid that this call
        // creates.
        initFilterPopup();
        bindListeners();
        initData();
        return binding.getRoot();
    }

    private void bindListeners() {
        binding.filterContainer.setOnClickListener(this);
        binding.partnerConsumeContainer.setOnClickListener(this);
        binding.partnerIncomeContainer.setOnClickListener(this);
        binding.filterPContainer.setOnClickListener(this);
        // Turns on both pull-up and scroll loading, so onPullUpToRefresh fetches the next page
        // when the list is dragged or scrolled to its end.
        binding.listView.setPullLoadEnabled(true);
        binding.listView.setScrollLoadEnabled(true);
        binding.listView.setOnRefreshListener(this);
    }

    private void initData() {

        try {
            // If the arguments are missing or reading them fails, the exception is swallowed and
            // memberId keeps its default of 0, which is still sent.
            memberId = getArguments().getInt("member_id");
        } catch (Exception e) {

        }

        //普通列表
        adapter = new ComonAdapter<FriendListData.DataBean.PageBean.ListBean>(getActivity().getLayoutInflater(), R.layout.item_huoban_huoban, 80, memberList, new ComonAdapter.BindDataListener() {
            // Binds one partner row. The level icon shows star images for levels 1 to 10, diamond
            // images for 11 to 13 and a crown for 14; any other memberLevel, such as 0, hides it.
            @Override
            public void onBind(ViewDataBinding binding, Object item) {

                FriendListData.DataBean.PageBean.ListBean listBean = (FriendListData.DataBean.PageBean.ListBean) item;
                ItemHuobanHuobanBinding huobanBinding = (ItemHuobanHuobanBinding) binding;
                // Made visible before the switch so that a row hidden by the default branch shows
                // its icon again when it is bound to another partner.
                huobanBinding.levelIcon.setVisibility(View.VISIBLE);
                switch (listBean.memberLevel) {
                    case 1:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_one);
                        break;

                    case 2:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_two);
                        break;

                    case 3:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_three);
                        break;
                    case 4:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_four);
                        break;
                    case 5:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_five);
                        break;
                    case 6:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_six);
                        break;
                    case 7:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_seven);
                        break;
                    case 8:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_eight);
                        break;
                    case 9:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_nine);
                        break;
                    case 10:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.star_ten);
                        break;
                    case 11:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.one_diamond);
                        break;
                    case 12:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.two_diamond);
                        break;
                    case 13:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.three_diamond);
                        break;
                    case 14:
                        huobanBinding.levelIcon.setImageResource(R.mipmap.imperial_crown);
                        break;
                    default:
                        huobanBinding.levelIcon.setVisibility(View.GONE);
                        break;
                }
            }
        });
        binding.listView.getRefreshableView().setAdapter(adapter);
        binding.listView.getRefreshableView().setVerticalScrollBarEnabled(false);
        // A 10 dp strip in #eeeeee, as wide as the screen, is added as a list header to space the
        // first row from the top.
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenMetrics.screenWidth, UiUtils.dp2px(10));
        textView.setBackgroundColor(Color.parseColor("#eeeeee"));
        textView.setLayoutParams(params);
        binding.listView.getRefreshableView().addHeaderView(textView, null, true);
        binding.listView.getRefreshableView().setHeaderDividersEnabled(false);
        //筛选Popu的GridView
        filterAdapter = new ComonAdapter<MyPartnerFilterBean.Data.LevelView>(getActivity().getLayoutInflater(), R.layout.item_partner_filter, 79, list, new ComonAdapter.BindDataListener() {
            // Selected items get white text on the selected background. Otherwise the text is
            // #999999 when count is 0 (such items ignore clicks) and #333333 if not, on the normal
            // background.
            @Override
            public void onBind(ViewDataBinding binding, Object item) {
                MyPartnerFilterBean.Data.LevelView levelView = (MyPartnerFilterBean.Data.LevelView) item;
                PartnerFilterBinding filterBinding = (PartnerFilterBinding) binding;
                if (levelView.isSelected) {
                    filterBinding.levelDescText.setTextColor(Color.parseColor("#ffffff"));
                    filterBinding.countText.setTextColor(Color.parseColor("#ffffff"));
                    filterBinding.rootLayout.setBackgroundResource(R.drawable.partner_filter_selected_bg_shape);
                } else {
                    if (levelView.count == 0) {
                        filterBinding.levelDescText.setTextColor(Color.parseColor("#999999"));
                        filterBinding.countText.setTextColor(Color.parseColor("#999999"));
                    } else {
                        filterBinding.levelDescText.setTextColor(Color.parseColor("#333333"));
                        filterBinding.countText.setTextColor(Color.parseColor("#333333"));
                    }
                    filterBinding.rootLayout.setBackgroundResource(R.drawable.partner_filter_bg_shape);
                }
            }
        });
        // The level counts requested next fill this grid through bindLevelFilters on the main
        // thread; if that request fails, the error is only printed.
        filterGrid.setAdapter(filterAdapter);
        //获取筛选项数据
        subscription = partnerApi.getSubFriendByLevelCount(memberId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindLevelFilters, HuobanFragment::logError);
        //初始化加载页面
        if (getBaseViewBinding() != null)
            getBaseViewBinding().rlBase.setBackgroundColor(Color.parseColor("#00ffffff"));
        // Wraps the base loading layout, whose background was made transparent just above when it
        // exists. Its onActivityDestroy does nothing.
        viewModel = new LoadingViewModel(getBaseViewBinding(), true) {
            @Override
            public void onActivityDestroy() {

            }
        };
        // Runs before bindLevelFilters can, because that result is posted to the main thread, so
        // the first page request carries level -1 and is sorted by "level" descending.
        resetSortAndReload();
        // Also asks the list to show its pull-down refresh, passing a delay of 200L.
        binding.listView.doPullRefreshing(true, 200L);
    }

    /**
     * 初始化筛选弹窗
     */
    private void initFilterPopup() {
        // The popup content comes from filter_popup_partner; its grid and its close button are
        // looked up inside it.
        View partnerFilterPopup = LayoutInflater.from(getActivity()).inflate(R.layout.filter_popup_partner, null);
        filterGrid = (GridView) partnerFilterPopup.findViewById(R.id.gv);
        filterPopup = new FilterPopupWindow(getActivity(), partnerFilterPopup);
        partnerFilterPopup.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });

        filterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items with a count of 0 are ignored entirely: no selection change, no reload,
                // and the popup stays open.
                MyPartnerFilterBean.Data.LevelView levelView = (MyPartnerFilterBean.Data.LevelView) parent.getItemAtPosition(position);
                if (levelView.count == 0)
                    return;

                // Clears every other item. Clicking an item that is already selected stops the
                // loop without reloading. A new item becomes selected, sets level to its
                // levelValue and reloads page 1 by "level". Example: with item 0 selected and item
                // 2 clicked, items 0 and 1 are cleared, item 2 is selected and reloads, and items
                // from 3 onward are cleared. The reload is asynchronous, so the loop finishes
                // first.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        if (list.get(i).isSelected) {
                            break;
                        } else {
                            list.get(i).isSelected = true;
                            sortField = "level";
                            level = list.get(i).levelValue;
                            resetSortAndReload();
                        }
                    } else {
                        list.get(i).isSelected = false;
                    }
                }
                // Redraws the highlights and closes the popup both for a new choice and for a
                // repeat click on the selected item.
                filterAdapter.notifyDataSetChanged();
                filterPopup.dismiss();
            }
        });
        // The popup is made as tall as the screen.
        filterPopup.setHeight(UiUtils.getScreenHeight(getActivity()));
    }

    /**
     * 加载伙伴列表
     */
    private void loadPartners() {
        // Requests page pageNumber of 20 partners with the current level, sort and memberId; the
        // null and 1 arguments are passed as they stand. Results come back on the main thread to
        // bindFriendList, and failures go to onLoadError.
        partnerApi.getSubFriendListEx(null, level, pageNumber, 20, 1, CommonUtils.getToken(), sortOrder, sortField, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindFriendList, this::onLoadError);
    }

    /**
     * Page 1 replaces the rows, ends the pull-down indicator and scrolls to the top. Later pages
     * append rows and end the pull-up indicator.
     */
    void bindFriendList(FriendListData friendListData) {
        binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        //数据列表
        if (pageNumber == 1) {
            // A missing page, or a totalRow of 0 or less, hides the partner level container.
            if (friendListData.data.page == null || friendListData.data.page.totalRow <= 0) {
                binding.partnerLevelContainer.setVisibility(View.GONE);
            }
            // The empty view is added to the list's parent and registered only once. Later empty
            // results find getEmptyView non-null and reuse it.
            if ((friendListData.data.page == null || friendListData.data.page.totalRow <= 0)
                    && binding.listView.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.nodata2);
                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("ta还没有伙伴哦");
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) (binding.listView.getRefreshableView().getParent())).addView(emptyView, lp);
                binding.listView.getRefreshableView().setEmptyView(emptyView);
            }
            // A missing page yields a null list, which is handed to replaceData as it is.
            List<FriendListData.DataBean.PageBean.ListBean> list = friendListData.data.page == null ? null : friendListData.data.page.list;
            adapter.replaceData(list);
            binding.listView.onPullDownRefreshComplete();
            binding.listView.getRefreshableView().smoothScrollToPosition(0);
        } else {
            List<FriendListData.DataBean.PageBean.ListBean> list = friendListData.data.page == null ? null : friendListData.data.page.list;
            adapter.appendData(list);
            binding.listView.onPullUpRefreshComplete();
        }
        //已加载到最后一页
        if (friendListData.data.page == null || pageNumber >= friendListData.data.page.totalPage) {
            if (pageNumber == 1) {
                binding.listView.setHasMoreData(false, true);
            } else {
                binding.listView.setHasMoreData(false);
            }
            // Pull-load stays off until onPullDownToRefresh turns it back on.
            binding.listView.setPullLoadEnabled(false);
        }
    }

    /**
     * The item whose levelDesc is "全部" starts selected and its levelValue becomes level; every
     * other item starts unselected. Items are appended to list, and the grid redraws after each
     * one.
     */
    void bindLevelFilters(MyPartnerFilterBean myPartnerFilterBean) {
        for (MyPartnerFilterBean.Data.LevelView item : myPartnerFilterBean.data.levelViews) {
            if ("全部".equals(item.levelDesc)) {
                item.isSelected = true;
                level = item.levelValue;
            } else {
                item.isSelected = false;
            }
            list.add(item);
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used only for level-count failures, which just print their stack trace.
     */
    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Ends whichever indicator matches the page that failed. A failed later page is asked for
     * again by the next load-more.
     */
    final void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        if (pageNumber == 1) {
            binding.listView.onPullDownRefreshComplete();
        } else {
            pageNumber--;
            binding.listView.onPullUpRefreshComplete();
        }
    }

    /**
     * Every reload from page 1 comes through here. It restores load-more, which the last-page
     * check in bindFriendList may have turned off, before resetting the page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        binding.listView.setHasMoreData(true);
        binding.listView.setPullLoadEnabled(true);
        pageNumber = 1;
        loadPartners();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // Raised before the request so that loadPartners asks for the next page. onLoadError
        // lowers it again if the request fails.
        pageNumber++;
        loadPartners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the level-count request if it is still running when the fragment is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Resets paging to page 1, re-enables loading more, sets the order to "desc" and highlights
     * the level column with a down arrow. sortField is left as it is, and isLevelUp is not changed.
     */
    public void resetSortAndReload() {
        pageNumber = 1;
        sortOrder = "desc";
        // Clearing both flags means the next click on the consume or income header flips its flag
        // to true and sorts descending.
        consumeDesc = false;
        incomeDesc = false;
        // The arrow_normal set here on the level text is replaced two lines later by arrow_down,
        // which is the icon that shows.
        binding.partnerLevelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
        binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
        binding.partnerLevelText.setTextColor(Color.parseColor("#ea5504"));
        binding.partnerLevelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
        binding.partnerConsumeText.setTextColor(Color.parseColor("#333333"));
        binding.filterText.setTextColor(Color.parseColor("#333333"));
        // Goes through the pull-down handler, so load-more is restored and page 1 is fetched.
        onPullDownToRefresh(binding.listView);
    }

    @Override
    public void onClick(View v) {

        // Each sort header clears the other two flags, sets its field, flips its own flag, updates
        // arrows and colours, and reloads page 1. Opening the filter popup only clears flags.
        switch (v.getId()) {
            case R.id.ll_filter:
                // Leaves sortField and sortOrder unchanged. A reload happens only when a grid item
                // is picked.
                isLevelUp = false;
                incomeDesc = false;
                consumeDesc = false;
                filterPopup.showAsDropDown(binding.filterContainer);
                break;
            case R.id.ll_partner_level:
                consumeDesc = false;
                incomeDesc = false;
                binding.partnerConsumeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                // resetSortAndReload leaves isLevelUp true, so the first click makes it false and
                // sorts "asc" with an up arrow; the next click sorts "desc".
                isLevelUp = !isLevelUp;
                sortField = "level";
                if (!isLevelUp) {
                    binding.partnerLevelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                    sortOrder = "asc";
                } else {
                    binding.partnerLevelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                    sortOrder = "desc";
                }
                binding.partnerLevelText.setTextColor(Color.parseColor("#ea5504"));
                binding.partnerConsumeText.setTextColor(Color.parseColor("#333333"));
                binding.filterText.setTextColor(Color.parseColor("#333333"));
                onPullDownToRefresh(binding.listView);
                break;
            case R.id.ll_partner_consume:
                isLevelUp = false;
                incomeDesc = false;
                binding.partnerLevelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                // consumeDesc is false after resetSortAndReload or after another header is
                // clicked, so the first click here sorts "desc" and the second sorts "asc".
                consumeDesc = !consumeDesc;
                sortField = "consume";
                if (!consumeDesc) {
                    binding.partnerConsumeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                    sortOrder = "asc";
                } else {
                    binding.partnerConsumeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                    sortOrder = "desc";
                }
                binding.partnerLevelText.setTextColor(Color.parseColor("#333333"));
                binding.partnerConsumeText.setTextColor(Color.parseColor("#ea5504"));
                binding.filterText.setTextColor(Color.parseColor("#333333"));
                onPullDownToRefresh(binding.listView);
                break;
            case R.id.ll_partner_income:
                isLevelUp = false;
                consumeDesc = false;
                binding.partnerLevelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                binding.partnerConsumeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                // Works like the consume case: the first click after a reset or another header
                // sorts "desc", and a repeat click sorts "asc".
                incomeDesc = !incomeDesc;
                sortField = "income";
                if (!incomeDesc) {
                    binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                    sortOrder = "asc";
                } else {
                    binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                    sortOrder = "desc";
                }
                binding.partnerLevelText.setTextColor(Color.parseColor("#333333"));
                binding.partnerConsumeText.setTextColor(Color.parseColor("#333333"));
                binding.filterText.setTextColor(Color.parseColor("#ea5504"));
                onPullDownToRefresh(binding.listView);
                break;
        }
    }
}
