/*
 * Shows a pageable, sortable, searchable list of goods that can be added to the cart, with a
 * header for a discount rule and a text with the picked amount and count. initData reads intent
 * extras into nullable filter ids and seeds the application-wide couDanMap; onStart rebuilds the
 * godmoids string from that map and starts a first-page refresh. loadGoodsList feeds
 * renderGoodsList, which always ends by calling loadSalesInfo, so the rule header and totals
 * follow each successful list load. A row's add view loads and caches the goods detail and opens
 * the spec dialog; the dialog's GoodsDetailEvent returns through onEvent to addToCart and
 * handleAddCartResult.
 */
package com.telvavan.ugou.ui.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.BR;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityCouDanBinding;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.databinding.ItemCouDanBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.AddCartGoodsData;
import com.telvavan.ugou.model.DataSearchGoodsDataBean;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.LoadSalesInfoBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.AddCartApi;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.event.GoodsDetailEvent;
import com.telvavan.ugou.viewModel.GoodsSkuPresenter;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles its own clicks for the sort bar and title buttons, and handles pull-down (reload page 1)
 * and pull-up (next page) on the list. The fields below hold the filters sent with every list and
 * sales-info request, so they must be set in initData before the first load.
 */
public class CouDanActivity extends BaseActivity implements View.OnClickListener, com.handmark.pulltorefresh.library.expand.PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView> {
    private ActivityCouDanBinding binding;
    private ComonAdapter adapter;
    private int sortType = 0;   //排序方式：0综合、1销量、2价格、3分数
    /**
     * 1 or 2; only the price button sets it to 2, and every other sort choice or a new search puts
     * it back to 1.
     */
    private int sortOrder = 1;  //排序方向
    /**
     * 1-based page index; renderGoodsList and onGoodsListError use 1 to choose between replacing
     * the list and appending to it.
     */
    private int pageNumber = 1;
    /**
     * Read from the intent; true makes the back and cart buttons finish this screen, false makes
     * them open OrderActivity1 instead.
     */
    private boolean fromShoppingCar = true;
    /**
     * Recreated each time the spec dialog opens, so it always reflects the goods of the row that
     * was tapped.
     */
    private GoodsSkuPresenter propertiesViewModel;

    private LoadingViewModel loadingViewModel;

    //region 接口
    MemberApi couDanApi = ApiClient.create(MemberApi.class);
    //endregion
    private boolean defaultSort = true;
    private boolean salesSorted;
    private boolean scoreSorted;
    private Dialog dialog;
    private DialogGoodsPropertiesSelectBinding propertiesBinding;
    private TextView ruleTypeView;  //凑单
    private TextView ruleContentView;
    /**
     * False at first, so the initial pull-down load relies on the list's own refresh indicator;
     * sort and search changes set it to true and nothing sets it back.
     */
    private boolean needShowLoading = false;
    /**
     * Added as the ListView's first header, which shifts item-click positions by one relative to
     * list.
     */
    private View discountHeaderView;
    /**
     * Holds the goods-detail request started in loadGoodsDetail, cancelled in onDestroy.
     */
    private Subscription subscribe;
    /**
     * Backs the adapter; each element also caches its loaded goodsDetailV2 so the spec dialog can
     * reopen without another request.
     */
    private List<DataSearchGoodsDataBean.Data.Page.ListData> list;
    private Subscription salesInfoSubscription;
    private Subscription addCartSubscription;
    private Subscription goodsListSubscription;
    /**
     * These ids come from intent extras; a missing extra reads as -1 and is stored as null
     * instead.
     */
    private Integer godmoId;
    private Integer godsId;
    private Integer gslId;
    private Integer srbiId;
    private Integer madsId;
    private Integer provinceCode;
    private Integer cityCode;
    private Integer rtCode;
    /**
     * Comma-separated "goodsId-quantity" pairs, for example "12-3,30-1", sent to loadSalesInfo.
     */
    private String godmoids;
    private String words;
    /**
     * 2 marks the 凑单 path, where cart additions rebuild godmoids; it defaults to 1 when the intent
     * has no such extra.
     */
    private int from;

