/*
 * Builds the home page's section views from server-described layout areas. createSectionView puts
 * a title view into a root container, applies scaled margins and a background, and then picks a
 * content layout by the area's numeric view type. It wires adapters and click handlers so that
 * taps reach UrlActionRouter through dispatchHomeClick. Image tiles are sized as fractions of the
 * screen width on a 375-wide design. For type 110 grids, a "change" tap calls getLayoutDataByPage,
 * which fetches a page off the main thread and passes it to onPageLoaded; that method uses the
 * static page counter and mAdapters to refresh only the tapped grid.
 */
package com.telvavan.ugou.ui.home.section;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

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
import com.telvavan.ugou.databinding.ViewProductHorizontalLayoutBinding;
import com.telvavan.ugou.databinding.ViewProductVerticalGvLayoutBinding;
import com.telvavan.ugou.databinding.ViewRootBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.Page;
import com.telvavan.ugou.model.PagingBean;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.home.ScrollUpAdvertisementView;
import com.telvavan.ugou.ui.home.adapter.CategoryVerticalAdapter;
import com.telvavan.ugou.ui.home.adapter.Home105Adapter;
import com.telvavan.ugou.ui.home.adapter.Home110Adapter;
import com.telvavan.ugou.ui.home.adapter.HomeCategoryAdapter;
import com.telvavan.ugou.ui.home.adapter.ProductHorizontalAdapter;
import com.telvavan.ugou.ui.home.adapter.NineServiceAdapter;
import com.telvavan.ugou.ui.home.adapter.CategoryHorizontalAdapter;
import com.telvavan.ugou.ui.home.adapter.HorizontalScrollAdapter;
import com.telvavan.ugou.ui.home.base.BaseAutoScrollUpTextView;
import com.telvavan.ugou.ui.home.click.ItemClickListener;
import com.telvavan.ugou.ui.home.click.LayoutDataClickListener;
import com.telvavan.ugou.ui.view.slider.SliderLayout;
import com.telvavan.ugou.ui.view.time.TitleView;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.ViewBackgroundUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeSectionBuilder {
    /**
     * Overwritten on every createSectionView call, so after several calls it holds only the root
     * of the most recent section.
     */
    private ViewRootBinding rootBinding;
    /**
     * Also replaced on every call; it points at the content binding of the last section built with
     * one, and cases 112 to 116 leave it unchanged.
     */
    private ViewDataBinding contentBinding;
    /**
     * One inflater, created from the application context, serves every section this builder
     * inflates.
     */
    private LayoutInflater inflater = LayoutInflater.from(UgouApplication.getContext());
    /**
     * setAutoCycle walks this list to start or stop every carousel in it.
     */
    public List<SliderLayout> sliderLayoutList = new ArrayList<>();
    /**
     * 首页头条（标题文字向上滚动）
     */
    public ScrollUpAdvertisementView mScrollUpAdvertisementView;
    /**
     * Shared by every instance and every 110 section, and starts at 2, so the first "change" tap
     * asks for page 2. It only advances after a page within the server's total page count loads.
     */
    static int mPageNumber = 2;
    /**
     * Every type 110 adapter this instance creates is added here, so onPageLoaded can find the
     * adapter behind the GridView that requested a new page.
     */
    private List<Home110Adapter> mAdapters = new ArrayList<>();
    /**
     * Reassigned by each type 116 section, so it refers to the adapter of the last horizontal
     * product section built.
     */
    public ProductHorizontalAdapter productHorizontalAdapter = null;

    /**
     * Static and final, so every request from every instance is added to this one container.
     */
    static final CompositeSubscription mCompositeSubscription = new CompositeSubscription();


    /**
     * Runs on the main thread after a "change" request. Past the last page the number stops
     * advancing, a toast is shown and the returned list is not applied, so the grid keeps the
     * last page shown.
     */
    final void onPageLoaded(GridView view, int dataSize, PagingBean bean) {
        // The total page count and the new item list both come from the same Page object in the
        // response.
        Page page = bean.getData().getPage();
        int total = page.getTotalPage();
        // Worked trace with a total of 3: a tap asks for page 2, which loads and moves the counter
        // to 3. The next tap asks for page 3, which loads and moves it to 4. A further tap still
        // sends a request for page 4, but 4 > 3, so only the toast appears.
        if (mPageNumber > total) {
            ToastUtils.showShortToast("不好意思，没有了！");
            return;
        }
        // The counter advances only here, after an in-range page, so a failed request leaves it
        // unchanged and the next tap asks for the same page again.
        mPageNumber++;
        List<LayoutDatas> beanList = page.getList();
        // The click listener is replaced along with the data so that a tap at position i opens the
        // i-th item of the new page, not of the old one.
        view.setOnItemClickListener(new ItemClickListener(beanList));
        // Only the 110 adapter behind the tapped grid gets the new list, so it stays in step
        // with the click listener set above.
        for (int i = 0, count = mAdapters.size(); i < count; i++) {
            Home110Adapter adapter = mAdapters.get(i);
            // Compares object identity: the grid's adapter is the same instance that was
            // registered in mAdapters when the section was built.
            if (view.getAdapter() == adapter) {
                adapter.replaceData(beanList);
            }
        }
    }

    static void onPageError(Throwable throwable) {
        // The error is only logged. The page counter and the grid's data stay as they were.
        LogUtils.error("新版首页换一批---出错了:"+throwable.getMessage());
    }

    public static void dispatchHomeClick(LayoutDatas datas) {
        // Every tap handler in this class ends here. It forwards the item's object id, type, url
        // and title to the router, with a fixed 0 as the last argument.
        UrlActionRouter.dispatch(datas.getObjId(), datas.getObjType(), datas.getObjUrl(), datas.getTitle(), 0);
    }


    /**
     * Each call inflates a new root, adds the title view, applies scaled margins and a background,
     * then switches on the area's view type to add that type's content. It returns the root,
     * except for type 117 and unknown types, which return a different view.
     */
    public View createSectionView(LayoutAreas title) {

        TitleView titleView = new TitleView(title);
        // A fresh root per call, so sections never share a container.
        rootBinding= DataBindingUtil.inflate(inflater, R.layout.view_root, null, false);
        rootBinding.vrLlContent.addView(titleView);
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins are scaled with scaleSize. For example, a marginTop of 2 on a 1080-pixel screen
        // gives 2 * (1080 / 64) = 2 * 16 = 32 pixels.
        parames.setMargins(0, scaleSize(title.getLayoutStyle().getMarginTop()), 0, scaleSize(title.getLayoutStyle().getMarginBottom()));
        rootBinding.getRoot().setLayoutParams(parames);

        // The background comes from the same layout style as the margins.
        ViewBackgroundUtils.setBackground(rootBinding.getRoot(),title.getLayoutStyle());

        View view=null;

        // Any view type not listed here falls to the default case.
        switch (title.getViewType()){
            //轮播
            case 101:
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_banner_layout, null, false);
                HomeBannerLayoutBinding  bannerLayoutBinding = (HomeBannerLayoutBinding) contentBinding;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(title.getLayoutStyle().getHeightScale() * ScreenMetrics.screenWidth));
                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            //分类
            case 102:
                // The grid's adapter is filled with the area's items, and the item click listener
                // gets the same list so positions line up.
                HomeCategoryAdapter classifyAdapter = new HomeCategoryAdapter();
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_category_layout, null, false);
                HomeCategoryLayoutBinding  homeCategoryLayoutBinding = (HomeCategoryLayoutBinding) contentBinding;
                homeCategoryLayoutBinding.setAdapter(classifyAdapter);

                LinearLayout.LayoutParams homeCategoryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The same scaled top and bottom margins used for the root are applied again, this
                // time to the content inside it.
                homeCategoryParams.setMargins(0, scaleSize(title.getLayoutStyle().getMarginTop()), 0, scaleSize(title.getLayoutStyle().getMarginBottom()));
                homeCategoryLayoutBinding.getRoot().setLayoutParams(homeCategoryParams);

                classifyAdapter.replaceData(title.getLayoutDatas());

                // The listener and the adapter are built from the same list, so a tapped position
                // maps to the item shown there.
                homeCategoryLayoutBinding.gridView.setOnItemClickListener(new ItemClickListener(title.getLayoutDatas()));
                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            //新闻通告
            case 103:
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_headlines_layout, null, false);
                HomeHeadlinesLayoutBinding headlinesLayoutBinding=(HomeHeadlinesLayoutBinding)contentBinding;
                headlinesLayoutBinding.setTitleData(title.getTitleData());

                LinearLayout.LayoutParams headlinesParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headlinesParams.setMargins(0, scaleSize(title.getLayoutStyle().getMarginTop()), 0, scaleSize(title.getLayoutStyle().getMarginBottom()));
                headlinesLayoutBinding.getRoot().setLayoutParams(headlinesParams);


                // Only one headline scroller is tracked. Any earlier one is stopped before the
                // field is pointed at the new view, so the old one's scrolling is halted before it
                // goes out of reach.
                if (mScrollUpAdvertisementView != null) {
                    mScrollUpAdvertisementView.stop();
                }
                mScrollUpAdvertisementView = headlinesLayoutBinding.advertisementView;
                // The scroller's data and its click handler both use title.getLayoutDatas(), so
                // the index passed to onItemClicked addresses the same item.
                mScrollUpAdvertisementView.setData(title.getLayoutDatas());
                mScrollUpAdvertisementView.setTimer(2000);
                mScrollUpAdvertisementView.setTextSize(11);
                mScrollUpAdvertisementView.start();
                mScrollUpAdvertisementView.setOnItemClickListener(new BaseAutoScrollUpTextView.ItemClickListener() {
                    @Override
                    public void onItemClicked(int i) {
                        dispatchHomeClick(title.getLayoutDatas().get(i));
                    }
                });
                // The icon opens the title view's own data rather than one of the scrolling
                // headlines.
                headlinesLayoutBinding.icon.setOnClickListener(new LayoutDataClickListener(titleView.layoutDatas));
                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            //滑块
            case 104:
                HorizontalScrollAdapter horizontalScrollAdapter=new HorizontalScrollAdapter();
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_horizontal_scroll_layout, null, false);
                HomeHorizontalScrollLayoutBinding homeHorizontalScrollLayoutBinding= (HomeHorizontalScrollLayoutBinding) contentBinding;
                homeHorizontalScrollLayoutBinding.setAdapter(horizontalScrollAdapter);
                homeHorizontalScrollLayoutBinding.setOrientation(LinearLayoutManager.HORIZONTAL);
                // The strip's height is 198/375 of the screen width. On a 1080-pixel screen, 1080
                // * 198 / 375 = 570 after integer division.
                LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenMetrics.screenWidth*198)/375);
                homeHorizontalScrollLayoutBinding.recyclerView.setLayoutParams(scrollParams);
                horizontalScrollAdapter.replaceData(title.getLayoutDatas());
                // Taps are resolved by adapter position against the same list the adapter was
                // filled with.
                horizontalScrollAdapter.setItemClickListener(new HorizontalScrollAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dispatchHomeClick(title.getLayoutDatas().get(position));
                    }
                });
                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 105:
                Home105Adapter home105Adapter=new Home105Adapter();
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_105_layout, null, false);
                Home105LayoutBinding home105LayoutBinding= (Home105LayoutBinding) contentBinding;
                home105LayoutBinding.setAdapter(home105Adapter);
                // The grid shows three items per row, and its height is set so that every row
                // fits.
                int size= title.getLayoutDatas().size();
                int row= (int) Math.ceil(size/3f);
                // Worked example: 7 items on a 750-pixel screen give ceil(7 / 3) = 3 rows, each
                // 750 * 141 / 375 = 282 pixels, so 846 pixels in all. An empty list gives 0 rows
                // and a height of 0.
                int height= row*((ScreenMetrics.screenWidth*141)/375);
                ViewGroup.LayoutParams gridParams=new  LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height);
                home105LayoutBinding.gridView.setLayoutParams(gridParams);
                home105Adapter.replaceData(title.getLayoutDatas());
                home105LayoutBinding.gridView.setOnItemClickListener(new ItemClickListener(title.getLayoutDatas()));
                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 106:
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_106_layout, null, false);
                Home106LayoutBinding home106LayoutBinding= (Home106LayoutBinding) contentBinding;

                // The list must hold at least five items; get(0) through get(4) throw on a shorter
                // list. The same drawable serves as placeholder and error image, and
                // DiskCacheStrategy.SOURCE keeps the downloaded original in Glide's disk cache.
                UgouApplication.mGlide.load(title.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item01);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item02);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item03);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(3).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item04);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(4).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home106LayoutBinding.home106Item05);

                // Every tile of this section is 141/375 of the screen width tall. On a 1080-pixel
                // screen that is 1080 * 141 / 375 = 406 pixels.
                int one=ScreenMetrics.screenWidth;
                int heightOne= (one*141)/375;
                // The existing params are cast to LinearLayout.LayoutParams, which requires the
                // tiles to sit directly in LinearLayouts in home_106_layout; any other parent
                // makes the cast throw.
                LinearLayout.LayoutParams home106Item01Params = (LinearLayout.LayoutParams)home106LayoutBinding.home106Item01.getLayoutParams();
                home106Item01Params.height=heightOne;
                home106LayoutBinding.home106Item01.setLayoutParams(home106Item01Params);

                LinearLayout.LayoutParams home106Item02Params = (LinearLayout.LayoutParams)home106LayoutBinding.home106Item02.getLayoutParams();
                LinearLayout.LayoutParams home106Item03Params = (LinearLayout.LayoutParams)home106LayoutBinding.home106Item03.getLayoutParams();
                home106Item02Params.height=heightOne;
                home106Item03Params.height=heightOne;

                home106LayoutBinding.home106Item02.setLayoutParams(home106Item02Params);
                home106LayoutBinding.home106Item03.setLayoutParams(home106Item03Params);
                // Items 3, 4 and 5 share the single home106Item03Params instance, so a later change to it
                // resizes all three.
                home106LayoutBinding.home106Item04.setLayoutParams(home106Item03Params);
                home106LayoutBinding.home106Item05.setLayoutParams(home106Item03Params);

                // Tile n opens data item n - 1, matching the image loaded into it above.
                home106LayoutBinding.home106Item01.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(0)));
                home106LayoutBinding.home106Item02.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(1)));
                home106LayoutBinding.home106Item03.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(2)));
                home106LayoutBinding.home106Item04.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(3)));
                home106LayoutBinding.home106Item05.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(4)));

                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 107:
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_107_layout, null, false);
                Home107LayoutBinding home107LayoutBinding= (Home107LayoutBinding) contentBinding;

                // This section needs four items. The layout's item 03 gets no image or listener,
                // so data items 2 and 3 go to items 04 and 05.
                UgouApplication.mGlide.load(title.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item01);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item02);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item04);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(3).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home107LayoutBinding.home107Item05);

                // Each tile keeps a fixed aspect ratio from the 375-wide design. On a 750-pixel
                // screen, item 01 is 288 wide and 288 * 223 / 144 = 446 tall.
                int width01= (ScreenMetrics.screenWidth*144)/375;
                int height01=(width01*223)/144;

                LinearLayout.LayoutParams home107Item01Params=new LinearLayout.LayoutParams(width01,height01);
                home107LayoutBinding.home107Item01.setLayoutParams(home107Item01Params);

                // On a 750-pixel screen this gives 464 by 464 * 101 / 232 = 202.
                int width02= (ScreenMetrics.screenWidth*232)/375;
                int height02=(width02*101)/232;
                LinearLayout.LayoutParams home107Item02Params=new LinearLayout.LayoutParams(width02,height02);
                home107LayoutBinding.home107Item02.setLayoutParams(home107Item02Params);

                // On a 750-pixel screen this gives 234 by 234 * 121 / 117 = 242.
                int width04= (ScreenMetrics.screenWidth*117)/375;
                int height04=(width04*121)/117;
                LinearLayout.LayoutParams home107Item04Params=new LinearLayout.LayoutParams(width04,height04);
                // The 4 here is raw pixels and is not passed through scaleSize, so the gap does
                // not grow with the screen.
                home107Item04Params.rightMargin=4;
                home107LayoutBinding.home107Item04.setLayoutParams(home107Item04Params);

                int width05= (ScreenMetrics.screenWidth*116)/375;
                // Item 05 reuses item 04's height so the two sit level, although its width is one
                // design unit smaller (116 against 117).
                LinearLayout.LayoutParams home107Item05Params=new LinearLayout.LayoutParams(width05,height04);
                home107LayoutBinding.home107Item05.setLayoutParams(home107Item05Params);

                home107LayoutBinding.home107Item01.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(0)));
                home107LayoutBinding.home107Item02.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(1)));
                // Data items 2 and 3 are attached to items 04 and 05, the same tiles that received
                // their images.
                home107LayoutBinding.home107Item04.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(2)));
                home107LayoutBinding.home107Item05.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(3)));

                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 108:
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_108_layout, null, false);
                Home108LayoutBinding home108LayoutBinding= (Home108LayoutBinding) contentBinding;

                // This section reads exactly the first two items; a list with fewer than two
                // throws.
                UgouApplication.mGlide.load(title.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home108LayoutBinding.home108Item01);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home108LayoutBinding.home108Item02);

                // Both tiles share the height derived from item 01. On a 750-pixel screen item 01
                // is 500 by 500 * 131 / 250 = 262, and item 02 is 256 wide at the same 262 height.
                int home108Item01Width= (ScreenMetrics.screenWidth*250)/375;
                int home108ItemHeight=(home108Item01Width*131)/250;
                LinearLayout.LayoutParams home108Item01Params=new LinearLayout.LayoutParams(home108Item01Width,home108ItemHeight);
                home108Item01Params.rightMargin=4;
                home108LayoutBinding.home108Item01.setLayoutParams(home108Item01Params);

                int home108Item02Width= (ScreenMetrics.screenWidth*128)/375;
                LinearLayout.LayoutParams home108Item02Params=new LinearLayout.LayoutParams(home108Item02Width,home108ItemHeight);
                home108LayoutBinding.home108Item02.setLayoutParams(home108Item02Params);

                home108LayoutBinding.home108Item01.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(0)));
                home108LayoutBinding.home108Item02.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(1)));

                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 109:
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_109_layout, null, false);
                Home109LayoutBinding home109LayoutBinding= (Home109LayoutBinding) contentBinding;

                // This section reads the first three items; a shorter list throws.
                UgouApplication.mGlide.load(title.getLayoutDatas().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinding.item01);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinding.item02);
                UgouApplication.mGlide.load(title.getLayoutDatas().get(2).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(home109LayoutBinding.item03);

                // All three tiles share width1. On a 750-pixel screen that width is 376 and item
                // 01 is 376 * 203 / 188 = 406 tall.
                int width1= (ScreenMetrics.screenWidth*188)/375;
                int height1=(width1*203)/188;
                LinearLayout.LayoutParams home109Item01Params=new LinearLayout.LayoutParams(width1,height1);
                home109LayoutBinding.item01.setLayoutParams(home109Item01Params);

                // On the design scale the heights of items 02 and 03 add up to item 01's (102 +
                // 101 = 203). On a 750-pixel screen they come to 204 and 202, which sum to 406.
                int height2=(width1*102)/188;
                LinearLayout.LayoutParams home109Item02Params=new LinearLayout.LayoutParams(width1,height2);
                home109LayoutBinding.item02.setLayoutParams(home109Item02Params);

                int height3=(width1*101)/188;
                LinearLayout.LayoutParams home109Item03Params=new LinearLayout.LayoutParams(width1,height3);
                home109LayoutBinding.item03.setLayoutParams(home109Item03Params);

                home109LayoutBinding.item01.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(0)));
                home109LayoutBinding.item02.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(1)));
                home109LayoutBinding.item03.setOnClickListener(new LayoutDataClickListener(title.getLayoutDatas().get(2)));

                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 110:
                Home110Adapter home110Adapter=new Home110Adapter();
                // Registering the adapter is what lets onPageLoaded later find the adapter behind
                // this grid and give it a new page.
                mAdapters.add(home110Adapter);
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_110_layout, null, false);
                Home110Binding home110Binding= (Home110Binding) contentBinding;
                home110Binding.setAdapter(home110Adapter);
                // The binding also receives the whole area, besides the adapter.
                home110Binding.setLayoutArea(title);


                home110Adapter.replaceData(title.getLayoutDatas());
                // This listener holds the first page's list until onPageLoaded replaces it
                // together with the adapter's data.
                home110Binding.gridView.setOnItemClickListener(new ItemClickListener(title.getLayoutDatas()));
                home110Binding.loadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page number is read from the shared static field when the button is
                        // tapped, not when the section is built. The page size sent is the size of
                        // the area's first list, so every 110 grid asks for pages of its own
                        // initial length.
                        getLayoutDataByPage(home110Binding.gridView, mPageNumber, title.getLayoutDatas().size());
                    }
                });

                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 111:
                NineServiceAdapter nineServiceAdapter=new NineServiceAdapter();
                contentBinding = DataBindingUtil.inflate(inflater,  R.layout.home_nine_service_layout, null, false);
                HomeNineServiceLayoutBinding homeNineServiceLayoutBinding= (HomeNineServiceLayoutBinding) contentBinding;
                homeNineServiceLayoutBinding.setAdapter(nineServiceAdapter);
                homeNineServiceLayoutBinding.setOrientation(LinearLayoutManager.HORIZONTAL);
                // This section sets no click listener here; only the adapter receives the items.
                nineServiceAdapter.replaceData(title.getLayoutDatas());
                // The row is 81/375 of the screen width tall. On a 1080-pixel screen that is 1080
                // * 81 / 375 = 233 after integer division.
                LinearLayout.LayoutParams nineServiceParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(ScreenMetrics.screenWidth * 81) / 375);
                homeNineServiceLayoutBinding.getRoot().setLayoutParams(nineServiceParams);
                rootBinding.vrLlContent.addView(contentBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 112://分类(垂直)
                // Unlike the earlier cases, this binding is kept in a local variable, and
                // contentBinding is left as it was.
                CategoryVerticalAdapter categoryVerticalAdapter = new CategoryVerticalAdapter(title.getLayoutStyle(), title);
                CategoryLayoutBinding categoryLayoutBinding  = (CategoryLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.category_layout, null, false);
                // The number of grid columns comes from the area's layout style instead of a fixed
                // value.
                categoryLayoutBinding.gridView.setNumColumns(UiUtils.getLineDataCount(title.getLayoutStyle()));
                categoryLayoutBinding.setAdapter(categoryVerticalAdapter);
                categoryVerticalAdapter.replaceData(title.getLayoutDatas());
                categoryLayoutBinding.gridView.setOnItemClickListener(new ItemClickListener(title.getLayoutDatas()));
                rootBinding.vrLlContent.addView(categoryLayoutBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 113://分类（横向）
                CategoryHorizontalAdapter categoryHorizontalAdapter = new CategoryHorizontalAdapter(title.getLayoutStyle(), title);
                CategoryHorizontalBinding categoryHorizontalBinding=(CategoryHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.category_horizontal_layout, null, false);
                categoryHorizontalBinding.setAdapter(categoryHorizontalAdapter);
                categoryHorizontalBinding.setOrientation(LinearLayoutManager.HORIZONTAL);
                categoryHorizontalAdapter.replaceData(title.getLayoutDatas());
                // The row is as tall as one column's share of the screen width times the style's
                // height scale. For example, 1080 / 4 = 270 times 1.5 gives 405 pixels.
                LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenMetrics.screenWidth / title.getLayoutStyle().getLineDataNum() * title.getLayoutStyle().dataHeightScale));
                categoryHorizontalBinding.recyclerView.setLayoutParams(categoryParams);
                // The horizontal scroll adapter's click interface is reused here, and the position
                // indexes the same list the adapter was filled with.
                categoryHorizontalAdapter.setOnItemClickListener(new HorizontalScrollAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dispatchHomeClick(title.getLayoutDatas().get(position));
                    }
                });
                rootBinding.vrLlContent.addView(categoryHorizontalBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 114://商品（垂直列表）
                // The product adapter is given the row layout and the whole area; nothing here
                // calls replaceData on it. Click positions still index title.getLayoutDatas().
                ProductHorizontalAdapter productVerticalAdapter1 = new ProductHorizontalAdapter(R.layout.item_product_vertical_one, title);
                ViewProductHorizontalLayoutBinding productVerticalOneBinding=(ViewProductHorizontalLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.view_product_horizontal_layout, null, false);
                productVerticalOneBinding.noScrollLv.setAdapter(productVerticalAdapter1);
                productVerticalOneBinding.noScrollLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        dispatchHomeClick(title.getLayoutDatas().get(i));
                    }
                });
                rootBinding.vrLlContent.addView(productVerticalOneBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 115://商品（垂直格子）
                // It is the same adapter class as type 114, with a grid cell layout instead of a
                // list row layout.
                ProductHorizontalAdapter productVerticalAdapter3 = new ProductHorizontalAdapter(R.layout.item_product_vertical_three, title);
                ViewProductVerticalGvLayoutBinding  productVerticalGvLayoutBinding=(ViewProductVerticalGvLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.view_product_vertical_gv_layout, null, false);
                productVerticalGvLayoutBinding.classifyGrid.setAdapter(productVerticalAdapter3);
                productVerticalGvLayoutBinding.classifyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        dispatchHomeClick(title.getLayoutDatas().get(i));
                    }
                });
                rootBinding.vrLlContent.addView(productVerticalGvLayoutBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 116://商品（水平）
                // Stored in the public field rather than a local, so callers can reach the adapter
                // of the last horizontal product section after this method returns.
                productHorizontalAdapter = new ProductHorizontalAdapter(R.layout.item_product_horizontal, title);
                ViewProductHorizontalLayoutBinding productHorizontalBinding=(ViewProductHorizontalLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.view_product_horizontal_layout, null, false);
                productHorizontalBinding.noScrollLv.setAdapter(productHorizontalAdapter);
                productHorizontalBinding.noScrollLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        dispatchHomeClick(title.getLayoutDatas().get(i));
                    }
                });
                rootBinding.vrLlContent.addView(productHorizontalBinding .getRoot());
                view=rootBinding.getRoot();
                break;
            case 117:
                // Uses its own layout in place of the root inflated above, dropping the title
                // view, margins and background that were set on it. This section gets none of them.
                contentBinding = DataBindingUtil.inflate(inflater, R.layout.item_limit_banner, null, false);
                view=contentBinding.getRoot();
                break;
            default:
                // An unknown type inflates a second, bare root and returns it, so the title view,
                // margins and background set on the first root are not part of what is returned.
                rootBinding = DataBindingUtil.inflate(inflater, R.layout.view_root, null, false);
                view=rootBinding.getRoot();
                break;

        }

        // In every listed case except 117, this is the root from the top of the method with the
        // section content added below the title.
        return view;
    }

    /**
     * 获取适配屏幕尺寸后的尺寸
     */
    public int scaleSize(double size) {
        // The screen is treated as 64 units wide, and the division is integer division, so the
        // unit is rounded down first. On a 1080-pixel screen the unit is 16 pixels (not 16.875),
        // so a size of 2.5 gives 40.
        return (int) (size * (ScreenMetrics.screenWidth / 64));
    }

    public void getLayoutDataByPage(GridView gridView, int pageNumber, int dataSize) {
        // The request runs on the io scheduler, and its result or error is delivered on the main
        // thread, where onPageLoaded touches views. The subscription goes into the shared static
        // container.
        mCompositeSubscription.add(ApiClient.create(HomeApi.class).loadLayoutDataByPage(pageNumber, dataSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> onPageLoaded(gridView, dataSize, bean), HomeSectionBuilder::onPageError));
    }

    /**
     * 控制轮播是否自动循环
     */
    public void setAutoCycle(boolean isAutoCycle) {
        for (SliderLayout sliderLayout : sliderLayoutList) {
            // The decision is made per carousel from its own current count.
            int count = sliderLayout.getCurrentCount();
            // Auto-cycling starts only when a carousel has more than one slide. A carousel with
            // zero or one slide is stopped even when true is passed.
            if (isAutoCycle && count > 1) {
                sliderLayout.startAutoCycle();
            } else {
                sliderLayout.stopAutoCycle();
            }
        }
    }

}
