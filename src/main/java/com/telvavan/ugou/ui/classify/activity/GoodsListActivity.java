/*
 * Shows a goods list opened in one of four modes chosen from intent extras: keyword search with
 * the filter bar, coupon goods when coupId is above 0, category goods when ctype is -1, or sales
 * info for any other ctype. The public facet lists, price bounds and selectedClass are read only
 * when the right drawer closes. They are turned into a facet JSON query, and the search runs again
 * only when the facets or prices differ from the last ones applied. isClose follows the main
 * drawer so that Back closes open drawers before leaving.
 */
package com.telvavan.ugou.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.GoodsDetailsListBinding;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.model.SearchUseFacetBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.GoodsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 *  商品列表页
 */
public class GoodsListActivity extends BaseActivity {
    public GoodsDetailsListBinding binding;
    private GoodsListViewModel viewModel;
    // 搜索相关---------------------------------------
    public List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> facetFieldsOne = new ArrayList<>();
    public List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> facetFieldsTwo = new ArrayList<>();
    public List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> facetFieldsThree = new ArrayList<>();
    public List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> facetFieldsFour = new ArrayList<>();
    public Integer maxPrice = null;
    public Integer minPrice = null;
    public Integer lastMaxPrice = null;
    public Integer lastMinPrice = null;
    public ClassDatas selectedClass = null;
    public String lastFacetJson = null;
    Gson gson = new Gson();
    private boolean isClose = true;
    //---------------------------------------------------

