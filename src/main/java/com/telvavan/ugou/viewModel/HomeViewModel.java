/*
 * Builds the home page from a list of LayoutAreas. renderLayoutAreas clears homeLayout and, for
 * each area, inflates the layout for its view type, sizes it from the screen width, fills its
 * adapter or images and wires item and title taps to click listeners. Data arrives through
 * loadHomeData, which starts HomeDataLoader on the thread pool. HomeDataCallback then renders
 * cache and network results back here on the main thread, sharing apiCacheValue, homeBinding,
 * homeApi and the composite subscription. The 110 sections page through getLayoutDataByPage and
 * onLayoutPageLoaded, which share mPageNumber and mAdapters. startAutoCycle and stopAutoCycle
 * pause and resume the headline scroller and sliders.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FragmentHomeBinding;
import com.telvavan.ugou.databinding.Home105LayoutBinding;
import com.telvavan.ugou.databinding.Home106LayoutBinding;
import com.telvavan.ugou.databinding.Home107LayoutBinding;
import com.telvavan.ugou.databinding.Home108LayoutBinding;
import com.telvavan.ugou.databinding.Home109LayoutBinding;
import com.telvavan.ugou.databinding.Home110Binding;
import com.telvavan.ugou.databinding.HomeBannerLayoutBinding;
import com.telvavan.ugou.databinding.HomeCategoryLayoutBinding;
import com.telvavan.ugou.databinding.HomeHeadlinesLayoutBinding;
import com.telvavan.ugou.databinding.HomeHorizontalScrollLayoutBinding;
import com.telvavan.ugou.databinding.HomeNineServiceLayoutBinding;
import com.telvavan.ugou.databinding.HomeTitleLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.LayoutStyle;
import com.telvavan.ugou.model.MoreData;
import com.telvavan.ugou.model.Page;
import com.telvavan.ugou.model.PagingBean;
import com.telvavan.ugou.model.TitleData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.base.ThreadPoolManager;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.ui.classify.activity.GoodsCategoryActivity;
import com.telvavan.ugou.ui.home.ScrollUpAdvertisementView;
import com.telvavan.ugou.ui.home.adapter.Home105Adapter;
import com.telvavan.ugou.ui.home.adapter.Home110Adapter;
import com.telvavan.ugou.ui.home.adapter.HomeCategoryAdapter;
import com.telvavan.ugou.ui.home.adapter.HorizontalScrollAdapter;
import com.telvavan.ugou.ui.home.adapter.NineServiceAdapter;
import com.telvavan.ugou.ui.home.click.ItemClickListener;
import com.telvavan.ugou.ui.home.click.LayoutDataClickListener;
import com.telvavan.ugou.ui.home.click.MoreClickListener;
import com.telvavan.ugou.ui.home.base.BaseAutoScrollUpTextView;
import com.telvavan.ugou.ui.view.slider.SliderLayout;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ErrorStatus;
import com.telvavan.ugou.utils.ErrorUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.ViewBackgroundUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * showLoading, hideLoading, checkNetwork, showNoNetwork and mCompositeSubscription are not
 * declared here and come from ListViewModel or above.
 */
public class HomeViewModel extends ListViewModel<BaseEntity> {

    /**
     * Binding of the section being built in renderLayoutAreas. addSectionView reads it, so each
     * case must assign it before calling addSectionView.
     */
    private ViewDataBinding currentBinding;

    /**
     * Preference key under which CacheWriteTask stores the time of its last cache write.
     */
    String refreshTimeKey = "refresh_time";
    /**
     * The headline scroller currently on the page. Each 103 area stops the old one and replaces
     * it; startAutoCycle and stopAutoCycle act on it.
     */
    private ScrollUpAdvertisementView mScrollUpAdvertisementView;
    /**
     * One entry is added per 110 section on the current page. onLayoutPageLoaded matches entries
     * by item count and by grid.
     */
    private List<Home110Adapter> mAdapters = new ArrayList<Home110Adapter>();

    public ObservableField<List<LayoutDatas>> listData1 = new ObservableField<>();
    public ObservableField<List<LayoutDatas>> listData2 = new ObservableField<>();
    public ObservableField<List<LayoutDatas>> listData3 = new ObservableField<>();
    public ObservableField<List<LayoutDatas>> listData4 = new ObservableField<>();