    /**
     * Only logs the message; the loading overlay is left as it is when adding to the cart fails.
     */
    static void logAddToCartError(Throwable throwable) {
        LogUtils.debug("添加到购物车 请求数据||  失败了" + throwable.getMessage());
    }

    /**
     * The throwable is ignored; only the loading overlay is hidden so a failed sales-info request
     * does not leave it showing.
     */
    void hideLoadingOnError(Throwable throwable) {
        loadingViewModel.hideLoading();
    }

    void onRequestError(Throwable throwable) {
        loadingViewModel.hideLoading();
        throwable.printStackTrace();
    }

    /**
     * Caches the detail on the row before showing the dialog, so the next tap on the same row goes
     * straight to showPropertiesDialog in loadGoodsDetail.
     */
    void onGoodsDetailLoaded(int index, GoodsDetailV2 goodsDetailV2) {
        loadingViewModel.hideLoading();
        list.get(index).goodsDetailV2 = goodsDetailV2;
        showPropertiesDialog(goodsDetailV2, index);
    }

    /**
     * Success handler of loadGoodsList; pageNumber still holds the page that was requested, which
     * decides replace versus append.
     */
    void renderGoodsList(DataSearchGoodsDataBean responseData) {
        binding.pullListView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        loadingViewModel.hideLoading();

        // A first page replaces the whole list and toggles the empty view; totalPage of 0 or less
        // shows the no-data layout and hides the list.
        if (pageNumber == 1) {
            if (responseData.data.page.totalPage <= 0) {
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.pullListView.setVisibility(View.GONE);
            } else {
                binding.noDataLayout.setVisibility(View.GONE);
                binding.pullListView.setVisibility(View.VISIBLE);
            }
            list.clear();
            list.addAll(responseData.data.page.list);
            adapter.notifyDataSetChanged();
            binding.pullListView.onPullDownRefreshComplete();
        } else {
            // Later pages append, so list order follows the request order of pages.
            list.addAll(responseData.data.page.list);
            adapter.notifyDataSetChanged();
            binding.pullListView.onPullUpRefreshComplete();
        }

        // Reaching the last page turns off pull-to-load. Any first-page load turns it back on.
        if (pageNumber >= responseData.data.page.totalPage) {
            // With only one page and at most 4 rows, the two-argument form is used; e.g. totalPage
            // 1 and totalRow 3 takes this branch, while totalPage 1 and totalRow 8 takes the
            // one-argument form.
            if (pageNumber == 1 && responseData.data.page.totalRow <= 4)
                binding.pullListView.setHasMoreData(false, true);
            else
                binding.pullListView.setHasMoreData(false);
            binding.pullListView.setPullLoadEnabled(false);
        }

        // Refreshes the rule header and picked totals after every successful page, including page
        // 2 and later.
        loadSalesInfo();
    }

    private void showPropertiesDialog(GoodsDetailV2 goodsDetailV2, int index) {
        // Clears every property value's isSelected flag, so a cached detail reopens with no spec
        // chosen from the previous visit.
        for (int j = 0; j < goodsDetailV2.data.goodsDetails.goodsProperties.size(); j++) {
            for (int i = 0; i < goodsDetailV2.data.goodsDetails.goodsProperties.get(j).values.size(); i++) {
                goodsDetailV2.data.goodsDetails.goodsProperties.get(j).values.get(i).isSelected = false;
            }
        }
        // Built on the single dialog and binding created in initPropertiesDialog, which therefore
        // must run before any row can be tapped.
        propertiesViewModel = new GoodsSkuPresenter(getViewBinding(), dialog, propertiesBinding);
        propertiesViewModel.setCallback(new GoodsSkuPresenter.SpecSelectionListener() {
            @Override
            public void onSpecSelected(String selectedAttrValues, double skuPrice, float skuWeight, boolean hasGodsSkus) {
            }
        });
        propertiesViewModel.bindData(goodsDetailV2);
        propertiesViewModel.setSendType(1);
        propertiesBinding.setViewModel(propertiesViewModel);
        // Ties the dialog to the tapped row; the index comes back in GoodsDetailEvent and onEvent
        // passes it to addToCart.
        propertiesViewModel.eventIndex = index;
        dialog.show();
    }

