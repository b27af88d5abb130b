/*
 * Drives an order confirmation screen by asking GoodsApi.confirmOrder for a quote, rendering its
 * address, supplier groups, prices and coupons into a list adapter and the activity's binding, and
 * then submitting the order. The first load goes loadGoodsData → onDataResponse →
 * renderConfirmData. Address changes reload through loadConfirmData → onDataRefresh, and invoice
 * changes ask the activity to refresh. The buy button calls placeOrder, which re-confirms and
 * hands the fresh quote to createOrder; createOrder goes to OrderCreator either directly or after
 * PayPasswordChecker, then navigates to payment or a result page. initAdapter must run before the
 * first response arrives, because rendering needs the adapter and the header and footer views it
 * inflates.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.event.EventTitle;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.adapter.GoodsConfirmAdapter;
import com.telvavan.ugou.ui.goodsDetail.view.CouponItem;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.order.activity.PayActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;
import com.telvavan.ugou.ui.view.base.NoDataView;
import com.telvavan.ugou.ui.view.base.NoNetworkView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.order.OrderCreator;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import org.json.JSONObject;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives the clicks for the title's right button, the address header, the invoice footer, the
 * detail toggle and the buy button; onClick dispatches on the view id.
 */
public class OrderConfirmController extends LoadingViewModel implements View.OnClickListener {
    private ImageView homeIcon;
    /**
     * Supplier groups from the latest rendered response, passed to the adapter as its data.
     */
    private List<GoodsConfirmData.DataBean.SupplierGroupsBean> mSupplierGroups;
    private TextView invoiceView1;
    private TextView invoiceView2;
    private TextView invoiceView3;
    private TextView nameView;
    private TextView addressView;
    private TextView homeLabel;
    private View starLayout;
    private TextView detailStarView;
    /**
     * Set only by setInvoice. It decides whether the response's invoice mivcid or 0 is sent when
     * ordering, and what openInvoiceInfo passes on.
     */
    private boolean hasInvoice;
    /**
     * Latest confirmation response. It is null until the first success, so onClick's header case,
     * openInvoiceInfo, buildGoodsString and fillCouponMap all depend on a loaded response.
     */
    private GoodsConfirmData goodsConfirmData;
    /**
     * Maps a supplier group's gslid to its selected coupon mcconid, or 0 when none is selected.
     * fillCouponMap rebuilds it and buildCouponString serializes it.
     */
    public HashMap<Integer, Integer> map = new HashMap<>();
    /**
     * Starts non-null. fillAddress copies server fields into this same instance, while
     * updateAddress replaces it with the bean chosen in address management.
     */
    private AddressDatasBean selectedAddress = new AddressDatasBean();
    private GoodsConfirmAdapter goodsAdapter;
    private double amount;
    private EventTitle invoiceInfo;

    /**
     * Buy-mode flag saved by loadGoodsData. Every later confirm request reuses it, and it is sent
     * as a string to OrderCreator.
     */
    private int instant;
    /**
     * Coupon the user picked, or null for none. It is sent with every confirmOrder call and with
     * order creation.
     */
    public Long selectedCouponId = null;//用户选择的红包;
    public String gsnum = null;
    /**
     * The first load paints the loading layer white. Later loads use a transparent layer so the
     * rendered content stays visible behind the spinner.
     */
    public boolean firstLoad = true;
    /**
     * Order creation or pay-password subscription, kept outside mCompositeSubscription so
     * onActivityDestroy can cancel it on its own.
     */
    private Subscription subscription;
    /**
     * Every activityRef.get() assumes the activity is still alive. After onActivityDestroy the
     * field is null, so no UI callback may run after that point.
     */
    private SoftReference<OrderActivity1> activityRef;
    private CreateOrder.CreateOrderData orderData;