    public ObservableField<LayoutAreas> areaData1 = new ObservableField<>();
    public ObservableField<LayoutAreas> areaData2 = new ObservableField<>();

    private List<SliderLayout> sliderLayoutList = new ArrayList<>();

    /*******************************换一批专用*********************/
    public int mPageNumber = 2;

    /**
     * apiCacheValue of the HomeBean last rendered from cache, set in HomeDataCallback.run. While
     * it is null, HomeDataCallback renders whatever bean it gets.
     */
    String apiCacheValue = null;
    /**
     * Serves as inflater context and Glide lifecycle owner, and lets HomeDataLoader post its
     * result back to the UI thread.
     */
    Activity activity;

    /**
     * 加载首页中的图片
     */
    private RequestManager mGlide;

    /**
     * 首页的数据绑定对象
     */
    FragmentHomeBinding homeBinding;
    /**
     * Service used by HomeDataCallback for the index fetch. getLayoutDataByPage creates its own
     * HomeApi service on each call instead.
     */
    HomeApi homeApi;

    public HomeViewModel(ActivityBaseViewBinding baseViewBinding, FragmentHomeBinding fragmentHomeBinding, Activity activity) {
        super(baseViewBinding);
        this.activity = activity;
        // Glide.with(activity) ties image loads to that activity's lifecycle, so the activity
        // passed in must be the one showing the page.
        mGlide = Glide.with(this.activity);
        this.homeBinding = fragmentHomeBinding;
        homeApi = ApiClient.createService(HomeApi.class);
    }

    /**
     * Nests the current section inside the title wrapper's rootLayout, then adds the wrapper to
     * the page. The wrapper is added only while it has no parent yet, because Android throws when
     * a view is added to a second parent.
     */
    private void addSectionView(HomeTitleLayoutBinding homeTitleLayoutBinding) {
        homeTitleLayoutBinding.rootLayout.addView(currentBinding.getRoot());
        if (homeTitleLayoutBinding.getRoot().getParent() == null) {
            homeBinding.homeLayout.addView(homeTitleLayoutBinding.getRoot());
        }
    }


    /**
     * Walks every slider. With true it starts only those whose getCurrentCount() is above 1; a
     * slider reporting 1 is stopped instead. With false every slider is stopped.
     */
    private void setAutoCycle(boolean isAutoCycle) {
        for (SliderLayout layout : sliderLayoutList) {
            int currentIndex = layout.getCurrentCount();
            if (isAutoCycle && currentIndex > 1) {
                layout.startAutoCycle();
            } else {
                layout.stopAutoCycle();
            }
        }
    }

    /**
     * Success handler for a 110 page request, on the main thread. size is the page size the
     * request was made with. hideLoading pairs with the showLoading in getLayoutDataByPage.
     */
    final void onLayoutPageLoaded(GridView gridView, int size, PagingBean pagingBean) {
        hideLoading();
        Page page = pagingBean.getData().getPage();
        int totalPage = page.getTotalPage();
        // mPageNumber is the next page to ask for and is shared by all 110 sections. It grows only
        // while below totalPage. With totalPage 3, a tap loads page 2 and moves the counter to 3.
        // The next tap loads page 3, stays at 3 and shows the toast, and later taps reload page 3.
        if (mPageNumber < totalPage) {
            mPageNumber++;
        } else {
            ToastUtils.showShortToast("不好意思，没有了！");
        }
        // The grid's click listener is replaced with the new page's items so a tapped position
        // maps to the item now shown.
        List<LayoutDatas> layoutDatas = page.getList();
        gridView.setOnItemClickListener(new ItemClickListener(layoutDatas));

        // Only the tapped grid's 110 adapter receives the new page, so it stays in step with the
        // click listener set above.
        int length = mAdapters.size();
        for (int i = 0; i < length; i++) {
            Home110Adapter adapter = mAdapters.get(i);
            if (adapter.getCount() == size && gridView.getAdapter() == adapter) {
                adapter.replaceData(layoutDatas);
            }
        }
    }