    /**
     * Fills the discount header and the picked text; the amount goes through buildPriceText with a
     * suffix like " 共3件", which contains the 共 and 件 that method looks for.
     */
    void showSalesInfo(LoadSalesInfoBean salesInfoBean) {
        loadingViewModel.hideLoading();
        ruleContentView.setText(salesInfoBean.data.ruleContent);
        ruleTypeView.setText(salesInfoBean.data.ruleType);
        ruleTypeView.setVisibility(View.VISIBLE);
        binding.selectText.setText(buildPriceText("已挑选: ￥", salesInfoBean.data.amount, R.color.gl_main, " 共" + salesInfoBean.data.num + "件"));
        binding.matchContent.setText(salesInfoBean.data.matchContent);
    }

    /**
     * Only errcode "200" counts as success; "5004" opens login with the code, and "500" shows a
     * toast only when failType is -1.
     */
    void handleAddCartResult(Integer goodId, Integer quantity, AddCartGoodsData response) {
        String errcode = response.getErrcode();
        if ("200".equals(errcode)) {

            //记录加入了购物车的商品
            if (UgouApplication.couDanMap.get(goodId) == null) {//不包含该商品，则添加
                UgouApplication.couDanMap.put(goodId, quantity);
            } else {//包含该商品
                UgouApplication.couDanMap.put(goodId, UgouApplication.couDanMap.get(goodId) + quantity);
            }

            if (from == 2) {//凑单
                // Rebuilds godmoids from the whole map, e.g. {12=5, 30=1} gives "12-5,30-1,"; the
                // map has just received an entry, so the buffer is never empty and dropping the
                // last comma is always possible here.
                StringBuilder buffer = new StringBuilder();
                for (Map.Entry<Integer, Integer> integerIntegerEntry : UgouApplication.couDanMap.entrySet()) {
                    buffer.append((integerIntegerEntry.getKey() + "-" + integerIntegerEntry.getValue() + ","));
                }
                buffer.deleteCharAt(buffer.length() - 1);
                godmoids = buffer.toString();
            }
            // Reloads totals with the new godmoids before the listeners elsewhere are told that
            // the cart changed.
            loadSalesInfo();
            ToastUtils.showLongToast("添加购物车成功");
            controller.dispatchCartChanged(0);
            controller.dispatchReload();
        } else if ("5004".equals(errcode)) {
            LoginActivity.startWithError(errcode);
        } else if ("500".equals(errcode)) {
            if (response.getData().getFailType() == -1) {
                ToastUtils.showLongToast("您的购物车已存在该商品，" + response.getData().getErrMsg());
            }
        }
    }