    public OrderConfirmController(ActivityBaseViewBinding activityBaseViewBinding, OrderActivity1 activity) {
        super(activityBaseViewBinding, true);
        activityRef = new SoftReference<>(activity);
        // Makes the title bar's right button open MessageActivity through onClick.
        if (activityBaseViewBinding != null) {
            activityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setOnClickListener(this);
        }
        // Both the no-network retry and the no-data back action ask the activity to refresh its
        // order data.
        mActivityBaseViewBinding.noNetworkView.setOnRetryClickListner(this::onNoNetworkRetry);
        mActivityBaseViewBinding.noDataView.setOnBackClickListner(this::onNoDataRetry);
    }

    /**
     * Sends the first quote request. A null couponId is sent as an empty string. madsId stays -1
     * only when selectedAddress is null, and that picks the overload without an address. Otherwise
     * the bean's current id is sent, even an unset one; for example, madsid 12 goes to the
     * overload that takes 12.
     */
    public void loadGoodsData(String couponId, String skuidAndNum, int instantBuy, String token) {
        if (firstLoad) {
            activityRef.get().getViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            activityRef.get().getViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        firstLoad = false;
        GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
        if (couponId == null) couponId = "";
        int madsId = -1;
        if (selectedAddress != null) {
            madsId = selectedAddress.getMadsid();
        }
        instant = instantBuy;
        showLoading();
        Observable<GoodsConfirmData> observable;
        if (madsId == -1) {
            observable = goodsApi.confirmOrder(couponId, skuidAndNum, instant, selectedCouponId, gsnum, token)
                    .subscribeOn(Schedulers.io());//无地址
        } else {
            observable = goodsApi.confirmOrder(couponId, skuidAndNum, instant, selectedCouponId, gsnum, madsId, token)
                    .subscribeOn(Schedulers.io());//选了地址
        }

        // The response is handled on the main thread by onDataResponse, and any error by
        // onLoadFailed. Adding it to the composite lets onActivityDestroy cancel it.
        mCompositeSubscription.add(
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDataResponse,
                                this::onLoadFailed));
    }