    /**
     * mPageNumber is left unchanged on failure, so the next tap asks for the same page again.
     */
    final void onLayoutPageError(Throwable throwable) {
        hideLoading();
        LogUtils.error("新版首页换一批---出错了:" + throwable.getMessage());
    }

    /**
     * 根据不同的样式进行布局的加载
     *
     * @param layoutAreaList
     */
    final void renderLayoutAreas(List<LayoutAreas> layoutAreaList) {
        /*首页的根布局*/
        homeBinding.homeLayout.removeAllViews();
        // Adapters from a previous render are dropped so onLayoutPageLoaded cannot match a grid
        // that is no longer on the page.
        mAdapters.clear();
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Starts empty and is overwritten by each titled area. The 103 headline icon listener gets
        // whichever title data was built last, or this empty object if no titled area came before
        // it.
        LayoutDatas layoutData = new LayoutDatas();
        /*横向距离的放大比例*/
        double scaleWidth = ScreenMetrics.screenWidth / 64;
        /*页面显示需要部分的数据绑定对象*/
        HomeTitleLayoutBinding homeTitleLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_title_layout, null, false);
        // A null list leaves the page empty after removeAllViews. The title wrapper inflated just
        // before this check is the one addSectionView uses for sections that come before any
        // titled area.
        if (layoutAreaList != null) {
            int length = layoutAreaList.size();
            /*整个大部分循环，里面是各种各样的小模块*/
            for (int index = 0; index < length; index++) {
                /*拿到一个大布局分区的对象*/
                LayoutAreas layoutArea = layoutAreaList.get(index);
                /*每一块布局的样式*/
                LayoutStyle layoutStyle = layoutArea.getLayoutStyle();
                /*布局标题显示部分*/
                TitleData titleData = layoutArea.getTitleData();
                MoreData moreData = layoutArea.getMoreData();
                List<LayoutDatas> layoutDatas = layoutArea.getLayoutDatas();
                //计算布局marginTop,marginBottom
                int topMargin = (int) (layoutStyle.getMarginTop() * scaleWidth);
                int bottom = (int) (layoutStyle.getMarginBottom() * scaleWidth);
                /*如果不为空，则表示为带有标题部分的*/
                if (titleData != null) {
                    homeTitleLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_title_layout, null, false);

                    // The header row is 34/375 of the screen width: on 1080 px, 36720 / 375 = 97
                    // px. One params object is set on both titleRoot and moreLayout, so both get
                    // that height.
                    LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenMetrics.screenWidth * 34) / 375);
                    homeTitleLayoutBinding.titleRoot.setLayoutParams(headLayoutParams);
                    homeTitleLayoutBinding.moreLayout.setLayoutParams(headLayoutParams);

                    homeTitleLayoutBinding.setTitleData(titleData);
                    homeTitleLayoutBinding.setMoreData(moreData);

                    LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // For titled areas the area margins go on the wrapper; the 101 to 103 cases
                    // set them on their own section root.
                    sectionParams.setMargins(0, topMargin, 0, bottom);
                    homeTitleLayoutBinding.getRoot().setLayoutParams(sectionParams);

                    /*点击事件*/
                    layoutData = new LayoutDatas();
                    // A LayoutDatas is built from the title so that taps on the title icon and
                    // text go through LayoutDataClickListener like an item tap. The title's value
                    // is stored in imgUrl.
                    layoutData.setObjId(titleData.getObjId());
                    layoutData.setObjType(titleData.getObjType());
                    layoutData.setObjUrl(titleData.getObjUrl());
                    layoutData.setImgUrl(titleData.getValue());
                    homeTitleLayoutBinding.titleIcon.setOnClickListener(new LayoutDataClickListener(layoutData));
                    homeTitleLayoutBinding.titleText.setOnClickListener(new LayoutDataClickListener(layoutData));