    /**
     * godsid is the row's goods id as text; index is the adapter position, which equals the list
     * index because the adapter is not offset by the header.
     */
    private void loadGoodsDetail(String godsid, int index) {
        if (list.get(index).goodsDetailV2 == null) {
            loadingViewModel.showLoading();
            // Kept in a field so onDestroy can cancel it; a newer tap replaces the reference to an
            // earlier request.
            subscribe = ApiClient.create(GoodsApi.class)
                    .getGoodsDetailV2(godsid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(goodsDetailV2 -> onGoodsDetailLoaded(index, goodsDetailV2),
                            this::onRequestError);
        } else {
            showPropertiesDialog(list.get(index).goodsDetailV2, index);
        }
    }

    /**
     * 加载商品
     */
    private void loadGoodsList() {
        // Only sort and search changes ask for the overlay; pull gestures already show their own
        // indicator.
        if (needShowLoading) {
            loadingViewModel.showLoading();
        }
        if (pageNumber == 1) {
            // Cancels an earlier list request before starting page 1, so a slow older response
            // cannot overwrite the new result, which matters for rapid search typing.
            if (goodsListSubscription != null) {
                goodsListSubscription.unsubscribe();
            }
            binding.pullListView.setHasMoreData(true);
            binding.pullListView.setPullLoadEnabled(true);
            // A cancelled page load never ends its pull-up, so it is ended here.
            binding.pullListView.onPullUpRefreshComplete();
        }
        // Requests 20 rows per page with the current filters, sort and search words; errors go to
        // onGoodsListError, which ends whichever pull was running.
        goodsListSubscription = couDanApi.loadGoodsDataBySales(from, godsId, gslId, sortType, sortOrder, pageNumber, 20, srbiId, words)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderGoodsList,
                        this::onGoodsListError);
    }

