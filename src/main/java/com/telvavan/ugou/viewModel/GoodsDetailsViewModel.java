/*
 * Drives a category goods list: it loads pages of goods for one mGslid through GoodsListApi and
 * shows them with a GoodsAdapter in an XRecyclerView. Sort buttons, pull-to-refresh, load-more and
 * the search button all end in requestGoods, which reads the shared state mOrderBy, mOrderType,
 * pageNumber and mKeyWord. Results come back on the main thread through CategoryGoodsSuccessAction
 * and CategoryGoodsErrorAction into onGoodsLoaded and onGoodsLoadError. Those use pageNumber to
 * tell a refresh (page 1, replace the data) from a load-more (append, or roll the page back on
 * failure). loadGoodsByGslid sets the id, and the title toggle switches between a list and a
 * two-column grid.
 */
package com.telvavan.ugou.viewModel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.GoodsDetailsList1Binding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.CategoryGoodsDetailsBean;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.model.SalesInfo;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsListApi;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.classify.adapter.GoodsAdapter;
import com.telvavan.ugou.ui.view.DividerItemDecoration;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailsViewModel extends ListViewModel<BaseEntity> implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Sent as gslId on every request, but set only by loadGoodsByGslid, so it is 0 for any request
     * made before that call.
     */
    private int mGslid;
    //全部商品数据
    public ObservableField<List<GoodsDatas>> mGoodsDatas = new ObservableField<>();

    private GoodsDetailsList1Binding binding;


    public ObservableInt mCtype = new ObservableInt();

    public ObservableField<SalesInfo.SalesInfoData> mSalesInfoData = new ObservableField<>();

    /**
     * True for a single-column list and false for a two-column grid. It starts false,
     * loadGoodsByGslid sets it true, the title button flips it, and every load passes it to the
     * adapter.
     */
    public ObservableBoolean isLinearLayout = new ObservableBoolean();
    /**
     * Taken from whichever activity is on top when the view model is constructed, and the two
     * animations below are loaded from it at that same moment.
     */
    private Context mContext = ActivityStack.getCurrentActivity();
    public GoodsAdapter detailsAdapter = new GoodsAdapter();
    private Animation showAnim = AnimationUtils.loadAnimation(mContext, R.anim.show_anim);
    private Animation hideAnim = AnimationUtils.loadAnimation(mContext, R.anim.hide_anim);
    private GoodsListApi service = ApiClient.create(GoodsListApi.class);
    /**
     * 1-based page index. Any value above 1 puts setAdapter and onGoodsLoadError into load-more
     * mode, and each sort click, search and refresh resets it to 1.
     */
    public int pageNumber = 1;
    private int mOrderBy;
    private int mOrderType;

    /**
     * Kept in sync by the text watcher and sent with every request, so a sort click or refresh
     * made after typing already filters by this text before the search button is pressed.
     */
    private String mKeyWord = "";//搜索关键字
    private int headerLayoutNum = 0;

    public GoodsDetailsViewModel(final ActivityBaseViewBinding layoutHeader, final GoodsDetailsList1Binding layoutBody) {
        super(layoutHeader);
        binding = layoutBody;
        // The view model is the refresh and load-more listener, so onRefresh and onLoadMore handle
        // all paging.
        binding.recyclerView.setLoadingListener(this);

        binding.tvBaseTitleRight.setOnClickListener(this);

        binding.tvBaseTitleLeft.setOnClickListener(this);

        binding.searchBaseTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {   ///失去焦点
                    if (inputMethodManager.isActive()) {
                        // 隐藏输入法
                        inputMethodManager.hideSoftInputFromWindow(binding.searchBaseTitle.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        binding.searchBaseTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "  tea " stores "tea" and shows the search button in place of
                // the layout toggle. Clearing the box stores "" and swaps the two buttons back.
                String keyWord = binding.searchBaseTitle.getText().toString().trim();
                if (keyWord.length() > 0) {
                    mKeyWord = keyWord;
                    binding.tvBaseTitleRight1.setVisibility(View.VISIBLE);
                    binding.tvBaseTitleRight.setVisibility(View.GONE);

                } else {

                    mKeyWord = "";
                    binding.tvBaseTitleRight1.setVisibility(View.GONE);
                    binding.tvBaseTitleRight.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.tvBaseTitleRight1.setOnClickListener(this);
    }

    /**
     * Starts false and is flipped by each price click in setSelectView. The first price click
     * sorts with mOrderType 1 and a down arrow, the second with 2 and an up arrow. Other sort
     * clicks leave the flag alone, so going back to price carries on the same alternation.
     */
    private boolean priceDownSelect; //标记价格降序是否被选中

    /**
     * Keeps the received page in mGoodsDatas and passes it to setAdapter with the current row
     * mode; setAdapter uses pageNumber to decide whether to replace or append.
     */
    final void onGoodsLoaded(CategoryGoodsDetailsBean categoryGoodsBean) {
        hideLoading();
        List<GoodsDatas> list = categoryGoodsBean.getData().getPage().getList();
        mGoodsDatas.set(list);
        setAdapter(list, isLinearLayout.get());
    }

    /**
     * On page 1 the list goes to replaceData as it is and the refresh indicator ends. Above page
     * 1, a non-empty list is appended and load-more completes, while an empty or null list calls
     * loadMoreEnd. Example: onLoadMore moves page 1 to 2 and the server returns 20 items, so they
     * are appended after the first 20.
     */
    public void setAdapter(List<GoodsDatas> datas, boolean isLinearLayout) {
        detailsAdapter.setRowLayout(isLinearLayout);
        if (pageNumber > 1) {//加载更多
            if (datas != null && datas.size() > 0) {
                detailsAdapter.addData(datas);
                binding.recyclerView.loadMoreComplete();
            } else {
                binding.recyclerView.loadMoreEnd();
            }
        } else {//刷新
            detailsAdapter.replaceData(datas);
            binding.recyclerView.refreshComplete();
        }
    }

    /**
     * Hides loading, ends the refresh or load-more indicator and logs. A failed load-more rolls
     * back the increment made by onLoadMore.
     */
    final void onGoodsLoadError(Throwable e) {
        hideLoading();
        if (pageNumber > 1) {
            pageNumber--;
            binding.recyclerView.loadMoreComplete();
        } else {
            binding.recyclerView.refreshComplete();
        }
        LogUtils.error("加载分类商品数据---出错了:" + e.getMessage());
    }


    /**
     * Runs checkNetwork and showLoading, then subscribes on the io scheduler and delivers the
     * result on the main thread to onGoodsLoaded or onGoodsLoadError. The subscription is added to
     * mCompositeSubscription so that onActivityDestroy can cancel a request still in flight.
     */
    public void requestGoods(int gslId, int orderBy, int orderType, int pageNum, int pageSize) {
        checkNetwork();
        showLoading();
        Subscription subscription = service.searchSupplierGoods(gslId, orderBy, orderType, pageNum, pageSize, mKeyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CategoryGoodsSuccessAction.create(this), CategoryGoodsErrorAction.create(this));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Records the id, forces list mode and requests with order 0 and type 0 at the current
     * pageNumber. The page size is 20, as in every request here. mOrderBy and mOrderType are left
     * unchanged.
     */
    public void loadGoodsByGslid(int gslid) {
        mGslid = gslid;
        isLinearLayout.set(true);
        requestGoods(mGslid, 0, 0, pageNumber, 20);
    }


    @Override
    public void onActivityDestroy() {
        // Once a CompositeSubscription is unsubscribed, any subscription added to it later is
        // unsubscribed at once, so requests made after this call are cancelled as they start.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title_left:
                // Finishes whichever activity is on top at click time, not an activity held by
                // this view model.
                ActivityStack.getCurrentActivity().finish();
                break;
            case R.id.tv_base_title_right:
                DividerItemDecoration decoration = new DividerItemDecoration(ActivityStack.getCurrentActivity());
                // Flips the mode before the branches below so that they act on the new value. The
                // icon then shows the mode a further tap switches to: grids in list mode, list in
                // grid mode.
                isLinearLayout.set(!isLinearLayout.get());
                if (isLinearLayout.get()) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityStack.getCurrentActivity());
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.tvBaseTitleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_icon_grids, 0, 0, 0);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityStack.getCurrentActivity(), 2);
                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                    binding.tvBaseTitleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_icon_list, 0, 0, 0);
                }
                // The adapter's row mode is updated to match the new layout manager before the
                // adapter is attached again, so the rows are bound with the matching item layout.
                detailsAdapter.setRowLayout(isLinearLayout.get());
                binding.recyclerView.resetAdapter(detailsAdapter);
                binding.recyclerView.setAdapter(detailsAdapter);
                break;
            case R.id.tv_base_title_right1:
                // The search button reruns the current sort with the keyword in mKeyWord from the
                // first page.
                pageNumber = 1;
                requestGoods(mGslid, mOrderBy, mOrderType, pageNumber, 20);
                break;
            case R.id.tv_search_base_title:
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", mKeyWord);
                ActivityUtils.startActivity(SearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 综合点击事件
     */
    public void onComprehensiveClick(View view) {
        // Order 0 and type 0 from page 1 is the default sort. Here setSelectView only recolours,
        // because only its price branch changes the sort fields.
        setSelectView(R.color.colorPrimary, 0, 0, 0);
        mOrderBy = 0;
        mOrderType = 0;
        pageNumber = 1;
        setClickEvent();
    }

    /**
     * 设置被选中View 状态
     */
    public void setSelectView(int colorComprehensive, int colorSales, int colorPrice, int colorScore) {
        // Only the first non-zero argument takes effect, checked in the order comprehensive,
        // sales, price, score. The chosen button gets that colour and the others get textPrimary,
        // and every non-price branch resets the price arrow to arrow_normal.
        if (colorComprehensive != 0) { //综合
            binding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(colorComprehensive));
            binding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
            binding.salesLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.goodsListPriceBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.scoreLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else if (colorSales != 0) {//销量
            binding.salesLayout.setTextColor(UiUtils.getColor(colorSales));
            binding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
            binding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.goodsListPriceBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.scoreLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else if (colorPrice != 0) {//价格
            binding.goodsListPriceBtn.setTextColor(UiUtils.getColor(colorPrice));
            // Unlike the other branches, the price branch also sets the sort: mOrderBy 2 plus an
            // mOrderType chosen from priceDownSelect. onPriceClick relies on this because it sets
            // neither field itself.
            mOrderBy = 2;
            if (priceDownSelect) {
                LogUtils.error("显示的是升序");
                mOrderType = 2;
                binding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
            } else {
                LogUtils.error("显示的是降序");
                mOrderType = 1;
                binding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
            }
            priceDownSelect = !priceDownSelect;
            binding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.salesLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.scoreLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else if (colorScore != 0) {//评分
            binding.scoreLayout.setTextColor(UiUtils.getColor(colorScore));
            binding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);

            binding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.salesLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
            binding.goodsListPriceBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));

        }
    }

    /**
     * 销量点击事件
     */
    public void onSalesClick(View view) {
        setSelectView(0, R.color.colorPrimary, 0, 0);
        // The sales sort is order 1 and type 1; the score sort below uses order 3 and type 1.
        mOrderBy = 1;
        mOrderType = 1;
        pageNumber = 1;
        setClickEvent();
    }

    /**
     * 评分点击事件
     */
    public void onScoreClick(View view) {
        setSelectView(0, 0, 0, R.color.colorPrimary);
        mOrderBy = 3;
        mOrderType = 1;
        pageNumber = 1;
        setClickEvent();

    }

    /**
     * 价格点击事件
     */
    public void onPriceClick(View view) {
        // This call has to come before setClickEvent, because the price order and type are set
        // only inside setSelectView.
        setSelectView(0, 0, R.color.colorPrimary, 0);
        pageNumber = 1;
        setClickEvent();
    }

    /**
     * 具体点击事件实现
     */
    public void setClickEvent() {
        // Requests again with the current sort, keyword and pageNumber; each caller sets
        // pageNumber first.
        requestGoods(mGslid, mOrderBy, mOrderType, pageNumber, 20);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current sort and keyword, which makes
        // setAdapter replace the list.
        pageNumber = 1;
        setClickEvent();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request. If the request fails, onGoodsLoadError moves it
        // back: 3 becomes 4 and returns to 3, so the next load-more asks for page 4 again.
        pageNumber++;
        setClickEvent();
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so this is already
     * set when the focus listener registered in the constructor first runs.
     */
    InputMethodManager inputMethodManager = (InputMethodManager) UgouApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

}