                    // Both more labels get a listener for the same MoreData of this area.
                    homeTitleLayoutBinding.moreTextTop.setOnClickListener(new MoreClickListener(moreData));
                    homeTitleLayoutBinding.moreTextBottom.setOnClickListener(new MoreClickListener(moreData));
                }

                // A view type with no matching case adds nothing for that area, and currentBinding
                // keeps the previous section's binding.
                int viewType = layoutArea.getViewType();
                switch (viewType) {
                    // Types 101, 102 and 103 are added straight to homeLayout rather than through
                    // addSectionView, so they do not attach a title wrapper inflated for their
                    // area.
                    case 101:
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_banner_layout, null, false);
                        HomeBannerLayoutBinding homeBannerLayoutBinding = (HomeBannerLayoutBinding) currentBinding;

                        // Banner height is heightScale times the screen width: a scale of 0.5 on a
                        // 1080 px screen gives 540 px. Size and margins are set on rootLayout
                        // inside the banner.
                        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (layoutStyle.getHeightScale() * ScreenMetrics.screenWidth));
                        sectionParams.setMargins(0, topMargin, 0, bottom);
                        homeBannerLayoutBinding.rootLayout.setLayoutParams(sectionParams);

                        ViewBackgroundUtils.setBackground(homeBannerLayoutBinding.getRoot(), layoutStyle);
                        homeBinding.homeLayout.addView(currentBinding.getRoot());
                        break;
                    // The category adapter and the grid's click listener are both built from the
                    // same layoutDatas, so tapped positions line up with the items shown.
                    case 102:
                        HomeCategoryAdapter homeCategoryAdapter = new HomeCategoryAdapter();
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_category_layout, null, false);
                        HomeCategoryLayoutBinding homeCategoryLayoutBinding = (HomeCategoryLayoutBinding) currentBinding;
                        homeCategoryLayoutBinding.setAdapter(homeCategoryAdapter);
                        LinearLayout.LayoutParams leisureFoodSectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        leisureFoodSectionParams.setMargins(0, topMargin, 0, bottom);
                        homeCategoryLayoutBinding.getRoot().setLayoutParams(leisureFoodSectionParams);
                        ViewBackgroundUtils.setBackground(homeCategoryLayoutBinding.getRoot(), layoutStyle);
                        homeCategoryAdapter.replaceData(layoutDatas);
                        homeBinding.homeLayout.addView(currentBinding.getRoot());
                        homeCategoryLayoutBinding.gridView.setOnItemClickListener(new ItemClickListener(layoutDatas));
                        break;
                    case 103:
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_headlines_layout, null, false);
                        HomeHeadlinesLayoutBinding homeHeadlinesLayoutBinding = (HomeHeadlinesLayoutBinding) currentBinding;
                        // The headline binding takes the area's TitleData directly.
                        homeHeadlinesLayoutBinding.setTitleData(titleData);

                        LinearLayout.LayoutParams homeHeadLinesSectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        homeHeadLinesSectionParams.setMargins(0, topMargin, 0, bottom);
                        homeHeadlinesLayoutBinding.getRoot().setLayoutParams(homeHeadLinesSectionParams);

                        ViewBackgroundUtils.setBackground(homeHeadlinesLayoutBinding.getRoot(), layoutStyle);
                        // The previous scroller is stopped before the field is replaced, so after
                        // a re-render only the latest headline view keeps running.
                        if (mScrollUpAdvertisementView != null) {
                            mScrollUpAdvertisementView.stop();
                        }
                        mScrollUpAdvertisementView = homeHeadlinesLayoutBinding.advertisementView;
                        mScrollUpAdvertisementView.setData(layoutDatas);
                        mScrollUpAdvertisementView.setTimer(2000L);
                        mScrollUpAdvertisementView.setTextSize(11);
                        mScrollUpAdvertisementView.start();
                        homeBinding.homeLayout.addView(currentBinding.getRoot());
                        // position indexes this area's layoutDatas, the same list passed to
                        // setData.
                        mScrollUpAdvertisementView.setOnItemClickListener(new BaseAutoScrollUpTextView.ItemClickListener() {
                            @Override
                            public void onItemClicked(int position) {
                                dispatchHomeClick(layoutDatas.get(position));
                            }
                        });
                        //点击事件
                        homeHeadlinesLayoutBinding.icon.setOnClickListener(new LayoutDataClickListener(layoutData));
                        break;
                    case 104:
                        HorizontalScrollAdapter scrollAdapter = new HorizontalScrollAdapter();
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_horizontal_scroll_layout, null, false);
                        HomeHorizontalScrollLayoutBinding homeHorizontalScrollLayoutBinding = (HomeHorizontalScrollLayoutBinding) currentBinding;
                        homeHorizontalScrollLayoutBinding.setAdapter(scrollAdapter);
                        homeHorizontalScrollLayoutBinding.setOrientation(LinearLayoutManager.HORIZONTAL);

                        // The horizontal list is 198/375 of the screen width tall, 570 px on 1080.
                        // The background goes on the section root, and the section is nested in
                        // the current title wrapper.
                        LinearLayout.LayoutParams horizontalScrollSectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((ScreenMetrics.screenWidth * 198) / 375));
                        homeHorizontalScrollLayoutBinding.recyclerView.setLayoutParams(horizontalScrollSectionParams);
                        scrollAdapter.replaceData(layoutArea.getLayoutDatas());
                        ViewBackgroundUtils.setBackground(homeHorizontalScrollLayoutBinding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        //点击事件
                        scrollAdapter.setItemClickListener(new HorizontalScrollAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes the same layoutDatas the adapter was filled
                                // with.
                                dispatchHomeClick(layoutDatas.get(position));
                            }
                        });
                        break;
                    case 105:
                        Home105Adapter home105Adapter = new Home105Adapter();
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_105_layout, null, false);
                        Home105LayoutBinding home105LayoutBinding = (Home105LayoutBinding) currentBinding;
                        home105LayoutBinding.setAdapter(home105Adapter);

                        // Grid height is rows times row height, with the division by 3 counting
                        // three items per row. Seven items give ceil(7 / 3f) = 3 rows. On a 1080
                        // px screen a row is 1080 * 141 / 375 = 406 px, so the grid is 1218 px.
                        int number105 = (int) Math.ceil(layoutDatas.size() / 3f);
                        int height = (ScreenMetrics.screenWidth * 141) / 375;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * number105);
                        home105LayoutBinding.gridView.setLayoutParams(params);

                        // For 105 to 109 and 111 the area background is set on the title wrapper's
                        // root rather than on the section, so it also covers the header.
                        ViewBackgroundUtils.setBackground(homeTitleLayoutBinding.getRoot(), layoutStyle);
                        home105Adapter.replaceData(layoutArea.getLayoutDatas());
                        addSectionView(homeTitleLayoutBinding);
                        home105LayoutBinding.gridView.setOnItemClickListener(new ItemClickListener(layoutDatas));
                        break;
                    // Expects at least five entries in layoutDatas; get(0) to get(4) throw
                    // IndexOutOfBoundsException otherwise. Entry i feeds both the image and the
                    // click listener of tile i + 1.
                    case 106:
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_106_layout, null, false);
                        Home106LayoutBinding home106LayoutBinding = (Home106LayoutBinding) currentBinding;
                        //加载图片
                        mGlide.load(layoutDatas.get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item01);
                        mGlide.load(layoutDatas.get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item02);
                        mGlide.load(layoutDatas.get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item03);
                        mGlide.load(layoutDatas.get(3).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item04);
                        mGlide.load(layoutDatas.get(4).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item05);

                        // All five tiles get a height of 141/375 of the screen width, 406 px on
                        // 1080. Only the height on the inflated params is changed.
                        int item_106_height = (ScreenMetrics.screenWidth * 141) / 375;
                        LinearLayout.LayoutParams home106Item01Params = (LinearLayout.LayoutParams) home106LayoutBinding.home106Item01.getLayoutParams();
                        home106Item01Params.height = item_106_height;
                        home106LayoutBinding.home106Item01.setLayoutParams(home106Item01Params);
                        LinearLayout.LayoutParams home106Item02Params = (LinearLayout.LayoutParams) home106LayoutBinding.home106Item02.getLayoutParams();
                        LinearLayout.LayoutParams home106Item03Params = (LinearLayout.LayoutParams) home106LayoutBinding.home106Item03.getLayoutParams();
                        home106Item02Params.height = item_106_height;
                        home106Item03Params.height = item_106_height;
                        home106LayoutBinding.home106Item02.setLayoutParams(home106Item02Params);
                        home106LayoutBinding.home106Item03.setLayoutParams(home106Item03Params);
                        // Items 04 and 05 are given item03's params object, so all three share one
                        // instance and one height.
                        home106LayoutBinding.home106Item04.setLayoutParams(home106Item03Params);
                        home106LayoutBinding.home106Item05.setLayoutParams(home106Item03Params);

                        ViewBackgroundUtils.setBackground(homeTitleLayoutBinding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        home106LayoutBinding.home106Item01.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(0))));
                        home106LayoutBinding.home106Item02.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(1))));
                        home106LayoutBinding.home106Item03.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(2))));
                        home106LayoutBinding.home106Item04.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(3))));
                        home106LayoutBinding.home106Item05.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(4))));
                        break;
                    case 107:
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_107_layout, null, false);
                        Home107LayoutBinding home107LayoutBinding = (Home107LayoutBinding) currentBinding;
                        //加载图片
                        mGlide.load(layoutDatas.get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item01);
                        mGlide.load(layoutDatas.get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item02);
                        mGlide.load(layoutDatas.get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item04);
                        mGlide.load(layoutDatas.get(3).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item05);

                        // Each width is a share of 375 of the screen width, and each height keeps
                        // the tile's aspect ratio, evaluated left to right in int. On 1080 px,
                        // item01 is 1080 * 144 / 375 = 414 wide and 414 * 223 / 144 = 641 high.
                        int home107Item01Width = (ScreenMetrics.screenWidth * 144) / 375;
                        int home107Item01Height = (ScreenMetrics.screenWidth * 144) / 375 * 223 / 144;
                        LinearLayout.LayoutParams home107Item01Params = new LinearLayout.LayoutParams(home107Item01Width, home107Item01Height);
                        home107LayoutBinding.home107Item01.setLayoutParams(home107Item01Params);

                        int home107Item02Width = (ScreenMetrics.screenWidth * 232) / 375;
                        // On 1080 px, item02 is 668 wide and 668 * 101 / 232 = 290 high.
                        int home107Item02Height = (ScreenMetrics.screenWidth * 232) / 375 * 101 / 232;
                        LinearLayout.LayoutParams home107Item02Params = new LinearLayout.LayoutParams(home107Item02Width, home107Item02Height);
                        home107LayoutBinding.home107Item02.setLayoutParams(home107Item02Params);

                        int home107Item03Width = (ScreenMetrics.screenWidth * 117) / 375;
                        // item04 takes 117 parts of the width, 336 px on 1080, and 336 * 121 / 117
                        // = 347 px of height. item05 below reuses that height at 116 parts, 334 px
                        // wide.
                        int home107Item03Height = (ScreenMetrics.screenWidth * 117) / 375 * 121 / 117;
                        LinearLayout.LayoutParams home107Item04Params = new LinearLayout.LayoutParams(home107Item03Width, home107Item03Height);
                        // LayoutParams margins are in pixels, so this is a fixed 4 px to the right
                        // of item04.
                        home107Item04Params.rightMargin = 4;
                        home107LayoutBinding.home107Item04.setLayoutParams(home107Item04Params);

                        int home107Item04Width = (ScreenMetrics.screenWidth * 116) / 375;
                        LinearLayout.LayoutParams home107Item05Params = new LinearLayout.LayoutParams(home107Item04Width, home107Item03Height);
                        home107LayoutBinding.home107Item05.setLayoutParams(home107Item05Params);

                        ViewBackgroundUtils.setBackground(homeTitleLayoutBinding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        home107LayoutBinding.home107Item01.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(0))));
                        home107LayoutBinding.home107Item02.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(1))));
                        home107LayoutBinding.home107Item04.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(2))));
                        home107LayoutBinding.home107Item05.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(3))));
                        break;
                    case 108:
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_108_layout, null, false);
                        Home108LayoutBinding home108LayoutBinding = (Home108LayoutBinding) currentBinding;
                        //加载图片
                        mGlide.load(layoutDatas.get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home108LayoutBinding.home108Item01);
                        mGlide.load(layoutDatas.get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home108LayoutBinding.home108Item02);

                        // Expects two entries. On 1080 px, item01 is 1080 * 250 / 375 = 720 wide
                        // and 720 * 131 / 250 = 377 high; item02 is 368 wide and shares that 377
                        // px height.
                        int home108Item01Width = (ScreenMetrics.screenWidth * 250) / 375;
                        int home108Item01Height = (ScreenMetrics.screenWidth * 250) / 375 * 131 / 250;
                        LinearLayout.LayoutParams home108Item01Params = new LinearLayout.LayoutParams(home108Item01Width, home108Item01Height);
                        // A fixed 4 px, since margins are in pixels.
                        home108Item01Params.rightMargin = 4;
                        home108LayoutBinding.home108Item01.setLayoutParams(home108Item01Params);

                        int home108Item02Width = (ScreenMetrics.screenWidth * 128) / 375;
                        LinearLayout.LayoutParams home108Item02Params = new LinearLayout.LayoutParams(home108Item02Width, home108Item01Height);
                        home108LayoutBinding.home108Item02.setLayoutParams(home108Item02Params);

                        ViewBackgroundUtils.setBackground(homeTitleLayoutBinding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        home108LayoutBinding.home108Item01.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(0))));
                        home108LayoutBinding.home108Item02.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(1))));
                        break;
                    case 109:
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_109_layout, null, false);
                        Home109LayoutBinding home109LayoutBinding = (Home109LayoutBinding) currentBinding;
                        //加载图片
                        mGlide.load(layoutDatas.get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinding.item01);
                        mGlide.load(layoutDatas.get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinding.item02);
                        mGlide.load(layoutDatas.get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinding.item03);

                        // Expects three entries. All three tiles have the same width, 541 px on a
                        // 1080 px screen. Heights use 203, 102 and 101 parts of 188: 584, 293 and
                        // 290 px. Since 102 + 101 = 203, item02 and item03 together match item01
                        // up to int rounding.
                        int home109Item01Width = (ScreenMetrics.screenWidth * 188) / 375;
                        int home109Item01Height = (ScreenMetrics.screenWidth * 188) / 375 * 203 / 188;
                        LinearLayout.LayoutParams home109Item01Params = new LinearLayout.LayoutParams(home109Item01Width, home109Item01Height);
                        home109LayoutBinding.item01.setLayoutParams(home109Item01Params);

                        int home109Item02Height = (ScreenMetrics.screenWidth * 188) / 375 * 102 / 188;
                        LinearLayout.LayoutParams home109Item02Params = new LinearLayout.LayoutParams(home109Item01Width, home109Item02Height);
                        home109LayoutBinding.item02.setLayoutParams(home109Item02Params);

                        int home109Item03Height = (ScreenMetrics.screenWidth * 188) / 375 * 101 / 188;
                        LinearLayout.LayoutParams home109Item03Params = new LinearLayout.LayoutParams(home109Item01Width, home109Item03Height);
                        home109LayoutBinding.item03.setLayoutParams(home109Item03Params);

                        ViewBackgroundUtils.setBackground(homeTitleLayoutBinding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        home109LayoutBinding.item01.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(0))));
                        home109LayoutBinding.item02.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(1))));
                        home109LayoutBinding.item03.setOnClickListener(new LayoutDataClickListener((layoutDatas.get(2))));
                        break;
                    case 110:
                        Home110Adapter home110Adapter = new Home110Adapter();
                        // Registering the adapter lets onLayoutPageLoaded hand it the next page
                        // for this grid.
                        mAdapters.add(home110Adapter);
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_110_layout, null, false);
                        Home110Binding home110Binding = (Home110Binding) currentBinding;
                        home110Binding.setAdapter(home110Adapter);
                        home110Binding.setLayoutArea(layoutArea);
                        home110Adapter.replaceData(layoutDatas);
                        ViewBackgroundUtils.setBackground(home110Binding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        home110Binding.gridView.setOnItemClickListener(new ItemClickListener(layoutDatas));
                        //换一批
                        home110Binding.loadMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mPageNumber is read at tap time, so every 110 section draws from
                                // the same page counter. The page size is this area's original
                                // item count, which onLayoutPageLoaded also uses to find the
                                // adapter.
                                getLayoutDataByPage(home110Binding.gridView, mPageNumber, layoutDatas.size());
                            }
                        });
                        break;
                    case 111:
                        NineServiceAdapter nineServiceAdapter = new NineServiceAdapter();
                        currentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_nine_service_layout, null, false);
                        HomeNineServiceLayoutBinding homeNineServiceLayoutBinding = (HomeNineServiceLayoutBinding) currentBinding;
                        homeNineServiceLayoutBinding.setAdapter(nineServiceAdapter);
                        homeNineServiceLayoutBinding.setOrientation(LinearLayoutManager.HORIZONTAL);
                        nineServiceAdapter.replaceData(layoutDatas);
                        // The nine-service row is 81/375 of the screen width tall, 233 px on 1080.
                        // The size is set on the section root, while the background goes on the
                        // wrapper.
                        LinearLayout.LayoutParams nineServiceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenMetrics.screenWidth * 81) / 375);
                        homeNineServiceLayoutBinding.getRoot().setLayoutParams(nineServiceParams);
                        ViewBackgroundUtils.setBackground(homeTitleLayoutBinding.getRoot(), layoutStyle);
                        addSectionView(homeTitleLayoutBinding);
                        break;
                }
            }
        }
    }

    /**
     * Opens GoodsCategoryActivity for any view it is bound to; the switch on the view id only logs
     * which one was tapped.
     */
    public void onCategoryClick(View view) {
        ActivityUtils.startActivity(GoodsCategoryActivity.class);
        switch (view.getId()) {
            case R.id.leisure_food_layout:
                LogUtils.error("休闲食品的点击事件");
                break;
            case R.id.all_layout:
                LogUtils.error("全部的点击事件");
                break;
        }

    }

    /**
     * 根据页码以及每页的数据个数获取数据
     *
     * @param gridView    包含Item的视图，用于设置点击事件
     * @param pageNumber  将要获取页面中的页码
     * @param numbersItem 每页的数据个数
     */
    public void getLayoutDataByPage(final GridView gridView, int pageNumber, final int numbersItem) {
        // checkNetwork runs before showLoading. The request runs on Schedulers.io and its result
        // comes back on the main thread. numbersItem is sent as the page size and passed on to
        // onLayoutPageLoaded to match the adapter.
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(ApiClient.createService(HomeApi.class).loadLayoutDataByPage(pageNumber, numbersItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pagingBean -> onLayoutPageLoaded(gridView, numbersItem, pagingBean), this::onLayoutPageError));
    }

    @Override
    public void handlerError(Throwable e) {
        // A no-network error swaps the content for networkContainer, the reverse of what
        // onDataLoaded does on success. Other errors are only logged.
        if (ErrorUtils.toErrorStatus(e) == ErrorStatus.NoNet) {
            homeBinding.suspensionLayout.setVisibility(View.GONE);
            homeBinding.networkContainer.setVisibility(View.VISIBLE);
        } else {
            //如果不是没有网络错误，则直接打印错误信息
            LogUtils.error("errorMsg" + e.getMessage());
        }
    }

    /**
     * 加载首页的数据
     */
    public void loadHomeData() {
        // The path is resolved here and travels with the work. HomeDataLoader reads the cache from
        // it on the pool, HomeDataCallback passes it to onDataLoaded, and CacheWriteTask writes
        // the fresh bean back to it.
        String cacheObjPath = CacheManager.getHomeBeanCachePath(321);
        ThreadPoolManager.getInstance().executor.execute(new HomeDataLoader(this, cacheObjPath));
    }

    @Override
    public void onActivityDestroy() {
        // Cancels pending index and page requests. In RxJava 1, anything added to an unsubscribed
        // CompositeSubscription is unsubscribed at once.
        mCompositeSubscription.unsubscribe();
    }

    public void dispatchHomeClick(LayoutDatas layoutData) {
        // Item taps routed through here pass on the item's id, type, url and title.
        UrlActionRouter.dispatch(layoutData.getObjId(), layoutData.getObjType(), layoutData.getObjUrl(), layoutData.getTitle(), 0);
    }

    /**
     * Restarts the headline scroller, then the sliders whose getCurrentCount() is above 1.
     */
    public void startAutoCycle() {
        if (mScrollUpAdvertisementView != null) {
            mScrollUpAdvertisementView.start();
        }
        setAutoCycle(true);
    }

    /**
     * The reverse of startAutoCycle: the sliders stop first, then the headline scroller.
     */
    public void stopAutoCycle() {
        setAutoCycle(false);
        if (mScrollUpAdvertisementView != null) {
            mScrollUpAdvertisementView.stop();
        }
    }
}