    private void initPropertiesDialog() {
        // Creates the one spec dialog reused by every row; showPropertiesDialog only rebinds its
        // content.
        dialog = new Dialog(this, R.style.Theme_Dialog_Base);
        propertiesBinding = (DialogGoodsPropertiesSelectBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_goods_properties_select, null, false);
        // Starts disabled so nothing can be confirmed before the presenter has bound data.
        propertiesBinding.confirmButton.setEnabled(false);
        dialog.getWindow().setContentView(propertiesBinding.getRoot());
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full-width sheet three quarters of the screen tall, attached to the bottom edge by the
        // gravity set below.
        layoutParams.height = ScreenMetrics.screenHeight * 3 / 4;
        window.setWindowAnimations(R.style.DialogPopupAnimation);  //添加动画
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    /**
     * Sends the current godmoids with the intent filters and address codes; success goes to
     * showSalesInfo and failure only hides the overlay.
     */
    private void loadSalesInfo() {
        loadingViewModel.showLoading();
        salesInfoSubscription = couDanApi.loadSalesInfo(cityCode, from, godmoids, godsId, madsId, provinceCode, rtCode, srbiId, gslId, godmoId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSalesInfo,
                        this::hideLoadingOnError);
    }

    /**
     * Ends the pull that matches the failed page so the list indicator does not keep spinning; the
     * page number is left unchanged.
     */
    void onGoodsListError(Throwable throwable) {
        loadingViewModel.hideLoading();
        if (pageNumber == 1) {
            binding.pullListView.onPullDownRefreshComplete();
        } else {
            binding.pullListView.onPullUpRefreshComplete();
        }
        throwable.printStackTrace();
    }


    /**
     * 显示有不同字体大小，不同颜色的文本
     *
     * @param prefix      前缀
     * @param price       中间的（字体最大的）
     * @param colorId     价格部分的颜色
     * @param suffix      后缀
     */
    public SpannableStringBuilder buildPriceText(String prefix, double price, @ColorRes int colorId, String suffix) {

        // Makes the default locale US before the DecimalFormat is built, so it uses a comma for
        // grouping and a dot for decimals; the spans below search for that dot.
        Locale.setDefault(Locale.US);
        // The pattern always gives two decimals: 1234.5 becomes "1,234.50" and 0 becomes "0.00",
        // so a dot is always present in money.
        String money = new DecimalFormat("#,###,###,###,##0.00").format(price);

        // With prefix "已挑选: ￥", price 1234.5 and suffix " 共3件", text is "已挑选: ￥1,234.50 共3件".
        String text = prefix + money + suffix;
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);

        // ￥ at 12sp, then "1,234" at 20sp, then "共3件" at 12sp; prefix must contain ￥ and suffix
        // must contain 共 and 件, or indexOf returns -1 and the span range is invalid.
        spanStr.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), text.indexOf("￥"), text.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置绝对大小
        spanStr.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(20)), text.indexOf("￥") + 1, text.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), text.indexOf("共"), text.indexOf("件") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置前景色（文本颜色）
        spanStr.setSpan(new ForegroundColorSpan(UiUtils.getColor(colorId)), text.indexOf("￥"), text.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Shrinks ".50" back to 12sp so only the integer part stands out.
        spanStr.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), text.indexOf("."), text.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    /**
     * Reached from onEvent after the spec dialog, which could only open once the row's
     * goodsDetailV2 was loaded, so the detail lookup below has data.
     */
    public void addToCart(Integer goodsId, Integer quantity, int index) {
        // An empty token sends the user to login and nothing is added.
        if (TextUtils.isEmpty(CommonUtils.getToken())) {
            LoginActivity.startDefault();
        } else if (list.get(index).goodsDetailV2.data.requireCoupon) {
            // Goods that require a coupon are refused locally with the server-supplied tip, and no
            // request is sent.
            ToastUtils.showLongToast(list.get(index).goodsDetailV2.data.requireCouponTips + "不能加入购物车");
        } else {
            addCartSubscription = ApiClient.create(AddCartApi.class)
                    .addCartGoods(goodsId, quantity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleAddCartResult(goodsId, quantity, response),
                            CouDanActivity::logAddToCartError);

        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> view) {
        // Re-enables loading more, since a previous last page may have turned it off.
        binding.pullListView.setHasMoreData(true);
        binding.pullListView.setPullLoadEnabled(true);
        pageNumber = 1;
        // Drops the search words, so a pull-down always reloads the unfiltered first page whatever
        // the search box shows.
        words = null;
        loadGoodsList();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> view) {
        // Moves to the next page before loading; renderGoodsList then appends because pageNumber
        // is above 1.
        pageNumber++;
        loadGoodsList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_comprehensive_ll:
                // Comprehensive, sales and score act only when not already active, so a repeated
                // tap does nothing; each resets to page 1, ascending order and the neutral price
                // arrow.
                if (!defaultSort) {
                    pageNumber = 1;
                    needShowLoading = true;
                    defaultSort = true;
                    salesSorted = false;
                    scoreSorted = false;
                    sortType = 0;
                    sortOrder = 1;
                    binding.goodsComprehensiveBtn.setTextColor(getResources().getColor(R.color.main_gl));
                    binding.goodsSalesBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsPriceBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsScoreBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                    loadGoodsList();
                }
                break;
            case R.id.goods_list_sales_btn:
                if (!salesSorted) {
                    pageNumber = 1;
                    needShowLoading = true;
                    defaultSort = false;
                    salesSorted = true;
                    scoreSorted = false;
                    sortType = 1;
                    sortOrder = 1;
                    binding.goodsComprehensiveBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsSalesBtn.setTextColor(getResources().getColor(R.color.main_gl));
                    binding.goodsPriceBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsScoreBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                    loadGoodsList();
                }
                break;
            // Price always reloads and flips direction on each tap: coming from another sort with
            // sortOrder 1 the first tap gives 2 with the up arrow, the next tap gives 1 with the
            // down arrow.
            case R.id.goods_list_price_ll:
                defaultSort = false;
                salesSorted = false;
                scoreSorted = false;
                needShowLoading = true;
                pageNumber = 1;
                binding.goodsComprehensiveBtn.setTextColor(Color.parseColor("#333333"));
                binding.goodsSalesBtn.setTextColor(Color.parseColor("#333333"));
                binding.goodsPriceBtn.setTextColor(getResources().getColor(R.color.main_gl));
                binding.goodsScoreBtn.setTextColor(Color.parseColor("#333333"));
                sortType = 2;
                if (sortOrder == 1) {
                    sortOrder = 2;
                    binding.goodsPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                } else {
                    sortOrder = 1;
                    binding.goodsPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                }

                loadGoodsList();
                break;
            case R.id.goods_list_score_btn:
                if (!scoreSorted) {
                    pageNumber = 1;
                    needShowLoading = true;
                    defaultSort = false;
                    salesSorted = false;
                    scoreSorted = true;
                    binding.goodsComprehensiveBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsSalesBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsPriceBtn.setTextColor(Color.parseColor("#333333"));
                    binding.goodsScoreBtn.setTextColor(getResources().getColor(R.color.main_gl));

                    sortType = 3;
                    sortOrder = 1;
                    binding.goodsPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                    loadGoodsList();
                }
                break;
            // Back and cart text share one action; the label was set in initData to match
            // fromShoppingCar.
            case R.id.tv_base_title_left:
            case R.id.tv_shopping_car_or_order:
                if (fromShoppingCar) {
                    finish();
                } else {
                    ActivityUtils.startActivity(OrderActivity1.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still running so none of the handlers touches views after
        // destruction.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        if (null != salesInfoSubscription) {
            salesInfoSubscription.unsubscribe();
        }
        if (null != addCartSubscription) {
            addCartSubscription.unsubscribe();
        }
        if (null != goodsListSubscription) {
            goodsListSubscription.unsubscribe();
        }
    }

    /**
     * Delivered only between onStart and onStop, when this activity is registered on the default
     * EventBus.
     */
    @Subscribe()
    public void onEvent(GoodsDetailEvent event) {
        switch (event.getInfoType()) {
            case 2:  //添加购物车
                // Element 0 is the sku id and element 1 the quantity, passed on with the row index
                // the dialog was opened for.
                int[] goodsInfo = event.getSelectedGoodsInfo();
                int skuId = goodsInfo[0];
                int totalAmount = goodsInfo[1];
                addToCart(skuId, totalAmount, event.index);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked first because onStart runs again after each onStop, and registering twice would
        // fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rebuilds godmoids from couDanMap each time the screen becomes visible, e.g. {12=3} gives
        // "12-3"; an empty map keeps the value already held, such as the intent extra.
        StringBuilder buffer = new StringBuilder();
        for (Map.Entry<Integer, Integer> integerIntegerEntry : UgouApplication.couDanMap.entrySet()) {
            buffer.append((integerIntegerEntry.getKey() + "-" + integerIntegerEntry.getValue() + ","));
        }
        if (buffer != null && buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            godmoids = buffer.toString();
        }

        // Asks the list for a pull-down refresh on every start, so returning from goods detail or
        // the cart reloads page 1 and the totals.
        binding.pullListView.doPullRefreshing(true, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means dialog events are not handled while another screen is in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

        getViewBinding().baseTitle.binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The overlay helper shared by every load; its destroy hook is left empty.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        binding.goodsComprehensiveLl.setOnClickListener(this);
        binding.goodsPriceLl.setOnClickListener(this);
        binding.goodsSalesBtn.setOnClickListener(this);
        binding.goodsScoreBtn.setOnClickListener(this);
        binding.titleLeft.setOnClickListener(this);
        binding.shoppingCarText.setOnClickListener(this);

        // The header carries the rule type and content filled by showSalesInfo; the rule type
        // stays hidden until sales info first arrives.
        discountHeaderView = View.inflate(this, R.layout.view_cou_dan_disccount, null);
        ruleTypeView = (TextView) discountHeaderView.findViewById(R.id.cd_tv_ruletype);
        ruleContentView = (TextView) discountHeaderView.findViewById(R.id.tv_rule_content);
        binding.pullListView.getRefreshableView().addHeaderView(discountHeaderView, null, true);
        binding.pullListView.getRefreshableView().setHeaderDividersEnabled(false);

        // Without a stored address both codes stay null for loadSalesInfo.
        if (UgouApplication.addressCodeBean == null) {
            provinceCode = null;
            cityCode = null;
        } else {
            provinceCode = UgouApplication.addressCodeBean.data.provinceCode;
            cityCode = UgouApplication.addressCodeBean.data.cityCode;
        }

        binding.pullListView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#ebebeb")));
        binding.pullListView.getRefreshableView().setDividerHeight(UiUtils.dp2px(1));

        // The -1 default marks a missing extra, which is then kept as null; an id of -1 passed on
        // purpose would also become null.
        godmoId = getIntent().getIntExtra("godmoId", -1);
        if (godmoId == -1) {
            godmoId = null;
        }

        godsId = getIntent().getIntExtra("godsid", -1);
        if (godsId == -1) {
            godsId = null;
        }
        gslId = getIntent().getIntExtra("gslid", -1);
        if (gslId == -1) {
            gslId = null;
        }
        srbiId = getIntent().getIntExtra("srbiId", -1);
        if (srbiId == -1) {
            srbiId = null;
        }
        rtCode = getIntent().getIntExtra("rtCode", -1);
        if (rtCode == -1) {
            rtCode = null;
        }

        // May be null; it is used directly only when couDanMap is empty at onStart.
        godmoids = getIntent().getStringExtra("godmoids");
        madsId = getIntent().getIntExtra("madsid", -1);
        if (madsId == -1) {
            madsId = null;
        }

        from = getIntent().getIntExtra("from", 1);
        fromShoppingCar = getIntent().getBooleanExtra("isFromShoppingCar", true);


        // On the 凑单 path from the cart, couDanMap is reset from the intent string; duplicate ids
        // are summed, so "12-2,12-1,30-1" gives {12=3, 30=1}. Each pair must be "number-number",
        // otherwise parseInt or the index throws.
        if (fromShoppingCar && godmoids != null && from == 2) {//凑单
            UgouApplication.couDanMap.clear();
            String[] moids = godmoids.split(",");//商品id-数量
            for (String mo : moids) {
                String[] mos = mo.split("-");
                if (UgouApplication.couDanMap.get(Integer.parseInt(mos[0])) == null) { //该商品不存在 则添加
                    UgouApplication.couDanMap.put(Integer.parseInt(mos[0]), Integer.parseInt(mos[1]));
                } else {
                    UgouApplication.couDanMap.put(Integer.parseInt(mos[0]), UgouApplication.couDanMap.get(Integer.parseInt(mos[0])) + Integer.parseInt(mos[1]));
                }
            }
        }

        if (fromShoppingCar) {
            binding.shoppingCarText.setText("购物车");
        } else {
            binding.shoppingCarText.setText("结算页面");
        }

        // The dialog must exist before the adapter can open it from a row.
        initPropertiesDialog();
        binding.pullListView.setOnRefreshListener(this);

        list = new ArrayList<>();
        // Binds each row with BR.listData; position here is the list index, without the header
        // offset used by item clicks.
        adapter = new ComonAdapter<DataSearchGoodsDataBean.Data.Page.ListData>(getLayoutInflater(), R.layout.item_cou_dan, BR.listData, list, new ComonAdapter.BindDataPositionListener() {
            @Override
            public void onBind(ViewDataBinding holder, Object bean, final int position) {

                ItemCouDanBinding binding = (ItemCouDanBinding) holder;
                binding.salesImage.setVisibility(View.GONE);
                // Without a sales tag only the name is shown; with one, the tag is highlighted
                // before the name and its image loaded when present, falling back to the plain
                // name if highlighting throws.
                if (TextUtils.isEmpty(list.get(position).salestag)) {
                    binding.goodsNameText.setText(list.get(position).name);
                } else {
                    if (!TextUtils.isEmpty(list.get(position).salesimage)) {
                        binding.salesImage.setVisibility(View.VISIBLE);
                        Glide.with(UgouApplication.getContext()).load(list.get(position).salesimage).into(binding.salesImage);
                    }
                    SpannableString sp = null;
                    try {
                        sp = HighlightUtils.highlightLabelPlain(Color.parseColor("#ffffff"), Color.parseColor("#ea5504"),
                                " " + list.get(position).salestag + "  " + list.get(position).name,
                                " " + list.get(position).salestag + " ");
                        binding.goodsNameText.setText(sp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.goodsNameText.setText(list.get(position).name);
                    }
                }

                // Enlarges only the integer part between ￥ and the dot; a price formatted without
                // a dot keeps the default size.
                String priceStr = "￥" + com.telvavan.ugou.utils.CommonUtils.formatDecimal(list.get(position).price);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceStr);
                if (priceStr.contains(".")) {
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(20)), priceStr.indexOf("￥") + 1, priceStr.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.priceText.setText(spannableStringBuilder);
                // Status 1 with no stock counts as sold out, shows the badge, and the item-click
                // handler below ignores such rows.
                if (list.get(position).status == 1 && list.get(position).stock <= 0) {
                    binding.saleOutImage.setVisibility(View.VISIBLE);
                } else {
                    binding.saleOutImage.setVisibility(View.GONE);
                }
                // The add view does not open detail; it loads or reuses the goods detail and shows
                // the spec dialog for this position.
                binding.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadGoodsDetail(list.get(position).godsid + "", position);
                    }
                });
            }
        });
        binding.pullListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position 0 is the discount header view
                if (position < 1 || position > list.size()) {
                    return;
                }
                // position is offset by the header, so the first goods row arrives as 1 and maps
                // to list index 0.
                if (list.get(position - 1).status == 1 && list.get(position - 1).stock <= 0) {
                    return;
                }
                Bundle extras = new Bundle();
                // godsid and ubean are converted through their string forms, so a value that does
                // not parse throws here.
                extras.putInt("goods_id", Integer.valueOf(list.get(position - 1).godsid));
                extras.putBoolean("isFromShoppingCar", fromShoppingCar);
                extras.putString("goodsPicUri", list.get(position - 1).coverpic);
                extras.putString("goodsTitle", list.get(position - 1).name);
                extras.putDouble("price", list.get(position - 1).price);
                extras.putDouble("ubean", Double.parseDouble(list.get(position - 1).ubean.toString()));
                extras.putInt("stock", list.get(position - 1).stock);
                // The image's on-screen rectangle is passed as source bounds and the default
                // transition is suppressed, so the detail screen can animate from the image.
                Rect bounds = new Rect();
                view.findViewById(R.id.iv_goods_img).getGlobalVisibleRect(bounds);

                Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                intent.setSourceBounds(bounds);
                ActivityStack.getCurrentActivity().startActivity(intent);
                ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
            }
        });
        binding.pullListView.getRefreshableView().setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change resets the sort to comprehensive and reloads page 1; because
                // loadGoodsList cancels the earlier page-1 request, only the latest text's result
                // is rendered.
                if (TextUtils.isEmpty(binding.searchInput.getText())) {
                    words = null;
                } else {
                    words = binding.searchInput.getText().toString();
                }
                sortType = 0;
                sortOrder = 1;
                pageNumber = 1;
                needShowLoading = true;
                defaultSort = true;
                salesSorted = false;
                scoreSorted = false;
                binding.goodsComprehensiveBtn.setTextColor(getResources().getColor(R.color.main_gl));
                binding.goodsSalesBtn.setTextColor(Color.parseColor("#333333"));
                binding.goodsPriceBtn.setTextColor(Color.parseColor("#333333"));
                binding.goodsScoreBtn.setTextColor(Color.parseColor("#333333"));
                binding.goodsPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_normal, 0);
                loadGoodsList();
            }
        });
    }

    @Override
    public void setContentView() {
        // The layout is inflated as a data binding so later code reaches views through binding;
        // the root is then set as the content view.
        binding = (ActivityCouDanBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_cou_dan, null, false);
        setContentView(binding.getRoot());
    }

}