    @Override
    protected void initViews() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_goods_details_list, null, false);
        setContentView(binding.getRoot());

    }

    @Override
    public void initData() {
        viewModel = new GoodsListViewModel(mActivityBaseViewBinding, binding, this);
        // Without the extra, category mode loads list id 29.
        int goods_list_id = getIntent().getIntExtra("goods_list_id", 29);

        binding.recyclerView.setEmptyView(binding.emptyLayout);
        binding.setViewModel(viewModel);
        final String keyWord = getIntent().getStringExtra("keyWord");
        // The default of -1 selects category mode below and shows the right title button.
        int ctype = getIntent().getIntExtra("ctype", -1);
        viewModel.mCtype.set(ctype);
        viewModel.isLinearLayout.set(true);
        // A keyword means search mode: the first page, with no facets and with the price bounds
        // still null at this point.
        if (keyWord != null) {// 来至搜索
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.viewSearchFilterRightOne.tvSearchBaseTitle.setText(keyWord);
            viewModel.searchGoods(minPrice, maxPrice, 0, 0, 1, null, keyWord);
        } else {
            binding.filterLayout.setVisibility(View.GONE);
            String deliveryType = getIntent().getStringExtra("deliveryType");// 配送方式
            int tspfcid = getIntent().getIntExtra("tspfcid", 0);
            int cgslid = getIntent().getIntExtra("cgslid", 0);
            int godsid = getIntent().getIntExtra("godsid", 0);

            if (ctype == -1) {
                binding.viewSearchFilterRightOne.tvBaseTitleRight.setVisibility(View.VISIBLE);
            } else {
                binding.viewSearchFilterRightOne.tvBaseTitleRight.setVisibility(View.GONE);
            }
            // couponId is read in setContentView, and a coupon takes precedence over both category
            // and sales modes.
            if (couponId > 0) {
                viewModel.goodsDataByCoupon(couponId, 0, 1, 1, 20);
            } else {
                if (ctype == -1) {
                    viewModel.loadCategoryGoodsDetails(goods_list_id);
                } else {
                    viewModel.loadSalesInfo(deliveryType, godsid, cgslid, tspfcid);
                }
            }
        }

        // The left title button closes the main right-hand drawer.
        binding.titleCategoryList.tvBaseTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        binding.titleCategoryList.baseTitleLeft2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        // Opening the filter drawer resets its panel to the filter list: the price fields lose
        // focus, the all-values view and its confirm button are hidden, and the title is cleared.
        binding.titleCategoryList.categoryValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.titleCategoryList.minPriceEdit.clearFocus();
                binding.titleCategoryList.maxPriceEdit.clearFocus();
                binding.titleCategoryList.filterLayout.setVisibility(View.VISIBLE);
                binding.titleCategoryList.allValuesLayout.setVisibility(View.GONE);
                binding.titleCategoryList.allValuesConfirm.setVisibility(View.INVISIBLE);
                binding.titleCategoryList.allValuesTitle.setText("");

                binding.titleCategoryList.filterDrawerLayout.openDrawer(Gravity.RIGHT);
                viewModel.isBrandSupliterFragment = false;
            }
        });

        ViewGroup.LayoutParams layoutParams = binding.titleCategoryList.filterDrawerLayout.getLayoutParams();
        // The width is nine tenths of the screen, with the division done first; a 1080 px screen
        // gives 108 * 9 = 972 px.
        layoutParams.width = ScreenMetrics.screenWidth / 10 * 9;
        binding.titleCategoryList.filterDrawerLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams filterContentParams = binding.titleCategoryList.filterContent.getLayoutParams();
        filterContentParams.width = ScreenMetrics.screenWidth / 10 * 9;
        binding.titleCategoryList.filterContent.setLayoutParams(filterContentParams);

        binding.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // Back uses this flag to decide whether drawers need closing first.
                isClose = false;
            }

            // Hides the keyboard and marks the drawer closed. Without a keyword nothing is
            // reloaded; the keyword is the view model's, which onNewIntent replaces.
            @Override
            public void onDrawerClosed(View drawerView) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                isClose = true;
                if (viewModel.mKeyWord == null) {
                    binding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                }

                // Groups one and two take field and fieldName from their first entry and keep all
                // their entries; a selected class becomes a "gclsids" group holding its id.
                List<SearchUseFacetBean.Data.SearchFacetFields> facitList = new ArrayList<>();

                if (facetFieldsOne.size() > 0) {
                    SearchUseFacetBean.Data.SearchFacetFields data = new SearchUseFacetBean.Data.SearchFacetFields();
                    data.field = facetFieldsOne.get(0).field;
                    data.fieldName = facetFieldsOne.get(0).fieldName;
                    data.facetFieldDatas = facetFieldsOne;
                    facitList.add(data);
                }
                if (facetFieldsTwo.size() > 0) {
                    SearchUseFacetBean.Data.SearchFacetFields data = new SearchUseFacetBean.Data.SearchFacetFields();
                    data.field = facetFieldsTwo.get(0).field;
                    data.fieldName = facetFieldsTwo.get(0).fieldName;
                    data.facetFieldDatas = facetFieldsTwo;
                    facitList.add(data);
                }

                if (selectedClass != null) {
                    SearchUseFacetBean.Data.SearchFacetFields data = new SearchUseFacetBean.Data.SearchFacetFields();
                    data.field = "gclsids";
                    data.facetFieldDatas = new ArrayList<>();
                    SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas item =
                            new SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas();
                    item.fieldValue = selectedClass.getGclsid() + "";
                    data.facetFieldDatas.add(item);
                    facitList.add(data);
                }

                // When the facet JSON and the prices match the last applied ones, the method
                // returns before recording the prices and before closing the filter drawer.
                if (facitList.size() > 0) {
                    if (lastFacetJson != null && lastFacetJson.equals(gson.toJson(facitList))
                            && maxPrice == lastMaxPrice && minPrice == lastMinPrice) {
                        return;
                    }

                    lastFacetJson = gson.toJson(facitList);
                    viewModel.searchGoods(minPrice, maxPrice, viewModel.mOrderBy, viewModel.mOrderType, 1, lastFacetJson, viewModel.mKeyWord);
                } else {
                    // Null bounds become -1 so that two nulls compare equal; a max cleared to null
                    // after 500 was applied gives -1 against 500, and the search runs again.
                    int currentMaxP = maxPrice == null ? -1 : Integer.parseInt(maxPrice.toString());
                    int currentMinP = minPrice == null ? -1 : Integer.parseInt(minPrice.toString());
                    int lastMaxP = lastMaxPrice == null ? -1 : Integer.parseInt(lastMaxPrice.toString());
                    int lastMinP = lastMinPrice == null ? -1 : Integer.parseInt(lastMinPrice.toString());

                    // A search also runs when facets were applied last time, so that removing
                    // every facet drops them from the results.
                    if (currentMaxP != lastMaxP
                            || currentMinP != lastMinP
                            || lastFacetJson != null) {
                        viewModel.searchGoods(minPrice, maxPrice, viewModel.mOrderBy, viewModel.mOrderType, 1, null, viewModel.mKeyWord);
                    }
                    // Cleared so the next facet apply has no earlier JSON to match against.
                    lastFacetJson = null;
                }

                // These become the baseline that the next drawer close compares against.
                lastMaxPrice = maxPrice;
                lastMinPrice = minPrice;

                binding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the main drawer is open, the first Back closes the inner filter drawer, the next
        // one closes the main drawer, and only after that does the activity leave.
        if (!isClose) {
            if (binding.titleCategoryList.filterDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (binding.drawerLayout.isDrawerVisible(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }

        // Undoes the transparent title background that setContentView set.
        getViewBinding().baseTitle.setBackgroundColor(Color.parseColor("#ffffff"));// 还原
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int goods_list_id = intent.getIntExtra("goods_list_id", 29);

        String stringExtra = intent.getStringExtra("keyWord");
        int ctype = intent.getIntExtra("ctype", -1);
        viewModel.mCtype.set(ctype);
        viewModel.isLinearLayout.set(true);

        viewModel.mKeyWord = stringExtra;
        binding.recyclerView.setRefreshing(true);
    }

    /**
     * Filled from the "coupId" extra in setContentView; 0 means the screen was not opened for a
     * coupon.
     */
    private int couponId;

    @Override
    public void setContentView() {
        couponId = getIntent().getIntExtra("coupId", 0);
        // This dereferences binding, which only initViews assigns, so it relies on initViews
        // having run first.
        if (couponId > 0) {// 使用券和优惠券打开的界面。
            binding.viewSearchFilterRightOne.searchFilterContainer.setVisibility(View.GONE);
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "商品列表");
        } else {// 其他方式打开此界面
            getViewBinding().baseTitle.setVisibility(View.GONE);
            binding.viewSearchFilterRightOne.searchFilterContainer.setVisibility(View.VISIBLE);
        }
        if (getViewBinding() != null) {
            // The title background is made transparent here and made white again in onDestroy.
            getViewBinding().baseTitle.setBackgroundColor(Color.parseColor("#00ffffff"));// 透明色
        }
    }
}
