/*
 * Adapts a home page of server-defined blocks for a ListView-style list: each row is one
 * LayoutAreas, inflated by its numeric view type and filled by a per-type branch of
 * onBindViewHolder. getItemViewType folds the server codes into types 1–17 so recycled rows keep a
 * matching binding, and getView binds every row on each call. Rows size their views as fractions
 * of ScreenMetrics.screenWidth over 375, build their own child adapters, and send taps to
 * UrlActionRouter. Multi-image banners and the current headline ticker are tracked so
 * startAutoCycle and stopAutoCycle can drive them. Blocks of type 110 keep one adapter per area
 * and, through a static page counter and subscription set, load further pages on request and push
 * each page to every block of the same size.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.CategoryHorizontalBinding;
import com.telvavan.ugou.databinding.CategoryLayoutBinding;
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
import com.telvavan.ugou.databinding.SecondLevelTitleViewBinding;
import com.telvavan.ugou.databinding.ViewProductHorizontalLayoutBinding;
import com.telvavan.ugou.databinding.ViewProductVerticalGvLayoutBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.Page;
import com.telvavan.ugou.model.PagingBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.home.ScrollUpAdvertisementView;
import com.telvavan.ugou.ui.home.base.BaseAutoScrollUpTextView;
import com.telvavan.ugou.ui.home.click.ItemClickListener;
import com.telvavan.ugou.ui.home.click.LayoutDataClickListener;
import com.telvavan.ugou.ui.home.click.SliderClickListener;
import com.telvavan.ugou.ui.view.slider.SliderBinder;
import com.telvavan.ugou.ui.view.slider.SliderLayout;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.ViewBackgroundUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * As an OnScrollListener it reacts only when the list settles into the idle state; onScroll does
 * nothing.
 */
