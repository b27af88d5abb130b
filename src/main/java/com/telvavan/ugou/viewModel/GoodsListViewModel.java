/*
 * Loads pages of goods from one of five GoodsListApi sources (keyword search with facets, coupon,
 * full-delivery, full-cut or category) and passes each page to setAdapter, which replaces the list
 * on page 1 and appends later pages. setClickEvent picks the source from fields that earlier calls
 * left set. Sort buttons, refresh and load-more all reload through it, using the current
 * pageNumber, mOrderBy and mOrderType. A right-side filter drawer offers two facet grids, a
 * category list and a price range; their selections live in fields of the GoodsListActivity.
 * Search responses rebuild those grids, and onActivityDestroy cancels every pending request.
 */
package com.telvavan.ugou.viewModel;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.GoodsDetailsListBinding;
import com.telvavan.ugou.databinding.HeaderGoodsDetailsListLayoutBinding;
import com.telvavan.ugou.databinding.ItemSearchFilterBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.CategoryGoodsDetailsBean;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.model.SalesInfo;
import com.telvavan.ugou.model.SearchUseFacetBean;
import com.telvavan.ugou.model.SearchUseFacetBean.Data.SearchFacetFields;
import com.telvavan.ugou.model.SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsListApi;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.classify.adapter.CategoryExpandableAdapter;
import com.telvavan.ugou.ui.classify.adapter.GoodsAdapter;
import com.telvavan.ugou.ui.classify.adapter.SearchPagerAdapter;
import com.telvavan.ugou.ui.classify.fragment.BrandSupliterFragment;
import com.telvavan.ugou.ui.classify.fragment.CharacterFragment;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.DividerItemDecoration;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListViewModel extends ListViewModel<BaseEntity> implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Sort parameters passed to every loader through setClickEvent. The handlers set these pairs
     * (orderBy, orderType): comprehensive (0, 0), sales (1, 1), score (3, 1). Price sets orderBy 2
     * and alternates orderType between 2 and 1 on successive clicks.
     */
    public int mOrderType;
    public int mOrderBy;
    /**
     * Set by searchGoods and never cleared here. Once it is non-null, setClickEvent routes every
     * reload to searchGoods. It is also handed to SearchActivity when the search title is tapped.
     */
    public String mKeyWord;
    /**
     * Stored by goodsDataByCoupon. When no keyword is set, a value above 0 makes setClickEvent
     * reload through the coupon endpoint.
     */
    private int mCoupid;

    /**
     * The most recently received page only, not the accumulated list. The search error paths set
     * it to an empty list, while the other error handlers leave the previous value in place.
     */
    public ObservableField<List<GoodsDatas>> mGoodsDatas = new ObservableField<>();
    /**
     * setClickEvent and loadSalesInfo treat 0 as full-delivery and 1 as full-cut, and setAdapter
     * adds the sales header for any value but -1. An ObservableInt starts at 0. So unless a caller
     * sets it, a reload with no keyword or coupon takes the full-delivery branch.
     */
    public ObservableInt mCtype = new ObservableInt();
    /**
     * Written by handleSalesInfoSuccess. setAdapter reads getSaleModel() from it when it inserts
     * the header, so it must be set before the first page arrives whenever mCtype is not -1.
     */
    public ObservableField<SalesInfo.SalesInfoData> mSalesInfoData = new ObservableField<>();
    /**
     * false shows a two-column grid and true a single-column list. It is toggled by the right
     * title button and forced to true by loadCategoryGoodsDetails(int). Each setAdapter call
     * passes it to the adapter.
     */
    public ObservableBoolean isLinearLayout = new ObservableBoolean();

    /**
     * Taken from the activity on top of ActivityStack when the view model is created. It is used
     * to load the animations and to inflate the list header.
     */
    private Context mContext = ActivityStack.getCurrentActivity();
    /**
     * One adapter instance for the whole screen. setAdapter replaces its data for page 1 and
     * appends to it for later pages, and the layout toggle re-binds it to the recycler view.
     */
    public GoodsAdapter detailsAdapter = new GoodsAdapter();
    /**
     * Backing list handed to mAdapter1 in the constructor. initBrandGrid fills it with up to eight
     * values of the first facet field, plus a 查看全部 placeholder when there are more. The grid click
     * handler toggles isSelected on these same objects and copies them into the activity's
     * facetFieldsOne.
     */
    List<FacetFieldDatas> list1 = new ArrayList<>();
    /**
     * Holds the first three entries of list1 while the first grid is collapsed. It is rebuilt on
     * every collapse.
     */
    List<FacetFieldDatas> collapsedList1 = new ArrayList<>();
    /**
     * Snapshot of list1 taken in initBrandGrid, restored when the first section is expanded again.
     */
    List<FacetFieldDatas> fullList1 = new ArrayList<>();
    /**
     * list2, collapsedList2 and fullList2 play the same roles for the second facet grid.
     */
    List<FacetFieldDatas> list2 = new ArrayList<>();
    List<FacetFieldDatas> collapsedList2 = new ArrayList<>();
    List<FacetFieldDatas> fullList2 = new ArrayList<>();
    /**
     * Copy of goodsClasses from the last search response that carried facet fields. The category
     * click handlers change the isSelected flags of its children in place and then push it back
     * into mGoodsCategoryAdapter.
     */
    private List<ClassDatas> cDatas = new ArrayList<>();
    private ComonAdapter<FacetFieldDatas> mAdapter1;
    private ComonAdapter<FacetFieldDatas> mAdapter2;
    private Animation showAnim = AnimationUtils.loadAnimation(mContext, R.anim.show_anim);
    private Animation hideAnim = AnimationUtils.loadAnimation(mContext, R.anim.hide_anim);
    /**
     * Subscription of the latest keyword search. It is kept apart from mCompositeSubscription so
     * that a new search can cancel the one still in flight.
     */
    private Subscription subscribe;
    private GoodsListApi service = ApiClient.create(GoodsListApi.class);
    private GoodsDetailsListBinding mBinding;
    /**
     * 1-based page index. onRefresh and setSelectView reset it to 1, and onLoadMore increments it.
     * setAdapter and completeLoading use pageNumber > 1 to choose between appending and replacing.
     */
    public int pageNumber = 1;
    /**
     * Counts header insertions. setAdapter adds the header only while this is 0, and it is never
     * decremented, so each view model adds at most one header.
     */
    private int headerLayoutNum = 0;
    /**
     * true while the first grid shows collapsedList1 with the down arrow; false while it shows
     * fullList1. supplierFlag does the same for the second grid.
     */
    private boolean brandFlag = false;//是否展开
    private boolean supplierFlag = false;//是否展开
    /**
     * Set when a grid's 查看全部 entry opens the all-values pager. The tv_search_base_right2 branch
     * reads it to decide whether to sync the pager's selection back into the grids.
     */
    public boolean isBrandSupliterFragment = false;//判断右边是否可以显示内容
    /**
     * Records which grid opened the pager: true for the first grid and mPagerAdapter, false for
     * the second grid and mPagerAdapter1.
     */
    private boolean isBrand;
    /**
     * Rebuilt by initRightAreaData from facet field 0 (mPagerAdapter) and facet field 1
     * (mPagerAdapter1). A response with a single facet field leaves the previous mPagerAdapter1 in
     * place.
     */
    private SearchPagerAdapter mPagerAdapter;
    private SearchPagerAdapter mPagerAdapter1;
    private List<SearchFacetFields> searchFacetFieldsesData = new ArrayList<>();
    private List<SearchFacetFields> data = new ArrayList<>();
    private final CategoryExpandableAdapter mGoodsCategoryAdapter;
    /**
     * Every use calls get() directly. The activity's fields facetFieldsOne, facetFieldsTwo,
     * selectedClass, minPrice, maxPrice, lastFacetJson and binding hold the filter state that this
     * class reads and writes.
     */
    private SoftReference<GoodsListActivity> goodsListActivityRef;

    /**
     * Wires all click, item-click, group and drawer listeners and creates the two facet-grid
     * adapters over list1 and list2. Nothing is fetched here; a caller must start a load
     * (searchGoods, goodsDataByCoupon, loadSalesInfo or loadCategoryGoodsDetails) and set mCtype
     * first.
     */
    public GoodsListViewModel(ActivityBaseViewBinding binding, GoodsDetailsListBinding gBinding, GoodsListActivity Activity) {
        super(binding);
        goodsListActivityRef = new SoftReference<GoodsListActivity>(Activity);
        mBinding = gBinding;

        // Makes pull-to-refresh and scroll-to-bottom call onRefresh and onLoadMore, which reload
        // through setClickEvent.
        gBinding.recyclerView.setLoadingListener(this);

        mBinding.viewSearchFilterRightOne.tvBaseTitleRight.setOnClickListener(this);
        mBinding.viewSearchFilterRightOne.tvBaseTitleLeft.setOnClickListener(this);
        mBinding.viewSearchFilterRightOne.tvSearchBaseTitle.setOnClickListener(this);
        // The bind callback styles three cases. The 查看全部 placeholder gets grey text on white with
        // no icon. A selected value shows the icon and the selected background, and any other
        // value gets the unselected background.
        mAdapter1 = new ComonAdapter<>(goodsListActivityRef.get().getLayoutInflater(), R.layout.item_search_filter, 51, list1, new ComonAdapter.BindDataListener<FacetFieldDatas>() {
            @Override
            public void onBind(ViewDataBinding binding, FacetFieldDatas datas) {
                ItemSearchFilterBinding itemBinding = ((ItemSearchFilterBinding) binding);
                itemBinding.nameText.setText(datas.fieldValueName);
                if (datas.fieldValueName != null && datas.fieldValueName.contains("查看全部")) {
                    itemBinding.nameText.setTextColor(Color.parseColor("#FFB0B0B0"));
                    itemBinding.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    itemBinding.icon.setVisibility(View.GONE);
                } else {
                    if (datas.isSelected) {
                        itemBinding.icon.setVisibility(View.VISIBLE);
                        itemBinding.nameText.setTextColor(Color.parseColor("#333333"));
                        itemBinding.container.setBackgroundResource(R.drawable.shape_search_select_bg);
                    } else {
                        itemBinding.icon.setVisibility(View.GONE);
                        itemBinding.nameText.setTextColor(Color.parseColor("#333333"));
                        itemBinding.container.setBackgroundResource(R.drawable.shape_search_unselect_bg);
                    }
                }
            }
        });
        // Binds the second facet grid exactly as mAdapter1 binds the first, but over list2.
        mAdapter2 = new ComonAdapter<>(goodsListActivityRef.get().getLayoutInflater(), R.layout.item_search_filter, 51, list2, new ComonAdapter.BindDataListener<FacetFieldDatas>() {
            @Override
            public void onBind(ViewDataBinding binding, FacetFieldDatas datas) {
                ItemSearchFilterBinding itemBinding = ((ItemSearchFilterBinding) binding);
                itemBinding.nameText.setText(datas.fieldValueName);
                if (datas.fieldValueName != null && datas.fieldValueName.contains("查看全部")) {
                    itemBinding.nameText.setTextColor(Color.parseColor("#FFB0B0B0"));
                    itemBinding.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    itemBinding.icon.setVisibility(View.GONE);
                } else {
                    if (datas.isSelected) {
                        itemBinding.icon.setVisibility(View.VISIBLE);
                        itemBinding.nameText.setTextColor(Color.parseColor("#333333"));
                        itemBinding.container.setBackgroundResource(R.drawable.shape_search_select_bg);
                    } else {
                        itemBinding.icon.setVisibility(View.GONE);
                        itemBinding.nameText.setTextColor(Color.parseColor("#333333"));
                        itemBinding.container.setBackgroundResource(R.drawable.shape_search_unselect_bg);
                    }
                }
            }
        });


        mBinding.titleCategoryList.brandGridView.setAdapter(mAdapter1);
        mBinding.titleCategoryList.supplierGridView.setAdapter(mAdapter2);

        mGoodsCategoryAdapter = new CategoryExpandableAdapter(goodsListActivityRef.get());
        mBinding.titleCategoryList.categoryListView.setAdapter(mGoodsCategoryAdapter);
        // Collapses every other group whenever one expands, so at most one category group is open
        // at a time.
        mBinding.titleCategoryList.categoryListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < mGoodsCategoryAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        mBinding.titleCategoryList.categoryListView.collapseGroup(i);
                    }
                }
            }
        });
        mBinding.titleCategoryList.allCategoryLayout.setOnClickListener(this);
        // Choosing a subcategory clears the all-category highlight, marks that child as the only
        // selected one and stores it as the activity's selectedClass. Returning false leaves the
        // list's own click handling in place.
        mBinding.titleCategoryList.categoryListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                mBinding.titleCategoryList.allCategoryText.setTextColor(Color.parseColor("#333333"));
                mBinding.titleCategoryList.allCategoryCheck.setVisibility(View.GONE);
                // Selection flags are updated on the main thread through UgouApplication.mHandler,
                // and the label post is queued before the replaceData post.
                UgouApplication.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: clicking group 1, child 2 sets cDatas[1] sub[2].isSelected to
                        // true and every other child in every group to false, so exactly one child
                        // ends up selected.
                        for (int i = 0; i < cDatas.size(); i++) {
                            for (int j = 0; j < cDatas.get(i).getSubGoodsClasses().size(); j++) {
                                if (i == groupPosition && j == childPosition) {
                                    cDatas.get(i).getSubGoodsClasses().get(j).isSelected = true;
                                    goodsListActivityRef.get().selectedClass = cDatas.get(i).getSubGoodsClasses().get(j);
                                    // The label update is posted again, so it runs after this loop
                                    // finishes, reading the selectedClass just assigned.
                                    UgouApplication.mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.titleCategoryList.categoryValueText.setText(goodsListActivityRef.get().selectedClass.getName());
                                            mBinding.titleCategoryList.categoryValueText.setTextColor(Color.parseColor("#FFF16E08"));
                                        }
                                    });

                                } else {
                                    cDatas.get(i).getSubGoodsClasses().get(j).isSelected = false;
                                }
                            }
                        }
                        UgouApplication.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mGoodsCategoryAdapter.replaceData(cDatas);
                            }
                        });
                    }
                });

                // Closes filterDrawerLayout, which is a different drawer from drawerLayout;
                // drawerLayout is opened by onfilterClick and closed by tv_confirm.
                mBinding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
                return false;
            }
        });
        // Handles a tap in the first facet grid. The placeholder opens the all-values pager for
        // facet field 0. Any other entry toggles its selection and rewrites facetFieldsOne and the
        // grid label.
        mBinding.titleCategoryList.brandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Clearing focus from the price fields takes focus off the price edits before the
                // grid state changes.
                mBinding.titleCategoryList.maxPriceEdit.clearFocus();
                mBinding.titleCategoryList.minPriceEdit.clearFocus();
                // The item is taken from the adapter, so the placeholder test works on whichever
                // list the grid currently shows. The selection branch below indexes list1 with the
                // same position.
                FacetFieldDatas bean = (FacetFieldDatas) parent.getItemAtPosition(i);
                if (bean.fieldValueName != null && bean.fieldValueName.contains("查看全部")) {
                    mBinding.titleCategoryList.filterLayout.setVisibility(View.GONE);
                    mBinding.titleCategoryList.allValuesLayout.setVisibility(View.VISIBLE);
                    // Drops the first two characters of the name. For the placeholder built in
                    // initBrandGrid, that leaves its last two characters as the page title.
                    mBinding.titleCategoryList.allValuesTitle.setText(bean.fieldValueName.substring(2, bean.fieldValueName.length()));
                    mBinding.titleCategoryList.allValuesConfirm.setVisibility(View.VISIBLE);
                    mBinding.titleCategoryList.filterDrawerLayout.openDrawer(Gravity.RIGHT);
                    // setDrawerListener replaces any earlier listener, so whichever grid's
                    // placeholder was tapped last decides what opening and closing the drawer
                    // does.
                    mBinding.titleCategoryList.filterDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                        @Override
                        public void onDrawerSlide(View drawerView, float v) {

                        }

                        @Override
                        public void onDrawerOpened(View drawerView) {
                            if (mPagerAdapter != null) {
                                // The adapter is attached only after the drawer opens. It is
                                // posted to the tab layout so that setIndicator runs once the tabs
                                // have been laid out and its children exist.
                                mBinding.titleCategoryList.viewPager.setAdapter(mPagerAdapter);
                                mBinding.titleCategoryList.tabLayout.setupWithViewPager(mBinding.titleCategoryList.viewPager);
                                mBinding.titleCategoryList.tabLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setIndicator(mBinding.titleCategoryList.tabLayout, 40, 40);
                                    }
                                });
                            }
                        }


                        @Override
                        public void onDrawerClosed(View drawerView) {
                            // Rebuilds the first grid's label from facetFieldsOne after the pager
                            // closes. Example: selections named A and B give "A,B". Only the first
                            // entry is stamped with field and fieldName from data[0].
                            if (goodsListActivityRef.get().facetFieldsOne.size() > 0) {
                                goodsListActivityRef.get().facetFieldsOne.get(0).field = data.get(0).field;
                                goodsListActivityRef.get().facetFieldsOne.get(0).fieldName = data.get(0).fieldName;
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < goodsListActivityRef.get().facetFieldsOne.size(); i++) {
                                    sb.append(goodsListActivityRef.get().facetFieldsOne.get(i).fieldValueName + ",");
                                }
                                // The list is non-empty here, so the builder ends with a comma,
                                // and this removes it.
                                sb.deleteCharAt(sb.length() - 1);
                                goodsListActivityRef.get().binding.titleCategoryList.brandValueText.setText(sb.toString());
                                goodsListActivityRef.get().binding.titleCategoryList.brandValueText.setTextColor(Color.parseColor("#FFEC731E"));
                            } else {
                                goodsListActivityRef.get().binding.titleCategoryList.brandValueText.setText("全部");
                                goodsListActivityRef.get().binding.titleCategoryList.brandValueText.setTextColor(Color.parseColor("#FF999999"));
                            }
                        }

                        @Override
                        public void onDrawerStateChanged(int newState) {

                        }
                    });
                    isBrandSupliterFragment = true;
                    isBrand = true;
                } else {
                    // Selecting is limited to five values in facetFieldsOne: a sixth is refused
                    // with a toast. Deselecting skips the check.
                    FacetFieldDatas facetValue = list1.get(i);
                    if (!facetValue.isSelected) {
                        if (goodsListActivityRef.get().facetFieldsOne.size() >= 5) {
                            Toast.makeText(goodsListActivityRef.get(), "最多只能选5项", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    // Deselect path: removes every facetFieldsOne entry whose name equals the
                    // tapped value, then builds the label from what remains.
                    if (facetValue.isSelected) {
                        ListIterator<FacetFieldDatas> facetFieldsesIterator = goodsListActivityRef.get().facetFieldsOne.listIterator();
                        while (facetFieldsesIterator.hasNext()) {
                            boolean equals = facetFieldsesIterator.next().fieldValueName.equals(facetValue.fieldValueName);
                            if (equals) {
                                facetFieldsesIterator.remove();
                            }
                        }
                        for (int j = 0; j < goodsListActivityRef.get().facetFieldsOne.size(); j++) {

                            sb.append(goodsListActivityRef.get().facetFieldsOne.get(j).fieldValueName + ",");
                        }
                        facetValue.isSelected = !facetValue.isSelected ? true : false;
                    } else {
                        // Select path: facetFieldsOne is cleared and rebuilt from every selected,
                        // non-placeholder entry of list1 in grid order. Afterwards it holds
                        // exactly the selected grid entries.
                        goodsListActivityRef.get().facetFieldsOne.clear();
                        facetValue.isSelected = !facetValue.isSelected ? true : false;
                        for (int j = 0; j < list1.size(); j++) {

                            if (list1.get(j).fieldValueName != null && list1.get(j).fieldValueName.contains("查看全部")) {
                                continue;
                            } else {
                                if (list1.get(j).isSelected) {
                                    // Each kept entry is stamped with the field and fieldName of
                                    // facet field 0, so the activity's list records which facet
                                    // its values belong to.
                                    list1.get(j).field = data.get(0).field;
                                    list1.get(j).fieldName = data.get(0).fieldName;
                                    goodsListActivityRef.get().facetFieldsOne.add(list1.get(j));
                                    sb.append(list1.get(j).fieldValueName + ",");
                                }
                            }
                        }
                    }

                    // A non-empty selection shows the comma-joined names in the selected colour.
                    // An empty one shows 全部 in grey.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                        mBinding.titleCategoryList.brandValueText.setText(sb.toString());
                        mBinding.titleCategoryList.brandValueText.setTextColor(Color.parseColor("#FFF16E08"));
                    } else {
                        mBinding.titleCategoryList.brandValueText.setText("全部");
                        mBinding.titleCategoryList.brandValueText.setTextColor(Color.parseColor("#999999"));

                    }

                    mAdapter1.notifyDataSetChanged();
                }


            }
        });
        // Mirror of the first grid handler for the second grid, using list2, facetFieldsTwo,
        // mPagerAdapter1 and facet field 1 from data.
        mBinding.titleCategoryList.supplierGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                mBinding.titleCategoryList.maxPriceEdit.clearFocus();
                mBinding.titleCategoryList.minPriceEdit.clearFocus();
                FacetFieldDatas bean = (FacetFieldDatas) parent.getItemAtPosition(i);
                if (bean.fieldValueName != null && bean.fieldValueName.contains("查看全部")) {
                    mBinding.titleCategoryList.filterLayout.setVisibility(View.GONE);
                    mBinding.titleCategoryList.allValuesLayout.setVisibility(View.VISIBLE);
                    mBinding.titleCategoryList.allValuesTitle.setText(bean.fieldValueName.substring(2, bean.fieldValueName.length()));
                    mBinding.titleCategoryList.allValuesConfirm.setVisibility(View.VISIBLE);
                    mBinding.titleCategoryList.filterDrawerLayout.openDrawer(Gravity.RIGHT);
                    mBinding.titleCategoryList.filterDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

                        @Override
                        public void onDrawerSlide(View drawerView, float slideOffset) {

                        }

                        @Override
                        public void onDrawerOpened(View drawerView) {
                            if (mPagerAdapter1 != null) {
                                mBinding.titleCategoryList.viewPager.setAdapter(mPagerAdapter1);
                                mBinding.titleCategoryList.tabLayout.setupWithViewPager(mBinding.titleCategoryList.viewPager);
                                mBinding.titleCategoryList.tabLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setIndicator(mBinding.titleCategoryList.tabLayout, 40, 40);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onDrawerClosed(View drawerView) {
                            // Same as the first grid's close handler, but it rebuilds the second
                            // label from facetFieldsTwo and stamps field and fieldName from
                            // data[1].
                            if (goodsListActivityRef.get().facetFieldsTwo.size() > 0) {
                                goodsListActivityRef.get().facetFieldsTwo.get(0).field = data.get(1).field;
                                goodsListActivityRef.get().facetFieldsTwo.get(0).fieldName = data.get(1).fieldName;
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < goodsListActivityRef.get().facetFieldsTwo.size(); i++) {
                                    sb.append(goodsListActivityRef.get().facetFieldsTwo.get(i).fieldValueName + ",");
                                }
                                sb.deleteCharAt(sb.length() - 1);
                                goodsListActivityRef.get().binding.titleCategoryList.supplierValueText.setText(sb.toString());
                                goodsListActivityRef.get().binding.titleCategoryList.supplierValueText.setTextColor(Color.parseColor("#FFEC731E"));
                            } else {
                                goodsListActivityRef.get().binding.titleCategoryList.supplierValueText.setText("全部");
                                goodsListActivityRef.get().binding.titleCategoryList.supplierValueText.setTextColor(Color.parseColor("#FF999999"));
                            }
                        }

                        @Override
                        public void onDrawerStateChanged(int newState) {

                        }
                    });
                    isBrandSupliterFragment = true;
                    isBrand = false;
                } else {
                    // Same five-value limit, applied to facetFieldsTwo.
                    FacetFieldDatas facetValue = list2.get(i);
                    if (!facetValue.isSelected) {
                        if (goodsListActivityRef.get().facetFieldsTwo.size() >= 5) {
                            Toast.makeText(goodsListActivityRef.get(), "最多只能选5项", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    if (facetValue.isSelected) {
                        ListIterator<FacetFieldDatas> facetFieldsesIterator = goodsListActivityRef.get().facetFieldsTwo.listIterator();
                        while (facetFieldsesIterator.hasNext()) {
                            boolean equals = facetFieldsesIterator.next().fieldValueName.equals(facetValue.fieldValueName);
                            if (equals) {
                                facetFieldsesIterator.remove();
                            }
                        }
                        for (int j = 0; j < goodsListActivityRef.get().facetFieldsTwo.size(); j++) {
                            sb.append(goodsListActivityRef.get().facetFieldsTwo.get(j).fieldValueName + ",");
                        }

                        facetValue.isSelected = !facetValue.isSelected ? true : false;
                    } else {

                        // The flag is flipped before the rebuild loop, so the tapped entry is
                        // included in facetFieldsTwo.
                        facetValue.isSelected = !facetValue.isSelected;
                        goodsListActivityRef.get().facetFieldsTwo.clear();
                        for (int j = 0; j < list2.size(); j++) {
                            if (list2.get(j).fieldValueName != null && list2.get(j).fieldValueName.contains("查看全部")) {
                                continue;
                            } else {
                                if (list2.get(j).isSelected) {
                                    // Stamps each selected entry of the second grid with facet
                                    // field 1, as the first grid does with field 0.
                                    list2.get(j).field = data.get(1).field;
                                    list2.get(j).fieldName = data.get(1).fieldName;
                                    goodsListActivityRef.get().facetFieldsTwo.add(list2.get(j));
                                    sb.append(list2.get(j).fieldValueName + ",");
                                }
                            }
                        }
                    }

                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                        mBinding.titleCategoryList.supplierValueText.setText(sb.toString());
                        mBinding.titleCategoryList.supplierValueText.setTextColor(Color.parseColor("#FFF16E08"));
                    } else {
                        mBinding.titleCategoryList.supplierValueText.setText("全部");
                        mBinding.titleCategoryList.supplierValueText.setTextColor(Color.parseColor("#999999"));
                    }

                    mAdapter2.notifyDataSetChanged();
                }

            }
        });
        mBinding.titleCategoryList.expandBrandLayout.setOnClickListener(this);
        mBinding.titleCategoryList.expandSupplierLayout.setOnClickListener(this);
        mBinding.titleCategoryList.allValuesConfirm.setOnClickListener(this);
        mBinding.titleCategoryList.resetText.setOnClickListener(this);
        mBinding.titleCategoryList.confirmText.setOnClickListener(this);
        // Every remaining tap in the filter panel (expand arrows, all-values confirm, reset and
        // confirm) goes through onClick.
        mBinding.titleCategoryList.viewPager.setCanScroll(false);
    }

    /**
     * Rebuilds list1 from facet field 0. Example: 12 values give 8 entries plus the placeholder (9
     * in total); exactly 8 give 8 with no placeholder; 0 gives an empty grid. list must have at
     * least one element.
     */
    private void initBrandGrid(List<SearchFacetFields> list) {
        mBinding.titleCategoryList.brandTitleText.setText(list.get(0).fieldName);
        list1.clear();
        fullList1.clear();
        // At most the first eight values are shown; the rest are reached through the placeholder's
        // pager.
        for (int i = 0; i < 8 && i < list.get(0).facetFieldDatas.size(); i++) {
            list1.add(list.get(0).facetFieldDatas.get(i));
        }
        if (list.get(0).facetFieldDatas.size() > 8) {
            FacetFieldDatas placeholder = new FacetFieldDatas();
            placeholder.fieldValueName = "查看全部";
            list1.add(placeholder);
        }
        // fullList1 is copied after the placeholder is added, so restoring it brings the placeholder
        // back.
        fullList1.addAll(list1);
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * Same as initBrandGrid but for list.get(1), so list needs at least two elements.
     */
    private void initSupplierGrid(List<SearchFacetFields> list) {
        list2.clear();
        fullList2.clear();
        mBinding.titleCategoryList.supplierTitleText.setText(list.get(1).fieldName);
        for (int i = 0; i < 8 && i < list.get(1).facetFieldDatas.size(); i++) {
            list2.add(list.get(1).facetFieldDatas.get(i));
        }
        if (list.get(1).facetFieldDatas.size() > 8) {
            FacetFieldDatas placeholder = new FacetFieldDatas();
            placeholder.fieldValueName = "查看全部";
            list2.add(placeholder);
        }
        fullList2.addAll(list2);
        mAdapter2.notifyDataSetChanged();
    }

    /**
     * Chooses which facet sections to show. A null list hides both; one field shows only the first
     * grid; two or more show both and build both pagers. An empty list changes nothing, though
     * handleSearchGoodsSuccess calls this only when the list is non-empty.
     */
    private void initRightAreaData(List<SearchFacetFields> list) {
        // data holds the latest facet fields, and index 0 and 1 are read when stamping field and
        // fieldName on selections.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (list == null) {
            mBinding.titleCategoryList.brandLayout.setVisibility(View.GONE);
            mBinding.titleCategoryList.supplierLayout.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            mBinding.titleCategoryList.brandLayout.setVisibility(View.VISIBLE);
            mBinding.titleCategoryList.supplierLayout.setVisibility(View.GONE);
            initBrandGrid(list);
            // The pager title is the facet field name with a fixed prefix.
            mPagerAdapter = new SearchPagerAdapter(goodsListActivityRef.get().getSupportFragmentManager(), "推荐" + list.get(0).fieldName, list.get(0));
        } else if (list.size() > 1) {
            mBinding.titleCategoryList.brandLayout.setVisibility(View.VISIBLE);
            mBinding.titleCategoryList.supplierLayout.setVisibility(View.VISIBLE);
            mPagerAdapter = new SearchPagerAdapter(goodsListActivityRef.get().getSupportFragmentManager(), "推荐" + list.get(0).fieldName, list.get(0));
            mPagerAdapter1 = new SearchPagerAdapter(goodsListActivityRef.get().getSupportFragmentManager(), "推荐" + list.get(1).fieldName, list.get(1));
            initBrandGrid(list);
            initSupplierGrid(list);
        }
    }

    /*
    * 搜索商品。。。::
    */
    public void searchGoods(Integer minPrice, Integer maxPrice, int orderBy, int orderType, int pageNumber, String facetFields, String keyWord) {
        // The filter button shows the highlighted icon and colour whenever a facet filter or
        // either price bound on the activity is set, and the plain ones otherwise.
        checkNetwork();
        showLoading();
        mKeyWord = keyWord;
        if (facetFields == null && goodsListActivityRef.get().maxPrice == null && goodsListActivityRef.get().minPrice == null) {
            mBinding.goodsListFilterBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_filter_n_hj, 0);
            mBinding.goodsListFilterBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else {
            mBinding.goodsListFilterBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_filter_h_hj, 0);
            mBinding.goodsListFilterBtn.setTextColor(UiUtils.getColor(R.color.colorPrimary));
            if (facetFields != null)
                Log.i("twy", facetFields);
        }
        // Recorded before the request so that setAdapter and completeLoading know whether this
        // response is a first page or a later one.
        this.pageNumber = pageNumber;
        // Only the latest search subscription is kept in this field; each call unsubscribes the
        // previous one before overwriting it.
        // onActivityDestroy unsubscribes it separately from mCompositeSubscription.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // The page size is fixed at 20, the same figure handleSearchGoodsSuccess compares against.
        // The lambda captures the pageNumber argument, so the response is handled with the page
        // that was requested.
        subscribe = service.searchGoodsUseFacet(maxPrice, minPrice, orderBy, orderType, pageNumber, 20, facetFields, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eB -> handleSearchGoodsSuccess(pageNumber, eB), this::handleSearchGoodsError);

    }

    /**
     * Errcode is compared as the string "200". Any other code shows an empty list through
     * setAdapter, which on a later page ends in noMoreLoading instead of clearing the list.
     */
    final void handleSearchGoodsSuccess(int pageNumber, SearchUseFacetBean eB) {
        hideLoading();
        if (eB.getErrcode().equals("200")) {
            List<GoodsDatas> mList = eB.data.page.getList();
            // Only a full first page (exactly 20 items) resets the recycler view; a shorter first
            // page skips the reset.
            if (mList.size() == 20 && pageNumber == 1) {
                mBinding.recyclerView.reset();
            }
            mGoodsDatas.set(mList);
            setAdapter(mList, isLinearLayout.get());
            // Grids, pagers and the category list are refreshed only when the response carries at
            // least one facet field, so a response without facets keeps the previous filters on
            // screen.
            if (eB.data.searchFacetFields != null && eB.data.searchFacetFields.size() > 0) {
                initRightAreaData(eB.data.searchFacetFields);
                searchFacetFieldsesData.clear();
                searchFacetFieldsesData.addAll(eB.data.searchFacetFields);
                cDatas.clear();
                cDatas.addAll(eB.data.goodsClasses);
                mGoodsCategoryAdapter.replaceData(eB.data.goodsClasses);
            }
        } else {
            List<GoodsDatas> mList = new ArrayList<>();
            mGoodsDatas.set(mList);
            setAdapter(mList, isLinearLayout.get());
        }
    }

    /**
     * On a failed search the view empties the page in the same way as a non-200 response, then
     * prints the stack trace.
     */
    final void handleSearchGoodsError(Throwable e) {
        hideLoading();

        List<GoodsDatas> mList = new ArrayList<>();
        mGoodsDatas.set(mList);
        setAdapter(mList, isLinearLayout.get());
        e.printStackTrace();
    }

    /**
     * Score sort uses orderBy 3 and orderType 1. setSelectView resets pageNumber to 1 and scrolls
     * to the top before the reload.
     */
    public void onScoreClick(View view) {
        setSelectView(0, 0, 0, R.color.colorPrimary);
        int orderBy = 3;
        int orderType = 1;
        mOrderBy = orderBy;
        mOrderType = orderType;
        setClickEvent();
    }

    /*点击事件...*/
    @Override
    public void onClick(View v) {
        // Routes taps from the title bar and the filter drawer by view id.
        switch (v.getId()) {
            case R.id.tv_base_title_left:
                ActivityStack.getCurrentActivity().finish();
                break;
            // Switches between a single-column list and a two-column grid. The adapter's row
            // layout is updated and the adapter set again, so the visible rows are laid out anew.
            case R.id.tv_base_title_right:
                DividerItemDecoration decoration = new DividerItemDecoration(ActivityStack.getCurrentActivity());
                isLinearLayout.set(isLinearLayout.get() ? false : true);
                if (isLinearLayout.get()) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityStack.getCurrentActivity());
                    mBinding.recyclerView.setLayoutManager(linearLayoutManager);
                    mBinding.viewSearchFilterRightOne.tvBaseTitleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sort_hj, 0, 0, 0);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityStack.getCurrentActivity(), 2);
                    mBinding.recyclerView.setLayoutManager(gridLayoutManager);
                    mBinding.viewSearchFilterRightOne.tvBaseTitleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sort_change_hj, 0, 0, 0);
                }

                detailsAdapter.setRowLayout(isLinearLayout.get());

                mBinding.recyclerView.bindAdapter(detailsAdapter);
                mBinding.recyclerView.setAdapter(detailsAdapter);
                break;
            // Opens SearchActivity with the current keyword under "keyWord" and finishes this
            // screen.
            case R.id.tv_search_base_title:
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", mKeyWord);
                ActivityUtils.startActivity(SearchActivity.class, bundle);
                ActivityUtils.finishActivity();
                break;
            // Clears every filter: grid flags, category (through a performClick on the
            // all-category row, which runs that case below), the activity's facet lists and
            // prices, labels and price fields. It does not reload the goods.
            case R.id.tv_reset:
                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).isSelected = false;
                }
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).isSelected = false;
                }
                mBinding.titleCategoryList.allCategoryLayout.performClick();
                goodsListActivityRef.get().selectedClass = null;
                goodsListActivityRef.get().facetFieldsOne.clear();
                goodsListActivityRef.get().facetFieldsTwo.clear();
                mBinding.titleCategoryList.brandValueText.setText("全部");
                mBinding.titleCategoryList.brandValueText.setTextColor(Color.parseColor("#999999"));
                mBinding.titleCategoryList.supplierValueText.setText("全部");
                mBinding.titleCategoryList.supplierValueText.setTextColor(Color.parseColor("#999999"));
                mBinding.titleCategoryList.categoryValueText.setText("全部");
                mBinding.titleCategoryList.categoryValueText.setTextColor(Color.parseColor("#999999"));
                goodsListActivityRef.get().maxPrice = null;
                goodsListActivityRef.get().minPrice = null;
                mBinding.titleCategoryList.maxPriceEdit.clearFocus();
                mBinding.titleCategoryList.maxPriceEdit.setText("");
                mBinding.titleCategoryList.minPriceEdit.clearFocus();
                mBinding.titleCategoryList.minPriceEdit.setText("");
                mAdapter1.notifyDataSetChanged();
                mAdapter2.notifyDataSetChanged();
                break;
            // Stores the price bounds on the activity and closes drawerLayout; it does not call
            // searchGoods itself.
            case R.id.tv_confirm:
                mBinding.titleCategoryList.maxPriceEdit.clearFocus();
                mBinding.titleCategoryList.minPriceEdit.clearFocus();
                // If either field is empty, each non-empty field is parsed on its own and an empty
                // one stores null. Text outside int range, e.g. 3000000000, makes parseInt throw
                // NumberFormatException, which shows a toast and keeps the drawer open.
                try {
                // If only one field is filled, the two bounds are not compared. Example: min empty
                // and max "50" store minPrice null and maxPrice 50.
                if (TextUtils.isEmpty(mBinding.titleCategoryList.minPriceEdit.getEditableText().toString()) || TextUtils.isEmpty(mBinding.titleCategoryList.maxPriceEdit.getEditableText().toString())) {
                    if (!TextUtils.isEmpty(mBinding.titleCategoryList.minPriceEdit.getEditableText().toString())) {
                        int minP = Integer.parseInt(mBinding.titleCategoryList.minPriceEdit.getEditableText().toString());
                        goodsListActivityRef.get().minPrice = minP;
                    } else {
                        goodsListActivityRef.get().minPrice = null;
                    }
                    if (!TextUtils.isEmpty(mBinding.titleCategoryList.maxPriceEdit.getEditableText().toString())) {
                        int maxP = Integer.parseInt(mBinding.titleCategoryList.maxPriceEdit.getEditableText().toString());
                        goodsListActivityRef.get().maxPrice = maxP;
                    } else {
                        goodsListActivityRef.get().maxPrice = null;
                    }
                } else {
                    int maxP = Integer.parseInt(mBinding.titleCategoryList.maxPriceEdit.getEditableText().toString());
                    int minP = Integer.parseInt(mBinding.titleCategoryList.minPriceEdit.getEditableText().toString());
                    // Example: min "100" and max "50" show a toast and return with nothing stored.
                    // Equal values are accepted.
                    if (maxP < minP) {
                        Toast.makeText(goodsListActivityRef.get(), "最低价比最高价大", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    goodsListActivityRef.get().maxPrice = maxP;
                    goodsListActivityRef.get().minPrice = minP;
                }
                } catch (NumberFormatException e) {
                    Toast.makeText(goodsListActivityRef.get(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
                    return;
                }

                mBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            // collapsedList1 only ever takes a prefix of list1, and fullList1 is a copy of list1. So the
            // position the grid click listener receives still indexes list1 correctly whichever
            // list is shown. This holds as long as list1 has not been refilled since collapsedList1 was
            // last filled.
            case R.id.ll_expand_brand:

                // Each tap flips between the collapsed three-entry list and the full list saved by
                // initBrandGrid.
                brandFlag = !brandFlag ? true : false;
                if (brandFlag) {
                    collapsedList1.clear();
                    if (collapsedList1.size() <= 0) {
                        // collapsedList1 is refilled on every collapse, so it holds the first three
                        // entries of the current list1.
                        for (int i = 0; i < list1.size() && i < 3; i++) {
                            collapsedList1.add(list1.get(i));
                        }
                    }
                    mAdapter1.replaceData(collapsedList1);
                    mBinding.titleCategoryList.brandArrow.setImageResource(R.mipmap.icon_down_hj);
                } else {
                    mAdapter1.replaceData(fullList1);
                    mBinding.titleCategoryList.brandArrow.setImageResource(R.mipmap.icon_up_hj);
                }

                break;
            // Same collapse and expand toggle for the second grid, using list2, collapsedList2 and
            // fullList2.
            case R.id.ll_expand_supplier:
                supplierFlag = supplierFlag ? false : true;
                if (supplierFlag) {
                    collapsedList2.clear();
                    if (collapsedList2.size() <= 0) {
                        for (int i = 0; i < list2.size() && i < 3; i++) {
                            collapsedList2.add(list2.get(i));
                        }
                    }

                    mAdapter2.replaceData(collapsedList2);
                    mBinding.titleCategoryList.supplierArrow.setImageResource(R.mipmap.icon_down_hj);
                } else {
                    mAdapter2.replaceData(fullList2);

                    mBinding.titleCategoryList.supplierArrow.setImageResource(R.mipmap.icon_up_hj);
                }

                break;
            // Confirms the all-values pager. Page 0 is cast to BrandSupliterFragment and asked to
            // sync its selection; any other page is cast to CharacterFragment and asked to back
            // its selection up. The matching grid's flags are then aligned with the activity's
            // list.
            case R.id.tv_search_base_right2:
                if (isBrandSupliterFragment) {
                    if (mBinding.titleCategoryList.viewPager.getCurrentItem() == 0) {
                        BrandSupliterFragment fragment = isBrand ? (BrandSupliterFragment) mPagerAdapter.getFragment(mBinding.titleCategoryList.viewPager.getCurrentItem()) : (BrandSupliterFragment) mPagerAdapter1.getFragment(mBinding.titleCategoryList.viewPager.getCurrentItem());
                        fragment.syncSelectedToActivity();
                    } else {
                        CharacterFragment fragment = isBrand ? (CharacterFragment) mPagerAdapter.getFragment(mBinding.titleCategoryList.viewPager.getCurrentItem()) : (CharacterFragment) mPagerAdapter1.getFragment(mBinding.titleCategoryList.viewPager.getCurrentItem());
                        fragment.backupSelection();
                    }
                    if (isBrand) {
                        if (goodsListActivityRef.get().facetFieldsOne.size() > 0) {
                            // A grid entry is marked selected if its name matches any
                            // facetFieldsOne entry; the inner break stops at the first match.
                            // Example: grid [A, B, C] with selection [C] leaves A and B false and
                            // C true. An empty selection leaves the flags untouched.
                            for (int i = 0; i < list1.size(); i++) {
                                for (int j = 0; j < goodsListActivityRef.get().facetFieldsOne.size(); j++) {
                                    if (list1.get(i).fieldValueName != null && list1.get(i).fieldValueName.equals(goodsListActivityRef.get().facetFieldsOne.get(j).fieldValueName)) {
                                        list1.get(i).isSelected = true;
                                        break;
                                    } else {
                                        list1.get(i).isSelected = false;
                                    }
                                }
                            }
                        }

                        mAdapter1.notifyDataSetChanged();
                    } else {
                        if (goodsListActivityRef.get().facetFieldsTwo.size() > 0) {
                            for (int i = 0; i < list2.size(); i++) {
                                for (int j = 0; j < goodsListActivityRef.get().facetFieldsTwo.size(); j++) {
                                    if (list2.get(i).fieldValueName != null && list2.get(i).fieldValueName.equals(goodsListActivityRef.get().facetFieldsTwo.get(j).fieldValueName)) {
                                        list2.get(i).isSelected = true;
                                        break;
                                    } else {
                                        list2.get(i).isSelected = false;
                                    }
                                }
                            }
                        }

                        mAdapter2.notifyDataSetChanged();
                    }

                }
                mBinding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            // Clears the chosen class and every child selection flag; the flags are cleared on the
            // main thread through the handler, which then refreshes the adapter.
            case R.id.ll_all_category:
                goodsListActivityRef.get().selectedClass = null;
                mBinding.titleCategoryList.allCategoryText.setTextColor(Color.parseColor("#FFF16E08"));
                mBinding.titleCategoryList.allCategoryCheck.setVisibility(View.VISIBLE);
                mBinding.titleCategoryList.categoryValueText.setText("全部");
                mBinding.titleCategoryList.categoryValueText.setTextColor(Color.parseColor("#999999"));

                // The flags are cleared inside one posted message. replaceData is posted from
                // there as a second message, so it runs after every flag is false.
                UgouApplication.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < cDatas.size(); i++) {
                            for (int j = 0; j < cDatas.get(i).getSubGoodsClasses().size(); j++) {
                                cDatas.get(i).getSubGoodsClasses().get(j).isSelected = false;
                            }
                        }
                        UgouApplication.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mGoodsCategoryAdapter.replaceData(cDatas);
                            }
                        });
                    }
                });

                mBinding.titleCategoryList.filterDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }

    }

    /**
     * false means the next price tap sorts ascending (orderType 2, up arrow); setSelectView flips
     * it after each price tap. Example: the first tap uses 2, the second 1 and the third 2.
     */
    private boolean priceDownSelect;

    /**
     * The price branch of setSelectView sets mOrderBy and mOrderType itself, so this handler only
     * reloads.
     */
    public void onPriceClick(View view) {
        setSelectView(0, 0, R.color.colorPrimary, 0);
        setClickEvent();
    }

    /**
     * Source priority: a keyword, then a coupon id above 0, then mCtype 0 (full-delivery) or 1
     * (full-cut), otherwise the category loader. Each branch uses the stored ids, the current sort
     * and pageNumber, and a page size of 20.
     */
    public void setClickEvent() {
        if (mKeyWord != null) {
            searchGoods(goodsListActivityRef.get().minPrice, goodsListActivityRef.get().maxPrice, mOrderBy, mOrderType, pageNumber,
                    goodsListActivityRef.get().lastFacetJson, mKeyWord);
        } else if (mCoupid > 0) {
            goodsDataByCoupon(mCoupid, mOrderBy, mOrderType, pageNumber, 20);
        } else if (mCtype.get() == 0) {
            goodsDataByFullDelivery(mGodsid, "", mOrderBy, mOrderType, pageNumber, 20);
        } else if (mCtype.get() == 1) {
            goodsDataByFullCut(mGslid, mTspfcid, "", mOrderBy, mOrderType, pageNumber, 20);
        } else {
            loadCategoryGoodsDetails(mClassId, mOrderBy, mOrderType, pageNumber, 20);
        }
    }

    /**
     * Remembers the coupon id so that setClickEvent can reload this source. The request goes into
     * mCompositeSubscription.
     */
    public void goodsDataByCoupon(int coupid, int orderBy, int orderType, int pageNumber, int pageCount) {
        LogUtils.error("coupid:" + coupid + "," + orderBy + "," + orderType + "," + pageNumber + "," + pageCount);
        mCoupid = coupid;
        checkNetwork();
        showLoading();
        Subscription subscribe = service.getGoodsDataByCoupon(coupid, orderBy, orderType, pageNumber, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCouponGoodsSuccess, this::handleCouponGoodsError);
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Unlike the search handler, this checks no error code and reads the page list directly from
     * the response.
     */
    final void handleCouponGoodsSuccess(CategoryGoodsDetailsBean eB) {
        hideLoading();
        List<GoodsDatas> mList = eB.getData().getPage().getList();
        mGoodsDatas.set(mList);
        setAdapter(mList, isLinearLayout.get());
    }

    /**
     * completeLoading stops the refresh or load-more spinner. The list already shown stays in
     * place.
     */
    final void handleCouponGoodsError(Throwable e) {
        hideLoading();
        LogUtils.error("优惠券立即使用页面---出错了:" + e.getMessage());
        completeLoading();
    }

    /**
     * Unlike the coupon and category loaders, this calls neither checkNetwork nor showLoading.
     * From loadSalesInfo, loading is already showing when this runs.
     */
    public void goodsDataByFullCut(int gslId, int tspfcId, String goodsString, int orderBy, int orderType, int pageNumber, int pageCount) {
        Subscription subscribe = service.getGoodsDataByFullCut(gslId, tspfcId, goodsString, orderBy, orderType, pageNumber, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFullCutGoodsSuccess, this::handleFullCutGoodsError);
        mCompositeSubscription.add(subscribe);
    }

    final void handleFullCutGoodsSuccess(CategoryGoodsDetailsBean eB) {
        hideLoading();
        List<GoodsDatas> mList = eB.getData().getPage().getList();
        mGoodsDatas.set(mList);
        setAdapter(mList, isLinearLayout.get());
    }

    final void handleFullCutGoodsError(Throwable e) {
        hideLoading();
        LogUtils.error("满减凑单页面---出错了:" + e.getMessage());
        completeLoading();
    }

    /**
     * Same request shape as goodsDataByFullCut but keyed by the goods id. Its handlers mirror the
     * full-cut ones.
     */
    public void goodsDataByFullDelivery(int goodsId, String goodsString, int orderBy, int orderType, int pageNumber, int pageCount) {
        Subscription subscribe = service.getGoodsDataByFullDelivery(goodsId, goodsString, orderBy, orderType, pageNumber, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFullDeliveryGoodsSuccess, this::handleFullDeliveryGoodsError);
        mCompositeSubscription.add(subscribe);
    }

    final void handleFullDeliveryGoodsSuccess(CategoryGoodsDetailsBean eB) {
        hideLoading();
        List<GoodsDatas> mList = eB.getData().getPage().getList();
        mGoodsDatas.set(mList);
        setAdapter(mList, isLinearLayout.get());
    }

    final void handleFullDeliveryGoodsError(Throwable e) {
        hideLoading();
        LogUtils.error("满赠凑单页面---出错了:" + e.getMessage());
        completeLoading();
    }

    /*
    * 商品分类详情分页条目加载数据。。
    */
    private int mClassId;

    /**
     * Entry for a category: stores the class id for later reloads, forces the single-column layout
     * and loads with order (0, 0) at the current pageNumber.
     */
    public void loadCategoryGoodsDetails(int classid) {
        mClassId = classid;
        isLinearLayout.set(true);
        loadCategoryGoodsDetails(mClassId, 0, 0, pageNumber, 20);
    }

    /**
     * Loads one page of a category. Unlike the other loaders, it takes the page size as a
     * parameter.
     */
    public void loadCategoryGoodsDetails(int classid, int orderBy, int orderType, int pageNumber, int pageSize) {
        checkNetwork();
        showLoading();
        Subscription subscribe = service.getGoodsData(classid, orderBy, orderType, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCategoryGoodsDetailsSuccess, this::handleCategoryGoodsDetailsError);
        mCompositeSubscription.add(subscribe);
    }

    final void handleCategoryGoodsDetailsSuccess(CategoryGoodsDetailsBean eB) {
        hideLoading();
        List<GoodsDatas> mList = eB.getData().getPage().getList();
        mGoodsDatas.set(mList);
        setAdapter(mList, isLinearLayout.get());
    }

    final void handleCategoryGoodsDetailsError(Throwable e) {
        hideLoading();
        LogUtils.error("加载分类商品数据---出错了:" + e.getMessage());
        completeLoading();
    }

    /**
     * Ends whichever spinner matches the request: load-more for pages after the first,
     * pull-to-refresh for page 1.
     */
    private void completeLoading() {
        if (pageNumber > 1) {
            mBinding.recyclerView.loadMoreComplete();
        } else {
            mBinding.recyclerView.refreshComplete();
        }
    }

    /**
     * 加载凑单的SalesInfo...
     */
    private String mDeliveryType;
    private int mGodsid;
    private int mGslid;
    private int mTspfcid;

    /**
     * Stores the ids that setClickEvent later needs for the full-delivery and full-cut branches,
     * then fetches the sales info. Example: mCtype 1 and tspfcid 7 send "" as the third argument
     * and "7" as the fourth; mCtype 0 swaps them.
     */
    public void loadSalesInfo(String deliveryType, int godsId, int gslid, int tspfcid) {
        mDeliveryType = deliveryType;
        mGodsid = godsId;
        mGslid = gslid;
        mTspfcid = tspfcid;
        checkNetwork();
        showLoading();
        Subscription subscribe = service.loadSalesInfo(deliveryType, gslid, mCtype.get() == 0 ? String.valueOf(tspfcid) : "", mCtype.get() == 1 ? String.valueOf(tspfcid) : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eB -> handleSalesInfoSuccess(godsId, gslid, tspfcid, eB), this::handleSalesInfoError);
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Does not hide loading. It chains straight into the goods request for the current mCtype,
     * with order (1, 1) rather than mOrderBy and mOrderType, and that request's handler hides the
     * indicator.
     */
    final void handleSalesInfoSuccess(final int godsId, final int gslId, final int tspfcId, SalesInfo eB) {
        SalesInfo.SalesInfoData data = eB.getData();
        mSalesInfoData.set(data);
        if (mCtype.get() == 0) {
            //加载满赠数据...
            goodsDataByFullDelivery(godsId, "", 1, 1, pageNumber, 20);
        } else {
            //加载满减数据..
            goodsDataByFullCut(gslId, tspfcId, "", 1, 1, pageNumber, 20);
        }
    }

    /**
     * Only hides loading and logs; no goods request follows a failed sales-info call.
     */
    final void handleSalesInfoError(Throwable e) {
        hideLoading();
        LogUtils.error("凑单底部促销信息---出错了:" + e.getMessage());
    }

    /*
    * 图片列表数据...
    */
    public void setAdapter(List<GoodsDatas> mList, boolean isLinearLayout) {
        // The header is added on the first call when mCtype is anything but -1. It binds the sale
        // model from mSalesInfoData.
        int mCtype = this.mCtype.get();
        if (mCtype != -1 && headerLayoutNum == 0) {
            headerLayoutNum++;
            HeaderGoodsDetailsListLayoutBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_goods_details_list_layout, null, false);
            headerBinding.setSaleModel(mSalesInfoData.get().getSaleModel());
            mBinding.recyclerView.addHeaderView(headerBinding.getRoot());
        }
        detailsAdapter.setRowLayout(isLinearLayout);
        // Later pages append a non-empty list and end load-more; an empty or null page calls
        // noMoreLoading and leaves the list unchanged. Page 1 replaces the whole list, even with
        // an empty one.
        if (pageNumber > 1) {
            if (mList != null && mList.size() > 0) {
                detailsAdapter.addData(mList);
                mBinding.recyclerView.loadMoreComplete();
            } else {
                mBinding.recyclerView.noMoreLoading();
            }
        } else {
            detailsAdapter.replaceData(mList);
            mBinding.recyclerView.refreshComplete();
        }
    }

    /**
     * Comprehensive sort uses orderBy 0 and orderType 0 and resets to page 1 through
     * setSelectView.
     */
    public void onComprehensiveClick(View view) {
        setSelectView(R.color.colorPrimary, 0, 0, 0);
        int orderBy = 0;
        int orderType = 0;
        mOrderBy = orderBy;
        mOrderType = orderType;
        setClickEvent();
    }


    @Override
    public void onActivityDestroy() {
        // Cancels the coupon, full-cut, full-delivery, category and sales-info requests collected
        // in mCompositeSubscription.
        mCompositeSubscription.unsubscribe();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }


    /**
     * Opens drawerLayout, the filter panel that tv_confirm closes.
     */
    public void onfilterClick(View view) {
        mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Exactly one argument is expected to be non-zero; the first non-zero one, checked in argument
     * order, chooses which sort button is highlighted. It also scrolls to the top and resets
     * pageNumber to 1, so the caller's reload starts from the first page.
     */
    public void setSelectView(int comprehensiveColor, int salesColor, int priceColor, int scoreColor) {
        goodsListActivityRef.get().binding.recyclerView.scrollToPosition(0);
        pageNumber = 1;
        if (comprehensiveColor != 0) {
            mBinding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(comprehensiveColor));
            mBinding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
            mBinding.salesLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.goodsListPriceBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.scoreLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else if (salesColor != 0) {
            mBinding.salesLayout.setTextColor(UiUtils.getColor(salesColor));
            mBinding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
            mBinding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.goodsListPriceBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.scoreLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else if (priceColor != 0) {
            mBinding.goodsListPriceBtn.setTextColor(UiUtils.getColor(priceColor));
            // Only the price branch sets sort fields here: orderBy 2, with orderType chosen by
            // priceDownSelect.
            int orderBy = 2;
            int orderType = 0;
            mOrderBy = orderBy;
            if (!priceDownSelect) {
                LogUtils.error("显示的是升序");
                orderType = 2;
                mOrderType = orderType;
                mBinding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
            } else {
                LogUtils.error("显示的是降序");
                orderType = 1;
                mOrderType = orderType;
                mBinding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
            }
            priceDownSelect = !priceDownSelect;
            mBinding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.salesLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.scoreLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
        } else if (scoreColor != 0) {
            mBinding.scoreLayout.setTextColor(UiUtils.getColor(scoreColor));
            mBinding.goodsListPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
            mBinding.goodsComprehensiveBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.salesLayout.setTextColor(UiUtils.getColor(R.color.textPrimary));
            mBinding.goodsListPriceBtn.setTextColor(UiUtils.getColor(R.color.textPrimary));
        }
    }

    /**
     * Reads the private field "slidingTabIndicator" (the tab strip of design 28) by reflection. getDeclaredField finds only fields
     * declared on the exact runtime class of tabs, so a subclass would not find it. Every tab gets
     * width 0 with weight 1, so all tabs share the width equally, minus the margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts the margins from dp to pixels using the system display metrics and truncates.
        // Example: 40 dp at density 2.0 gives 80 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Each tab loses its padding so that only the margins separate the tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the next page from the same source, with the same filters and sort; setAdapter
        // appends the result.
        pageNumber++;
        setClickEvent();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 from the current source; setAdapter then replaces the list.
        pageNumber = 1;
        setClickEvent();
    }

    /**
     * Sales sort uses orderBy 1 and orderType 1.
     */
    public void onSalesClick(View view) {
        setSelectView(0, R.color.colorPrimary, 0, 0);
        int orderBy = 1;
        int orderType = 1;
        mOrderBy = orderBy;
        mOrderType = orderType;
        setClickEvent();
    }

    public void onGotoShoppingCartClick(View view) {
        // Finishes the activity on top of ActivityStack.
        ActivityStack.getCurrentActivity().finish();
    }
}