    /**
     * The adapter is created only once, but initViews runs on every call, so each call inflates
     * and installs a new header and footer.
     */
    void initAdapter() {
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsConfirmAdapter();
            goodsAdapter.isPinTuan = activityRef.get().isPinTuan;
            activityRef.get().binding.goodsContent.setAdapter(goodsAdapter);
            activityRef.get().binding.goodsContent.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        }
        initViews();
        activityRef.get().binding.buyButton.setOnClickListener(this);
        activityRef.get().binding.detailLayout1.setOnClickListener(this);
        // Has to run after initViews, because invoiceView1 is only assigned in initFooterView.
        setInvoiceNotRequired(true);
        // Touching the list makes it focusable and gives it focus. Returning false lets the touch
        // go on to normal scrolling and clicks.
        activityRef.get().binding.goodsContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                activityRef.get().binding.goodsContent.setFocusable(true);
                activityRef.get().binding.goodsContent.setFocusableInTouchMode(true);
                activityRef.get().binding.goodsContent.requestFocus();
                return false;
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        // Order matters: cancel the standalone subscription, then every request in the composite,
        // then drop the activity reference.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mCompositeSubscription.unsubscribe();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head:
                //地址管理
                Bundle bundle = new Bundle();
                // With no address in the quote, madsid 1 is sent to address management. Either way
                // request code 801 is used.
                if (goodsConfirmData.getData().getAddress() != null) {
                    int addressId = goodsConfirmData.getData().getAddress().getMadsid();
                    bundle.putInt("madsid", addressId);//选中的
                } else {
                    bundle.putInt("madsid", 1);//选中的
                }
                ActivityUtils.startActivityForResult(AddressManagementActivity.class, 801, bundle);
                break;
            case R.id.fa_con:
                //发票详情
                openInvoiceInfo();
                break;
            case R.id.ll_detail1:
                //详情展开隐藏
                toggleDetail();
                break;
            case R.id.tv_buy:
                //购买
                placeOrder();
                break;
            case R.id.tv_base_title_right:
                ActivityUtils.startActivity(MessageActivity.class);
                break;
        }
    }

    /**
     * Re-quotes after an address change. It uses the current coupon map and the goods of the
     * previous response, together with the new address id.
     */
    private void loadConfirmData() {
        showLoading();
        int madsId = selectedAddress.getMadsid();
        String couponId = buildCouponString();
        GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
        mCompositeSubscription.add(
                goodsApi.confirmOrder(couponId, buildGoodsString(), instant, selectedCouponId, gsnum, selectedAddress.getMadsid(), CommonUtils.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDataRefresh,
                                this::onLoadFailed));
    }

    /**
     * Joins non-gift items (gift != 1) as "godmoid-num" separated by commas. For example, items
     * (101,2), (205,1) and one gift give "101-2,205-1". The substring drops the trailing comma. If
     * there are no non-gift items the builder is empty and substring(0, -1) throws.
     */
    @NonNull
    private String buildGoodsString() {
        StringBuilder skuIdsBuilder = new StringBuilder();
        for (int j = 0; j < goodsConfirmData.getData().getSupplierGroups().size(); j++) {
            for (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean goodsData : goodsConfirmData.getData().getSupplierGroups().get(j).getGoodsDatas()) {
                if (goodsData.getGift() != 1) {
                    int skuId = goodsData.getGodmoid();//商品id
                    int number = goodsData.getNum();//商品数量
                    skuIdsBuilder.append(skuId);
                    skuIdsBuilder.append("-");
                    skuIdsBuilder.append(number);
                    skuIdsBuilder.append(",");
                }
            }
        }
        return skuIdsBuilder.toString().substring(0, skuIdsBuilder.toString().length() - 1);
    }

    /**
     * Re-confirms with the invoice mivcid, or 0 without an invoice, and passes the returned quote
     * to createOrder. Errors go to onRequestFailed, which also logs the stack trace.
     */
    private void placeOrder() {
        int madsId = selectedAddress.getMadsid();//地址id
        int mivcId = 0;
        String couponComId = buildCouponString();//红包id组装
        String token = CommonUtils.getToken();
        if (hasInvoice) {
            mivcId = goodsConfirmData.getData().getInvoice().getMivcid();//发票id
        }
        String asm = buildGoodsString();//商品id组装
        showLoading();
        GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
        mCompositeSubscription.add(
                goodsApi.confirmOrder(couponComId, asm, instant, selectedCouponId, gsnum, madsId, mivcId, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::createOrder, this::onRequestFailed));
    }


    final void onDataResponse(GoodsConfirmData data) {
        hideLoading();
        // Any errcode other than 200 shows the server's errMsg and closes the screen instead of
        // rendering.
        if (data.getErrcode() != 200) {
            ToastUtils.showLongToast(data.getData().getErrMsg());
            activityRef.get().finish();
        } else {
            goodsConfirmData = data;
            renderConfirmData(data);

        }
    }

    /**
     * fillAddress runs first so selectedAddress holds the quote's id before setAdsId.
     * bindPriceViews reads goodsConfirmData, so both callers assign it before calling here.
     */
    private void renderConfirmData(GoodsConfirmData data) {
        //判断地址是否为空
        fillAddress(data);
        mSupplierGroups = data.getData().getSupplierGroups();
        goodsAdapter.setStar(data.getData().levelDiscountEnable);
        goodsAdapter.setDatas(mSupplierGroups);
        //选中的idx
        goodsAdapter.setAdsId(selectedAddress.getMadsid() == 0 ? -1 : selectedAddress.getMadsid());
        amount = data.getData().getTotalUnPayAmount();
        //展示订单总价格
        bindPriceViews();
        fillCouponMap();
        showTotalPrice(data.getData().getTotalUnPayAmount());
        if (data.getData().levelDiscountEnable) {
            starLayout.setVisibility(View.VISIBLE);
            // Colors the first match of minus, digits, dot, digits and any one more character. For
            // example, in a description containing "-3.20元", the text "-3.20元" is colored #ea5504.
            detailStarView.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), data.getData().levelDiscountDesc, "-[0-9]+\\.[0-9]+."));
        } else {
            starLayout.setVisibility(View.GONE);
        }
    }

    private void initHeaderView() {
        // Inflated without a parent. The views are cached in fields read by showAddressSection and
        // by the star row in renderConfirmData.
        View head = View.inflate(UgouApplication.getContext(), R.layout.item_detail_head, null);
        head.findViewById(R.id.head).setOnClickListener(this);
        nameView = (TextView) head.findViewById(R.id.name);
        addressView = (TextView) head.findViewById(R.id.address);
        homeIcon = (ImageView) head.findViewById(R.id.iv_home);
        homeLabel = (TextView) head.findViewById(R.id.tv_home);
        detailStarView = (TextView) head.findViewById(R.id.detail_star);
        starLayout = head.findViewById(R.id.ll_star);
        goodsAdapter.setHeaderView(head);
    }

    private void initFooterView() {
        View footer = View.inflate(UgouApplication.getContext(), R.layout.item_detail_footer, null);
        // These three labels show the invoice state: setInvoiceNotRequired and setInvoice switch
        // between them.
        invoiceView1 = (TextView) footer.findViewById(R.id.fapiao1);
        invoiceView2 = (TextView) footer.findViewById(R.id.fapiao2);
        invoiceView3 = (TextView) footer.findViewById(R.id.fapiao3);
        footer.findViewById(R.id.fa_con).setOnClickListener(this);
        goodsAdapter.setFooterView(footer);
    }

    private void initViews() {
        //初始化
        initHeaderView();
        initFooterView();
    }

    /**
     * 展示价格
     */
    private void bindPriceViews() {
        //商品总金额
        activityRef.get().binding.popAll.setText("￥" + CommonUtils.formatPrice(goodsConfirmData.getData().getTotalOriginalAmount()));
        activityRef.get().binding.popDel.setText("-￥" + CommonUtils.formatPrice(goodsConfirmData.getData().getDiscountAmount()));
        activityRef.get().binding.popTra.setText("￥" + CommonUtils.formatPrice(goodsConfirmData.getData().getTotalFreight()));
        activityRef.get().binding.popU.setText("-￥" + CommonUtils.formatPrice(goodsConfirmData.getData().getTotalCoupon()));
        // Group-buy orders label the group discount by isGroupHeader. Other orders hide rowThree
        // and set new backgrounds on rows four and five. Both paths show the star discount row
        // only when levelDiscountEnable is true.
        if (activityRef.get().isPinTuan) {
            if (goodsConfirmData.getData().isGroupHeader) {
                activityRef.get().binding.groupMessageText.setText("团长优惠");
            } else {
                activityRef.get().binding.groupMessageText.setText("拼团优惠");
            }
            activityRef.get().binding.groupDeleteText.setText("-￥" + CommonUtils.formatPrice(goodsConfirmData.getData().groupAmount));
            if (goodsConfirmData.getData().levelDiscountEnable) {
                activityRef.get().binding.containerStar.setVisibility(View.VISIBLE);
                activityRef.get().binding.popStar.setText("-￥" + CommonUtils.formatPrice(goodsConfirmData.getData().levelDiscountAmount));
            } else {
                activityRef.get().binding.containerStar.setVisibility(View.GONE);
            }
        } else {
            activityRef.get().binding.rowThree.setVisibility(View.GONE);
            activityRef.get().binding.rowFour.setBackgroundColor(Color.parseColor("#11000000"));
            activityRef.get().binding.rowFive.setBackgroundColor(Color.WHITE);
            if (goodsConfirmData.getData().levelDiscountEnable) {
                activityRef.get().binding.containerStar.setVisibility(View.VISIBLE);
                activityRef.get().binding.popStar.setText("-￥" + CommonUtils.formatPrice(goodsConfirmData.getData().levelDiscountAmount));
                activityRef.get().binding.containerStar.setBackgroundColor(Color.parseColor("#11000000"));
            } else {
                activityRef.get().binding.containerStar.setVisibility(View.GONE);
            }
        }


    }

    private void fillAddress(GoodsConfirmData data) {
        // With no address, selectedAddress keeps whatever it held before and only the header
        // switches to the empty state.
        GoodsConfirmData.DataBean.AddressBean addressBean = data.getData().getAddress();
        if (addressBean == null) {
            showAddressSection(false);
        } else {
            // Copies the fields one by one into the existing bean rather than replacing it, so the
            // same instance stays in use.
            selectedAddress.setAddress(addressBean.getAddress());
            selectedAddress.setArea(addressBean.getArea());
            selectedAddress.setAreaId(addressBean.getAreaId());
            selectedAddress.setCity(addressBean.getCity());
            selectedAddress.setCityId(addressBean.getCityId());
            selectedAddress.setLinkMan(addressBean.getLinkMan());
            selectedAddress.setMadsid(addressBean.getMadsid());
            selectedAddress.setMebid(addressBean.getMebid());
            selectedAddress.setMobile(addressBean.getMobile());
            selectedAddress.setProvince(addressBean.getProvince());
            selectedAddress.setProvinceId(addressBean.getProvinceId());
            selectedAddress.setStatus(addressBean.getStatus());
            selectedAddress.setStreet(addressBean.getStreet());
            showAddressSection(true);
        }
    }

    /**
     * Reloads only when the id changes. For example, current 12 and returned 12 sends nothing;
     * returned 15 replaces the bean and re-quotes.
     */
    public void updateAddress(AddressDatasBean addressBean) {
        if (selectedAddress == null) {
            //当前无地址，返回的有地址，刷新确认订单数据
            selectedAddress = addressBean;
            loadConfirmData();
        } else {
            //当前有地址，返回的地址不同时刷新确认数据
            if (selectedAddress.getMadsid() != addressBean.getMadsid()) {
                selectedAddress = addressBean;
                loadConfirmData();
            }
        }
    }

    /**
     * 无地址时隐藏收货人和地址，显示首页提示；
     * 有地址时展示收货人、电话和收货地址
     */
    private void showAddressSection(boolean showAddressInfo) {
        if (!showAddressInfo) {
            addressView.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
            homeIcon.setVisibility(View.VISIBLE);
            homeLabel.setVisibility(View.VISIBLE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            homeIcon.setVisibility(View.GONE);
            homeLabel.setVisibility(View.GONE);

            // Builds "收货地址：" followed by province, city, area, street and address, skipping any
            // part that is null.
            StringBuilder addressClick = new StringBuilder();
            addressClick.append("收货地址：");
            if (selectedAddress.getProvince() != null) {
                addressClick.append(selectedAddress.getProvince());
            }
            if (selectedAddress.getCity() != null) {
                addressClick.append(selectedAddress.getCity());
            }
            if (selectedAddress.getArea() != null) {
                addressClick.append(selectedAddress.getArea());
            }
            if (selectedAddress.getStreet() != null) {
                addressClick.append(selectedAddress.getStreet());
            }
            if (selectedAddress.getAddress() != null) {
                addressClick.append(selectedAddress.getAddress());
            }
            nameView.setText("收货人: " + selectedAddress.getLinkMan() + "    " + selectedAddress.getMobile());
            addressView.setText(addressClick.toString());
        }
    }

    /**
     * Only true has an effect. Passing false leaves the labels unchanged.
     */
    private void setInvoiceNotRequired(boolean notRequired) {
        if (notRequired) {
            invoiceView1.setText("不需要");
            invoiceView2.setVisibility(View.GONE);
            invoiceView3.setVisibility(View.GONE);
        }
    }

    /**
     * detailExpanded starts false, so the first tap shows the detail layout and turns the arrow
     * 180 degrees. The next tap reverses both.
     */
    private void toggleDetail() {
        if (detailExpanded) {
            activityRef.get().binding.detailLayout.setVisibility(View.GONE);
            activityRef.get().binding.imageView.setRotation(0);
            detailExpanded = false;
        } else {
            activityRef.get().binding.imageView.setRotation(180);
            detailExpanded = true;
            activityRef.get().binding.detailLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openInvoiceInfo() {
        Bundle bundle = new Bundle();
        // Without an invoice, mivcid 0 is sent. The response's invoice bean is passed either way,
        // with request code 200.
        if (!hasInvoice) {
            bundle.putInt("mivcid", 0);
        } else {
            bundle.putInt("mivcid", goodsConfirmData.getData().getInvoice().getMivcid());//选中的
        }
        bundle.putSerializable("bean", goodsConfirmData.getData().getInvoice());
        ActivityUtils.startActivityForResult(InvoiceInfoActivity.class, 200, bundle);
    }

    private void onNoNetworkRetry(NoNetworkView view) {
        activityRef.get().refreshOrderData();
    }

    void onNoDataRetry(NoDataView view) {
        activityRef.get().refreshOrderData();
    }

    /**
     * Unlike onDataResponse, does not check errcode before rendering.
     */
    final void onDataRefresh(GoodsConfirmData data) {
        hideLoading();
        goodsConfirmData = data;
        renderConfirmData(data);
    }

    /**
     * For each group, records the mcconid of the first selected coupon under its gslid, and 0
     * until one is found. For example, coupons [unselected, selected 77, unselected] for gslid 5
     * give 5→0, then 5→77, then stop. A group with no coupons gets no entry.
     */
    private void fillCouponMap() {
        map.clear();
        for (int i = 0; i < goodsConfirmData.getData().getSupplierGroups().size(); i++) {
            GoodsConfirmData.DataBean.SupplierGroupsBean supplierGroup = goodsConfirmData.getData().getSupplierGroups().get(i);
            for (int j = 0; j < supplierGroup.getCoupons().size(); j++) {
                int lslid = supplierGroup.getGslid();
                if (supplierGroup.getCoupons().get(j).isSelected()) {
                    GoodsConfirmData.DataBean.SupplierGroupsBean.CouponsBean couponsBean = supplierGroup.getCoupons().get(j);
                    int couponId = couponsBean.getMcconid();
                    map.put(lslid, couponId);
                    // 已找到选中的红包，后面未选中的不能覆盖它
                    break;
                } else {
                    map.put(lslid, 0);
                }
            }
        }
    }

    /**
     * Builds "实付￥" plus the formatted price and removes any minus sign, so a negative amount shows
     * without its sign. If formatPrice returns "128.50", the ￥ at index 2 and ".50" are shrunk to
     * 12sp, while "128" keeps the view's own size.
     */
    private void showTotalPrice(double price) {
        String title;//订单总价
        if (price == 0.00) {
            title = "实付￥0.00";
        } else {
            title = "实付￥" + CommonUtils.formatPrice(price);
        }
        if (title.contains("-")) {
            title = title.replace("-", "");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(UiUtils.sp2px(12));
        spannableStringBuilder.setSpan(absoluteSizeSpan, title.indexOf("￥"), title.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (title.contains(".")) {
            AbsoluteSizeSpan fractionSizeSpan = new AbsoluteSizeSpan(UiUtils.sp2px(12));
            spannableStringBuilder.setSpan(fractionSizeSpan, title.indexOf("."), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        activityRef.get().binding.allPrice.setText(spannableStringBuilder);
    }

    final void onLoadFailed(Throwable throwable) {
        hideLoading();
        handlerError(throwable);
    }

    /**
     * Same as onLoadFailed, but it also prints the stack trace.
     */
    final void onRequestFailed(Throwable throwable) {
        hideLoading();
        throwable.printStackTrace();
        handlerError(throwable);
    }

    /**
     * Null sets hasInvoice false and shows "不需要发票". Otherwise hasInvoice is set before the
     * activity refresh, so the next quote carries invoice data. titleType 1 adds "-个人" to the
     * title; any other value adds "-公司".
     */
    void setInvoice(EventTitle invoice) {
        this.invoiceInfo = invoice;
        if (invoice == null) {
            //发票为空
            hasInvoice = false;
            invoiceView1.setVisibility(View.VISIBLE);
            invoiceView1.setText("不需要发票");
            invoiceView2.setVisibility(View.GONE);
            invoiceView3.setVisibility(View.GONE);
        } else {
            //发票不为空
            hasInvoice = true;
            activityRef.get().refreshOrderData();
            if (invoice.titleType == 1) {
                invoiceView1.setVisibility(View.GONE);
                invoiceView2.setVisibility(View.VISIBLE);
                invoiceView3.setVisibility(View.VISIBLE);
                invoiceView2.setText(invoice.title + "-个人");
            } else {
                invoiceView1.setVisibility(View.GONE);
                invoiceView2.setVisibility(View.VISIBLE);
                invoiceView3.setVisibility(View.VISIBLE);
                invoiceView2.setText(invoice.title + "-公司");
            }
        }
    }

    /**
     * Serializes the map as "gslid-mcconid" pairs joined by commas, for example {5→77, 8→0} gives
     * "5-77,8-0". HashMap order is not fixed. An empty map, or one whose values are all null,
     * gives null.
     */
    private String buildCouponString() {
        String couponId = null;
        if (map != null && map.size() != 0) {
            StringBuilder couponIdsBuilder = new StringBuilder();
            for (Integer key : map.keySet()) {
                if (map.get(key) != null) {
                    couponIdsBuilder.append(key);
                    couponIdsBuilder.append("-");
                    couponIdsBuilder.append(map.get(key));
                    couponIdsBuilder.append(",");
                }
            }
            if (couponIdsBuilder.length() == 0) {
                couponId = null;
            } else {
                couponId = couponIdsBuilder.substring(0, couponIdsBuilder.toString().length() - 1);
            }
        }
        return couponId;
    }


    /**
     * Runs after the pay-password check succeeds and finishes through navigateAfterSubmit.
     */
    final void submitOrder(String goods, int ads, int inc, String coups) {
        subscription = OrderCreator.createOrderWithAddress(this, goods, instant + "", ads, inc, coups, firstExtraAmount, secondExtraAmount, thirdExtraAmount, selectedCouponId, gsnum, this::navigateAfterSubmit);
    }

    /**
     * Rebuilds the goods string from the fresh response with the same gift rule as
     * buildGoodsString, so the same empty-list precondition applies.
     */
    final void createOrder(GoodsConfirmData data) {
        StringBuilder skuIdsBuilder = new StringBuilder();
        for (int j = 0; j < data.getData().getSupplierGroups().size(); j++) {
            for (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean goodsData : data.getData().getSupplierGroups().get(j).getGoodsDatas()) {
                if (goodsData.getGift() != 1) {
                    int skuId = goodsData.getGodmoid();
                    int number = goodsData.getNum();
                    skuIdsBuilder.append(skuId);
                    skuIdsBuilder.append("-");
                    skuIdsBuilder.append(number);
                    skuIdsBuilder.append(",");
                }

            }
        }
        String asm = skuIdsBuilder.toString().substring(0, skuIdsBuilder.toString().length() - 1);
        int ads = selectedAddress.getMadsid();
        int inc;
        if (hasInvoice) {
            inc = data.getData().getInvoice().getMivcid();
        } else {
            inc = 0;
        }

        // Builds a JSON array from the adapter's couponInfos. For example, an item with gslid 5,
        // id 77 and remark "hi" gives [{"gslid":5,"mcconid":77,"remark":"hi"}]. A negative id or a
        // null remark becomes "". JSONObject.quote escapes quotes in the remark.
        StringBuilder buildCoups = new StringBuilder();
        buildCoups.append("[");
        for (Map.Entry<Integer, CouponItem> map : goodsAdapter.couponInfos.entrySet()) {
            Integer slid = map.getKey();
            CouponItem item = map.getValue();
            buildCoups.append("{");
            buildCoups.append("\"gslid\"");
            buildCoups.append(":");
            buildCoups.append(map.getValue().getGslid());
            buildCoups.append(",");
            buildCoups.append("\"mcconid\"");
            buildCoups.append(":");
            if (map.getValue().getId() > -1) {
                buildCoups.append(map.getValue().getId());
            } else {
                buildCoups.append("\"\"");
            }
            buildCoups.append(",");

            buildCoups.append("\"remark\"");
            buildCoups.append(":");
            if (map.getValue().getMessage() != null) {
                String message = map.getValue().getMessage();
                buildCoups.append(JSONObject.quote(message));
            } else {
                buildCoups.append("\"\"");
            }
            buildCoups.append("}");
            buildCoups.append(",");
        }
        // 去掉最后一个逗号
        if (buildCoups.length() > 1) {
            // The length check keeps "[" when there are no items, so an empty map gives "[]".
            buildCoups.setLength(buildCoups.length() - 1);
        }
        buildCoups.append("]");
        String coups = buildCoups.toString();
        checkNetwork();
        showLoading();
        // When all three extra amounts are zero the order is created directly. Otherwise
        // PayPasswordChecker must pass first, and then it calls submitOrder with the same
        // arguments.
        if (firstExtraAmount == 0 && secondExtraAmount == 0 && thirdExtraAmount == 0) {
            LogUtils.error("跳转到第三方支付!");
            subscription = OrderCreator.createOrderWithAddress(this, asm, instant + "", ads, inc, coups, firstExtraAmount, secondExtraAmount, thirdExtraAmount, selectedCouponId, gsnum, this::navigateAfterCreate);

        } else {
            subscription = PayPasswordChecker.checkPayPassword(this, () -> submitOrder(asm, ads, inc, coups));
        }
    }

    /**
     * After notifying the reload and cart-change listeners, it routes the user. Orders that still
     * need payment go to PayActivity with odno and the order. Unpaid-free group-buy orders go to
     * the group detail with isFromPay, and others go to OrderSuccessfulActivity. In each case the
     * current top activity is then finished.
     */
    void navigateAfterCreate(CreateOrder.CreateOrderData data) {
        LogUtils.error("创建订单成功---订单odno=" + data.getOdid());
        controller.dispatchReload();
        controller.dispatchCartChanged(0);
        orderData = data;
        if (orderData.isNeedPay()) {
            Bundle bundle = new Bundle();
            bundle.putString("odno", orderData.getOdno());
            bundle.putSerializable("order", data);
            bundle.putBoolean("isPinTuan", activityRef.get().isPinTuan);
            ActivityUtils.startActivity(PayActivity.class, bundle);
            ActivityStack.getCurrentActivity().finish();
        } else {
            if (activityRef.get().isPinTuan) {
                Bundle bundle = new Bundle();
                bundle.putInt("odid", orderData.getOdid());
                bundle.putBoolean("isFromPay", true);
                ActivityUtils.startActivity(MyFightGroupDetailActivity.class, bundle);
                ActivityStack.getCurrentActivity().finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("odid", orderData.getOdid());
                bundle.putBoolean("isFromThred", activityRef.get().isFromThred);
                ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
                ActivityStack.getCurrentActivity().finish();
            }
        }
    }

    /**
     * Same routing as navigateAfterCreate, except that PayActivity also receives isFromThred.
     */
    private void navigateAfterSubmit(CreateOrder.CreateOrderData data) {
        controller.dispatchReload();
        controller.dispatchCartChanged(0);
        LogUtils.error("创建订单成功---订单odno=" + data.getOdid());
        orderData = data;
        if (orderData.isNeedPay()) {
            Bundle bundle = new Bundle();
            bundle.putString("odno", orderData.getOdno());
            bundle.putSerializable("order", data);
            bundle.putBoolean("isPinTuan", activityRef.get().isPinTuan);
            bundle.putBoolean("isFromThred", activityRef.get().isFromThred);
            ActivityUtils.startActivity(PayActivity.class, bundle);
            ActivityStack.getCurrentActivity().finish();
        } else {
            if (activityRef.get().isPinTuan) {
                Bundle bundle = new Bundle();
                bundle.putInt("odid", orderData.getOdid());
                bundle.putBoolean("isFromPay", true);
                ActivityUtils.startActivity(MyFightGroupDetailActivity.class, bundle);
                ActivityStack.getCurrentActivity().finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("odid", orderData.getOdid());
                bundle.putBoolean("isFromThred", activityRef.get().isFromThred);
                ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
                ActivityStack.getCurrentActivity().finish();
            }
        }
    }

    /**
     * 是否展开
     */
    public boolean detailExpanded;

    /**
     * The three extra amounts are passed to OrderCreator. Only when all of them are zero does
     * createOrder skip the pay-password check.
     */
    private double firstExtraAmount = 0;

    private double secondExtraAmount = 0;

    private double thirdExtraAmount = 0;

}