public class MenuItemAdapter2 extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * Rows in display order, one LayoutAreas per row, indexed by list position in getItemViewType,
     * getView and onBindViewHolder; setDatas and appendDatas change it and then call
     * notifyDataSetChanged so the list rereads the count.
     */
    List<LayoutAreas> list=new ArrayList<>();
    /**
     * Only the most recently bound headline row is held here; binding another 103 row stops this
     * one before replacing it. It is null until the first 103 row binds, which is why
     * startAutoCycle and stopAutoCycle check it.
     */
    private ScrollUpAdvertisementView mScrollUpAdvertisementView;/**首页标题广播条*/
    /**
     * Holds the SliderLayout of each bound multi-image banner; a rebind removes the row's old
     * slider before adding its new one, so the list tracks the sliders currently placed in banner
     * rows.
     */
    public List<SliderLayout> sliderLayoutList = new ArrayList<>();/**首页轮播图容器*/
    /**
     * Every 110 block adapter, in order of first bind; onPageLoaded walks it to find the blocks
     * whose size matches the requested count.
     */
    private List<Home110Adapter> mAdapters = new ArrayList<>(); /**换一换适配器列表*/
    /**
     * Keyed by object identity, not equals, so two areas with equal contents still get separate
     * adapters, and a rebind of the same area object finds its existing adapter.
     */
    private final Map<LayoutAreas, Home110Adapter> mAreaAdapters = new IdentityHashMap<>();
    /**
     * The list each 110 adapter currently shows; set from the area when the adapter is created,
     * replaced by onPageLoaded, and read by that block's item click listener when tapped.
     */
    private final Map<Home110Adapter, List<LayoutDatas>> mAdapterDatas = new IdentityHashMap<>();

    /**
     * Page number the next 换一换 request asks for. It starts at 2 and goes up only after a page
     * within totalPage loads. It is static, so every adapter instance and every 110 row shares one
     * counter.
     */
    static int mPageNumber = 2;
    /**
     * Clears the static subscription set, so pending 换一换 requests started by any adapter instance
     * are unsubscribed, not just this one's; the set stays usable after clear, so later requests
     * can still be added.
     */
    public void release(){
        mCompositeSubscription.clear();
    }
    /**
     * Starts the headline ticker if one is bound, then banner auto-scroll; banners with one image
     * or fewer stay stopped even here.
     */
    public void startAutoCycle(){
        if(mScrollUpAdvertisementView!=null)mScrollUpAdvertisementView.start();
        setAutoCycle(true);
    }
    /**
     * Stops the banner sliders first, then the headline ticker if one is bound.
     */
    public void stopAutoCycle(){
        setAutoCycle(false);
        if(mScrollUpAdvertisementView!=null)mScrollUpAdvertisementView.stop();
    }
    //轮播图切换动画
    private void setAutoCycle(boolean isAutoCycle) {
        for (SliderLayout mSliderLayout : sliderLayoutList) {
            final int bannerCount = mSliderLayout.getCurrentCount();
            if (!isAutoCycle ||bannerCount <= 1) {
                mSliderLayout.stopAutoCycle();
                continue;
            }
            mSliderLayout.startAutoCycle();
        }
    }

    private static final int VIEWTYPE_1 = 1;//标题栏
    private static final int VIEWTYPE_2 = 2;//轮播图
    private static final int VIEWTYPE_3 = 3;//快捷入口
    private static final int VIEWTYPE_4 = 4;//头条
    private static final int VIEWTYPE_5 = 5;//专场入口
    private static final int VIEWTYPE_6 = 6;//3图一列家居专题
    private static final int VIEWTYPE_7 = 7;//相框
    private static final int VIEWTYPE_8 = 8;//相框
    private static final int VIEWTYPE_9 = 9;//相框
    private static final int VIEWTYPE_10 = 10;//相框
    private static final int VIEWTYPE_11 = 11;//换一换
    private static final int VIEWTYPE_12 = 12;//9图服务中心
    private static final int VIEWTYPE_13 = 13;//宫格精选分类
    private static final int VIEWTYPE_14 = 14;//横向滑动精选分类
    private static final int VIEWTYPE_15 = 15;//单行商品
    private static final int VIEWTYPE_16 = 16;//竖向多列商品
    private static final int VIEWTYPE_17 = 17;//空容器



    /**
     * Static, so all adapter instances add their page requests to this one set, and release on any
     * instance cancels them all.
     */
    final static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**换一换网络请求*/
    public void getLayoutDataByPage(final GridView gridView, final int pageNo, int count){
        mCompositeSubscription.add(ApiClient.createService(HomeApi.class)
                .loadLayoutDataByPage(pageNo, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> onPageLoaded(gridView, count, bean), MenuItemAdapter2::onPageLoadError));
    }


    /**
     * The counter is advanced before the data is applied. Past the last page the toast is shown and
     * the returned list is not applied, so the block keeps the last page shown. Each block's click listener reads its adapter's current
     * list, so positions map to the new items. Every registered Home110Adapter whose current size equals count gets the
     * new list, so several blocks of the same size all change together.
     */
    final void onPageLoaded(GridView gridView,int count,PagingBean bean){
        Page page = bean.getData().getPage();
        int totalPage = page.getTotalPage();
        if (mPageNumber > totalPage) {
            ToastUtils.showShortToast("不好意思，没有了！");
            return;
        }
        mPageNumber++;
        List<LayoutDatas> layoutDatasList = page.getList();
        for (int i = 0, len = mAdapters.size(); i < len; i++) {
            Home110Adapter adapter = mAdapters.get(i);
            // Matches on the adapter's current count: a request with count 6 updates blocks
            // showing six items and leaves a block showing eight as it is.
            if(adapter.getCount() == count){
                adapter.replaceData(layoutDatasList);
                // Records the list this adapter now shows, so that block's item clicks resolve
                // positions against the new page.
                mAdapterDatas.put(adapter, layoutDatasList);
            }
        }
    }

    /**换一换网络请求错误*/
    static void onPageLoadError(Throwable e){LogUtils.error("新版首页换一批---出错了:" + e.getMessage());}

    /**
     * Inflates the layout for a server view type using the application context. Only the -1 title
     * passes parent, with attachToRoot false, so its XML layout params are kept; the rest inflate
     * without a parent, which drops their root layout params, and onBindViewHolder sets params in
     * code. 114 and 116 share one layout, matching their shared view type, and unknown codes get
     * an empty root.
     */
    private ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        switch (viewType) {
            case  -1:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.second_leve_title_view, parent, false);
                break;
            case 101:
                binding =  DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_banner_layout, null, false);
                break;
            case 102:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_category_layout, null, false);
                break;
            case 103:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_headlines_layout, null, false);
                break;
            case 104:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_horizontal_scroll_layout, null, false);
                break;
            case 105:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_105_layout, null, false);
                break;
            case 106:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_106_layout, null, false);
                break;
            case 107:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_107_layout, null, false);
                break;
            case 108:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_108_layout, null, false);
                break;
            case 109:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_109_layout, null, false);
                break;
            case 110:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_110_layout, null, false);
                break;
            case 111:/**9图横向滚动*/
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_nine_service_layout, null, false);
                break;
            case 112:/**品牌分类*/
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.category_layout, null, false);
                break;
            case 113:/**品类分类*/
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.category_horizontal_layout, null, false);
                break;
            case 114:
            case 116:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.view_product_horizontal_layout, null, false);
                break;
            case 115:
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.view_product_vertical_gv_layout, null, false);
                break;
            default://空视图
                binding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.view_root, null, false);
                break;
        }
        return new ViewHolder(binding);
    }

    @Override
    public int getCount() {
        // Returns 0 instead of throwing when list is null.
        return null!=list?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside list; the list view asks only for positions below
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; hasStableIds is not overridden, so BaseAdapter reports false and
        // the list does not treat these ids as identities.
        return 0;
    }
    /**
     * Appends after the current rows; the caller's elements are added into list, so later changes
     * to the caller's own list object are not seen here.
     */
    public void appendDatas(List<LayoutAreas> areas){
        list.addAll(areas);
        notifyDataSetChanged();
    }
    /**
     * Replaces all rows. The 110 adapter maps are keyed by area identity, so passing the same
     * LayoutAreas objects again keeps their adapters and swapped pages, while new objects get
     * fresh adapters on their first bind.
     */
    public void setDatas(List<LayoutAreas> areas){
        list.clear();
        list.addAll(areas);
        notifyDataSetChanged();
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops every visible row is rebound, which rebuilds banner sliders and
        // restarts the headline ticker in the rows on screen.
        if(scrollState == SCROLL_STATE_IDLE){
            notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public int getItemViewType(int position) {
        // Folds server codes into compact types 1–17. The list hands a convertView only to a row
        // of the same type, which keeps the binding casts in onBindViewHolder valid; 114 and 116
        // share type 15 because they inflate the same layout. Example: code 110 gives 11, and an
        // unknown code such as 200 gives 17, the empty view.
        LayoutAreas areas = list.get(position);
        switch (areas.getViewType()) {
            case -1:
                return VIEWTYPE_1;
            case 101:
                return VIEWTYPE_2;
            case 102:
                return VIEWTYPE_3;
            case 103:
                return VIEWTYPE_4;
            case 104:
                return VIEWTYPE_5;
            case 105:
                return VIEWTYPE_6;
            case 106:
                return VIEWTYPE_7;
            case 107:
                return VIEWTYPE_8;
            case 108:
                return VIEWTYPE_9;
            case 109:
                return VIEWTYPE_10;
            case 110:
                return VIEWTYPE_11;
            case 111:
                return VIEWTYPE_12;
            case 112:
                return VIEWTYPE_13;
            case 113:
                return VIEWTYPE_14;
            case 114:
            case 116:
                return VIEWTYPE_15;
            case 115:
                return VIEWTYPE_16;
            default :
                return VIEWTYPE_17;
        }

    }

    @Override
    public int getViewTypeCount(){
        // Must exceed the largest type getItemViewType returns; types run 1 to 17, so 18 covers
        // them and type 0 goes unused.
        return 18;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view brings its ViewHolder in its tag; only fresh views are inflated, chosen
        // by the row's server code. The row is bound on every call, so all per-row state has to be
        // set in onBindViewHolder.
        final ViewHolder vh;
        if(convertView!= null){
            vh = (ViewHolder) convertView.getTag();
        }else{
            vh=   onCreateViewHolder(parent,list.get(position).getViewType());
            convertView = vh.binding.getRoot();
            convertView.setTag(vh);
        }
        onBindViewHolder(vh,position);
        return convertView;
    }

    /**
     * Keeps the row's data binding so getView can recover it from the view tag and
     * onBindViewHolder can cast it to the layout's generated binding class.
     */
    class ViewHolder {
        public ViewDataBinding binding;
        public ViewHolder(ViewDataBinding binding) {
            this.binding = binding;
        }
    }
    /**
     * Scratch params reused by several bind cases; it holds whichever view's params were fetched
     * last and carries nothing between binds.
     */
    ViewGroup.LayoutParams layoutParams = null;
    /**
     * Set by each 116 bind, so it refers to the adapter of the last 116 row bound.
     */
    private ProductHorizontalAdapter productHorizontalAdapter;
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LayoutAreas areas = list.get(position);
        // For every row except the -1 title, the style supplies the background and the top and
        // bottom margins, scaled by UiUtils.getScaledWidth, on fresh full-width, wrap-height
        // LinearLayout params.
        if(areas.getViewType()!=-1){
            ViewBackgroundUtils.setBackground(holder.binding.getRoot(),areas.getLayoutStyle());
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(0,UiUtils.getScaledWidth(areas.getLayoutStyle().getMarginTop()),0,UiUtils.getScaledWidth(areas.getLayoutStyle().getMarginBottom()));
            holder.binding.getRoot().setLayoutParams(layoutParam);
        }
        switch (areas.getViewType()){
            case -1:
                /**标题1*/
                final SecondLevelTitleViewBinding titleViewBinding = (SecondLevelTitleViewBinding)holder.binding;
                titleViewBinding.titleView.updateData(areas);
                break;
            case 101:
                /**轮播图*/
                final HomeBannerLayoutBinding imageViewBinding = (HomeBannerLayoutBinding)holder.binding;
                // Banner height is heightScale times the screen width, truncated to int; for
                // example 0.4 × 1080 gives 432 px.
                imageViewBinding.rootLayout.getLayoutParams().height = (int) (areas.getLayoutStyle().getHeightScale() * ScreenMetrics.screenWidth);
                // A recycled banner row may still hold the slider added at index 0 by its last
                // bind; it is stopped, dropped from sliderLayoutList and detached so sliders do
                // not pile up or keep cycling in a row that now shows other data.
                if (imageViewBinding.rootLayout.getChildAt(0) instanceof SliderLayout) {
                    SliderLayout oldSlider = (SliderLayout) imageViewBinding.rootLayout.getChildAt(0);
                    oldSlider.stopAutoCycle();
                    sliderLayoutList.remove(oldSlider);
                    imageViewBinding.rootLayout.removeViewAt(0);
                }
                // Exactly one item shows a static image and hides the indicator; zero or several
                // items take the slider branch.
                if (areas.getLayoutDatas().size() == 1) {
                    imageViewBinding.ivImage.setVisibility(View.VISIBLE);
                    imageViewBinding.customIndicator.setVisibility(View.GONE);
                    // A fixed query suffix is appended to the image URL, and the same drawable is
                    // shown while loading and when loading fails.
                    Glide.with(UgouApplication.getContext()).load(areas.getLayoutDatas().get(0).getImgUrl()+"?imageMogr2/thumbnail/!75p").placeholder(R.drawable.stations04).error(R.drawable.stations04).into(imageViewBinding.ivImage);
                    imageViewBinding.ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click routes the first item with the same arguments as
                            // dispatchHomeClick.
                            UrlActionRouter.dispatch(areas.getLayoutDatas().get(0).getObjId(), areas.getLayoutDatas().get(0).getObjType(), areas.getLayoutDatas().get(0).getObjUrl() , areas.getLayoutDatas().get(0).getTitle() , 0);
                        }
                    });
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // The slider is built with the current activity from ActivityStack rather than
                    // the application context, and is inserted at index 0 so the check above finds
                    // it on the next bind.
                    SliderLayout mSliderLayout = new SliderLayout(ActivityStack.getCurrentActivity());
                    mSliderLayout.setLayoutParams(params);
                    mSliderLayout.requestLayout();
                    imageViewBinding.rootLayout.addView(mSliderLayout,0);
                    imageViewBinding.ivImage.setVisibility(View.GONE);
                    imageViewBinding.customIndicator.setVisibility(View.VISIBLE);
                    mSliderLayout.setOnItemSliderClick(new SliderClickListener(areas.getLayoutDatas()));
                    SliderBinder.setLayoutImages(ActivityStack.getCurrentActivity(), areas.getLayoutDatas(), mSliderLayout);
                    // Registered so later startAutoCycle and stopAutoCycle calls reach this
                    // slider.
                    sliderLayoutList.add(mSliderLayout);
                }
                break;
            case 102:
                /**快捷入口*/
                final HomeCategoryLayoutBinding categoryLayoutBinding = (HomeCategoryLayoutBinding)holder.binding;
                // A new adapter is made on every bind, so nothing from a recycled row's previous
                // area carries over.
                HomeCategoryAdapter mHomeCategoryAdapter = new HomeCategoryAdapter();
                categoryLayoutBinding.setAdapter(mHomeCategoryAdapter);
                LinearLayout.LayoutParams layoutParam102 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam102.setMargins(0,UiUtils.getScaledWidth(areas.getLayoutStyle().getMarginTop()),0,UiUtils.getScaledWidth(areas.getLayoutStyle().getMarginBottom()));
                categoryLayoutBinding.getRoot().setLayoutParams(layoutParam102);
                mHomeCategoryAdapter.replaceData(areas.getLayoutDatas());
                // The listener gets this area's list, so grid positions index into it.
                categoryLayoutBinding.gridView.setOnItemClickListener(new ItemClickListener(areas.getLayoutDatas()));
                break;
            case 103:
                /**头条*/
                final HomeHeadlinesLayoutBinding headlinesLayoutBinder = (HomeHeadlinesLayoutBinding)holder.binding;
                headlinesLayoutBinder.setTitleData(areas.getTitleData());
                LinearLayout.LayoutParams layoutParam103 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam103.setMargins(0,UiUtils.getScaledWidth(areas.getLayoutStyle().getMarginTop()),0,UiUtils.getScaledWidth(areas.getLayoutStyle().getMarginBottom()));
                headlinesLayoutBinder.getRoot().setLayoutParams(layoutParam103);
                // The previous ticker is stopped before the field moves to this row's view, since
                // only one ticker is tracked at a time.
                if(mScrollUpAdvertisementView!=null)mScrollUpAdvertisementView.stop(); //释放
                mScrollUpAdvertisementView = headlinesLayoutBinder.advertisementView;
                mScrollUpAdvertisementView.setData(areas.getLayoutDatas());
                mScrollUpAdvertisementView.setTimer(2000);
                mScrollUpAdvertisementView.setTextSize(11);
                mScrollUpAdvertisementView.start();
                mScrollUpAdvertisementView.setOnItemClickListener(new BaseAutoScrollUpTextView.ItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        // The position reported by the ticker indexes this area's list.
                        dispatchHomeClick(areas.getLayoutDatas().get(position));
                    }
                });
                // The icon's click goes through a LayoutDatas built from titleData: its id, type
                // and url, with its value put into the image-url field.
                LayoutDatas   datas = new LayoutDatas();
                datas.setObjId(areas.getTitleData().getObjId());
                datas.setObjType(areas.getTitleData().getObjType());
                datas.setObjUrl(areas.getTitleData().getObjUrl());
                datas.setImgUrl(areas.getTitleData().getValue());
                headlinesLayoutBinder.icon.setOnClickListener(new LayoutDataClickListener(datas));
                break;
            case 104:
            /**横向滚动*/

                final HomeHorizontalScrollLayoutBinding horizontalScrollLayoutBinder = (HomeHorizontalScrollLayoutBinding)holder.binding;
                // A fresh horizontal adapter each bind; clicks index this area's list by position.
                HorizontalScrollAdapter mHorizontalScrollAdapter = new HorizontalScrollAdapter();
                horizontalScrollLayoutBinder.setAdapter(mHorizontalScrollAdapter);
                horizontalScrollLayoutBinder.setOrientation(LinearLayoutManager.HORIZONTAL);
                layoutParams = horizontalScrollLayoutBinder.recyclerView.getLayoutParams();
                layoutParams.width = ScreenMetrics.screenWidth;
                // Height keeps a 198:375 ratio to the screen width: on a 1080 px screen,
                // 1080*198/375 = 570 after integer division. Multiplying before dividing keeps the
                // fraction from being lost.
                layoutParams.height = ScreenMetrics.screenWidth*198/375;
                horizontalScrollLayoutBinder.recyclerView.setLayoutParams(layoutParams);
                mHorizontalScrollAdapter.replaceData(areas.getLayoutDatas());
                mHorizontalScrollAdapter.setItemClickListener(new HorizontalScrollAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dispatchHomeClick(areas.getLayoutDatas().get(position));
                    }
                });
                break;


            case 105:
                /**3图一列家居专题*/
                Home105LayoutBinding home105LayoutBinder = (Home105LayoutBinding)holder.binding;
                Home105Adapter mHome105Adapter = new Home105Adapter();
                home105LayoutBinder.setAdapter(mHome105Adapter);
                // Rows are ceil(items / 3) using float division, e.g. 7 items give 2.33, so 3
                // rows. Each row is screenWidth*141/375 high, 406 px on a 1080 px screen, so the
                // grid becomes 3*406 = 1218 px tall; an empty area gives height 0.
                int numy105 = (int) Math.ceil(areas.getLayoutDatas().size()/3f);
                int convertViewheight105 =  ScreenMetrics.screenWidth * 141/375;
                LinearLayout.LayoutParams layoutParam105 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,numy105*convertViewheight105);
                home105LayoutBinder.gridView.setLayoutParams(layoutParam105);
                mHome105Adapter.replaceData(areas.getLayoutDatas());
                home105LayoutBinder.gridView.setOnItemClickListener(new ItemClickListener(areas.getLayoutDatas()));
                break;
            case 106:
                /**相框*/
                final Home106LayoutBinding home106LayoutBinder = (Home106LayoutBinding)holder.binding;
                // Needs at least five items; indexes 0 to 4 fill the five slots in order, and
                // SOURCE caching keeps the downloaded originals on disk.
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinder.home106Item01);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinder.home106Item02);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinder.home106Item03);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(3).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinder.home106Item04);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(4).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinder.home106Item05);
                // All five slots get the same height, screenWidth*141/375.
                int convertViewheight106 =  ScreenMetrics.screenWidth* 141/375;
                LinearLayout.LayoutParams layoutParam106 = (LinearLayout.LayoutParams)home106LayoutBinder.home106Item01.getLayoutParams();
                layoutParam106.height = convertViewheight106;
                home106LayoutBinder.home106Item01.setLayoutParams(layoutParam106);
                 LinearLayout.LayoutParams layoutParam106_1= (LinearLayout.LayoutParams) home106LayoutBinder.home106Item02.getLayoutParams();
                // item02 gets its own params object, while item03, item04 and item05 all get the
                // very same one, so a later change to it reaches all three.
                LinearLayout.LayoutParams layoutParam106_2= (LinearLayout.LayoutParams) home106LayoutBinder.home106Item03.getLayoutParams();
                layoutParam106_1.height = convertViewheight106;
                layoutParam106_2.height = convertViewheight106;
                home106LayoutBinder.home106Item02.setLayoutParams(layoutParam106_1);
                home106LayoutBinder.home106Item03.setLayoutParams(layoutParam106_2);
                home106LayoutBinder.home106Item04.setLayoutParams(layoutParam106_2);
                home106LayoutBinder.home106Item05.setLayoutParams(layoutParam106_2);
                home106LayoutBinder.home106Item01.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(0)));
                home106LayoutBinder.home106Item02.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(1)));
                home106LayoutBinder.home106Item03.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(2)));
                home106LayoutBinder.home106Item04.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(3)));
                home106LayoutBinder.home106Item05.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(4)));
                break;
            case 107:
                /**相框*/
                final Home107LayoutBinding home107LayoutBinder = (Home107LayoutBinding)holder.binding;
                // Uses four items: index 0 and 1 go to item01 and item02, and index 2 and 3 to
                // item04 and item05; clicks follow the same mapping.
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinder.home107Item01);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinder.home107Item02);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinder.home107Item04);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(3).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinder.home107Item05);
                 // Each slot's width is a share of screenWidth over 375 and its height keeps that
                 // slot's ratio. On 1080 px: width01 = 414 and height01 = 414*223/144 = 641.
                 int width01 =  ScreenMetrics.screenWidth*144/375;
                 int height01 = width01*223/144;
                 LinearLayout.LayoutParams layoutParam107_1 = new LinearLayout.LayoutParams(width01,height01);
                home107LayoutBinder.home107Item01.setLayoutParams(layoutParam107_1);
                int width02 =  ScreenMetrics.screenWidth*232/375;
                int height02 = width02*101/232;
                LinearLayout.LayoutParams layoutParam107_2 = new LinearLayout.LayoutParams(width02,height02);
                home107LayoutBinder.home107Item02.setLayoutParams(layoutParam107_2);
                int width04 =  ScreenMetrics.screenWidth*117/375;
                int height04 = width04*121/117;
                LinearLayout.LayoutParams layoutParam107_4 = new LinearLayout.LayoutParams(width04,height04);
                // The margin is 4 raw pixels and is not scaled with the screen.
                layoutParam107_4.rightMargin = 4;
                home107LayoutBinder.home107Item04.setLayoutParams(layoutParam107_4);
                int width05 =  ScreenMetrics.screenWidth*116/375;
                // item05 reuses item04's height so the two sit level in one row.
                int height05 = height04;
                LinearLayout.LayoutParams layoutParam107_5 = new LinearLayout.LayoutParams(width05,height05);
                home107LayoutBinder.home107Item05.setLayoutParams(layoutParam107_5);
                home107LayoutBinder.home107Item01.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(0)));
                home107LayoutBinder.home107Item02.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(1)));
                home107LayoutBinder.home107Item04.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(2)));
                home107LayoutBinder.home107Item05.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(3)));
                break;
            case 108:
                /**相框*/
                final   Home108LayoutBinding home108LayoutBinder = (Home108LayoutBinding)holder.binding;
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home108LayoutBinder.home108Item01);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home108LayoutBinder.home108Item02);
                // Two slots of one height: on 1080 px, width108_1 = 720 and height 720*131/250 =
                // 377; the second slot is 1080*128/375 = 368 wide at that same height.
                int width108_1 =  ScreenMetrics.screenWidth*250/375;
                int height108_1 = width108_1*131/250;
                LinearLayout.LayoutParams layoutParam108_1 = new LinearLayout.LayoutParams(width108_1,height108_1);
                layoutParam108_1.rightMargin = 4;
                home108LayoutBinder.home108Item01.setLayoutParams(layoutParam108_1);
                int width108_2 =  ScreenMetrics.screenWidth*128/375;
                LinearLayout.LayoutParams layoutParam108_2 = new LinearLayout.LayoutParams(width108_2,height108_1);
                home108LayoutBinder.home108Item02.setLayoutParams(layoutParam108_2);
                home108LayoutBinder.home108Item01.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(0)));
                home108LayoutBinder.home108Item02.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(1)));
                break;

            case 109:
                /**相框*/
                final   Home109LayoutBinding home109LayoutBinder = (Home109LayoutBinding)holder.binding;
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinder.item01);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinder.item02);
                UgouApplication.mGlide.load(areas.getLayoutDatas().get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinder.item03);
                // Three slots of width 188/375 of the screen with heights in ratio 203, 102 and
                // 101 to 188; on 1080 px the width is 541 and the heights are 584, 293 and 290.
                int width_109 =  ScreenMetrics.screenWidth*188/375;
                int height_109_1 = width_109*203/188;
                int height_109_2 = width_109*102/188;
                int height_109_3 = width_109*101/188;
                LinearLayout.LayoutParams layoutParam109_1 = new LinearLayout.LayoutParams(width_109,height_109_1);
                LinearLayout.LayoutParams layoutParam109_2 = new LinearLayout.LayoutParams(width_109,height_109_2);
                LinearLayout.LayoutParams layoutParam109_3 = new LinearLayout.LayoutParams(width_109,height_109_3);
                home109LayoutBinder.item01.setLayoutParams(layoutParam109_1);
                home109LayoutBinder.item02.setLayoutParams(layoutParam109_2);
                home109LayoutBinder.item03.setLayoutParams(layoutParam109_3);
                home109LayoutBinder.item01.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(0)));
                home109LayoutBinder.item02.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(1)));
                home109LayoutBinder.item03.setOnClickListener(new LayoutDataClickListener(areas.getLayoutDatas().get(2)));
                break;
            case 110:
                /**换一换*/
                final Home110Binding home110Binder = (Home110Binding)holder.binding;
                // One adapter is made and registered per area, on its first bind. onPageLoaded then
                // updates every registered adapter whose size matches.
                Home110Adapter mHome110Adapter = mAreaAdapters.get(areas);
                if (mHome110Adapter == null) {
                    mHome110Adapter = new Home110Adapter();
                    mAreaAdapters.put(areas, mHome110Adapter);
                    mAdapters.add(mHome110Adapter);
                    mAdapterDatas.put(mHome110Adapter, areas.getLayoutDatas());
                    mHome110Adapter.replaceData(areas.getLayoutDatas());
                }
                // Rebinding an area reuses its adapter, so a page swapped in by onPageLoaded
                // survives the row being scrolled away and recycled.
                home110Binder.setAdapter(mHome110Adapter);
                home110Binder.setLayoutArea(areas);
                layoutParams = home110Binder.gridView.getLayoutParams();
                layoutParams.width = ScreenMetrics.screenWidth;
                home110Binder.gridView.setLayoutParams(layoutParams);
                final Home110Adapter adapter110 = mHome110Adapter;
                home110Binder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        new ItemClickListener(mAdapterDatas.get(adapter110)).onItemClick(parent, view, position, id);
                    }
                });
                home110Binder.loadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the shared counter's page with this area's original item count,
                        // which is also the size onPageLoaded matches against; the counter moves
                        // only once a page is applied.
                        getLayoutDataByPage(home110Binder.gridView, mPageNumber,areas.getLayoutDatas().size());
                    }
                });

                break;
            case 111:
                /**9图服务中心*/
                final NineServiceAdapter nineServiceAdapter = new NineServiceAdapter();
                final HomeNineServiceLayoutBinding nineServiceLayoutBinder = (HomeNineServiceLayoutBinding)holder.binding;
                nineServiceLayoutBinder.setAdapter(nineServiceAdapter);
                nineServiceLayoutBinder.setOrientation(LinearLayoutManager.HORIZONTAL);
                nineServiceAdapter.replaceData(areas.getLayoutDatas());
                // Row height is screenWidth*81/375, 233 px on a 1080 px screen; these params
                // replace the ones set at the top of the bind.
                LinearLayout.LayoutParams layoutParam111 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.screenWidth*81/375);
                nineServiceLayoutBinder.getRoot().setLayoutParams(layoutParam111);
                break;
            case  112:
                /**品牌分类*/
                final CategoryLayoutBinding categoryLayoutBinding112 = (CategoryLayoutBinding)holder.binding;
                // The column count comes from UiUtils.getLineDataCount on the style and is set
                // before the adapter is attached.
                CategoryVerticalAdapter categoryAdapter112 = new CategoryVerticalAdapter(areas.getLayoutStyle(),areas);
                int lineNumber112 = UiUtils.getLineDataCount(areas.getLayoutStyle());
                categoryLayoutBinding112.gridView.setNumColumns(lineNumber112);
                categoryLayoutBinding112.setAdapter(categoryAdapter112);
                categoryAdapter112.replaceData(areas.getLayoutDatas());
                categoryLayoutBinding112.gridView.setOnItemClickListener(new ItemClickListener(areas.getLayoutDatas()));
                break;

            case  113:
                /**品类分类*/
                CategoryHorizontalAdapter categoryHorizontalAdapter113 = new CategoryHorizontalAdapter(areas.getLayoutStyle(),areas);
                final  CategoryHorizontalBinding categoryHorizontalBinding113 = (CategoryHorizontalBinding)holder.binding;
                categoryHorizontalBinding113.setAdapter(categoryHorizontalAdapter113);
                categoryHorizontalBinding113.setOrientation(LinearLayoutManager.HORIZONTAL);
                categoryHorizontalAdapter113.replaceData(areas.getLayoutDatas());
                layoutParams = categoryHorizontalBinding113.recyclerView.getLayoutParams();
                layoutParams.width = ScreenMetrics.screenWidth;
                // Height comes from UiUtils.getDataHeight on the style; width spans the full
                // screen.
                layoutParams.height = UiUtils.getDataHeight(areas.getLayoutStyle());
                categoryHorizontalBinding113.recyclerView.setLayoutParams(layoutParams);
                // Reuses HorizontalScrollAdapter's listener interface; the position indexes this
                // area's list.
                categoryHorizontalAdapter113.setOnItemClickListener(new HorizontalScrollAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dispatchHomeClick(areas.getLayoutDatas().get(position));
                    }
                });
                break;
            case  114:
                /**单行商品横向滑动*/
              final  ProductHorizontalAdapter productHorizontalAdapter114 = new ProductHorizontalAdapter(R.layout.item_product_vertical_one,areas);
                final ViewProductHorizontalLayoutBinding productHorizontalLayoutBinding114 =  (ViewProductHorizontalLayoutBinding)holder.binding;
                layoutParams = productHorizontalLayoutBinding114.noScrollLv.getLayoutParams();
                layoutParams.width = ScreenMetrics.screenWidth;
                productHorizontalLayoutBinding114.noScrollLv.setLayoutParams(layoutParams);
                productHorizontalLayoutBinding114.noScrollLv.setAdapter(productHorizontalAdapter114);
                productHorizontalLayoutBinding114.noScrollLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dispatchHomeClick(areas.getLayoutDatas().get(position));
                    }
                });
                break;
            case  115:
                /**拼享商品竖向多列*/
                final ViewProductVerticalGvLayoutBinding productVerticalGvLayoutBinding115 =  (ViewProductVerticalGvLayoutBinding)holder.binding;
                // Same adapter class with the three-column item layout, placed in a grid; clicks
                // index the area's list by position.
                final ProductHorizontalAdapter productHorizontalAdapter115 = new ProductHorizontalAdapter(R.layout.item_product_vertical_three,areas);
                layoutParams =  productVerticalGvLayoutBinding115.classifyGrid.getLayoutParams();
                layoutParams.width = ScreenMetrics.screenWidth;
                productVerticalGvLayoutBinding115.classifyGrid.setLayoutParams(layoutParams);
                productVerticalGvLayoutBinding115.classifyGrid.setAdapter(productHorizontalAdapter115);
                productVerticalGvLayoutBinding115.classifyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dispatchHomeClick(areas.getLayoutDatas().get(position));
                    }
                });
                break;
            case  116:
                /**单行商品横向滑动*/
                final ViewProductHorizontalLayoutBinding productHorizontalLayoutBinding116 =  (ViewProductHorizontalLayoutBinding)holder.binding;
                // Unlike 114, the adapter goes into the field, replacing whatever the last 116 row
                // stored there.
                productHorizontalAdapter = new ProductHorizontalAdapter(R.layout.item_product_horizontal,areas);
                layoutParams = productHorizontalLayoutBinding116.noScrollLv.getLayoutParams();
                layoutParams.width = ScreenMetrics.screenWidth;
                productHorizontalLayoutBinding116.noScrollLv.setLayoutParams(layoutParams);
                productHorizontalLayoutBinding116.noScrollLv.setAdapter(productHorizontalAdapter);
                productHorizontalLayoutBinding116.noScrollLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dispatchHomeClick(areas.getLayoutDatas().get(position));
                    }
                });
                break;
        }
    }
    /**首页点击*/
    public static void dispatchHomeClick(LayoutDatas objDatas){
        UrlActionRouter.dispatch(objDatas.getObjId(), objDatas.getObjType(), objDatas.getObjUrl() , objDatas.getTitle() , 0);
    }
}
