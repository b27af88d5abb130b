/*
 * Runs an order-confirmation screen. It requests a quote through GoodsApi.confirmOrder and binds
 * the returned GoodsConfirmData into a header (delivery address), a goods list adapter, a footer
 * (invoice) and a price summary. On checkout it checks the balance amounts, asks for a fresh
 * quote, builds the goods and per-supplier coupon payloads, and creates the order. An order that
 * still needs payment goes either to a pay-password dialog or to PayRequests, and the result leads
 * to the success screen or the order list. setupViews must run before any data is bound, because
 * the binding methods write into the header and footer views it inflates.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.event.EventTitle;
import com.telvavan.ugou.ui.goodsDetail.adapter.GoodsAdatper;
import com.telvavan.ugou.ui.goodsDetail.view.CouponItem;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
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
import com.telvavan.ugou.utils.order.PayOrderHelper;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.utils.order.PayRequests;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the dismiss listener of the pay-password dialog, the click handler for the header,
 * footer and bottom buttons, and a pay-status listener registered with controller.
 */
public class OrderConfirmPresenter extends LoadingViewModel implements DialogInterface.OnDismissListener, View.OnClickListener, OnStatusListener {

    /**
     * Holds the latest order-creation or payment request and is replaced by each new one;
     * confirmation requests go into mCompositeSubscription instead, and both are unsubscribed in
     * onActivityDestroy.
     */
    private Subscription subscription;

    // 是否需要发票
    private boolean hasInvoice = false;
    // 发票标题
    private EventTitle invoiceInfo;
    /**
     * Footer invoice views: tvFapiao1 shows the single "no invoice" line, while tvFapiao2 and
     * tvFapiao show the title and content once an invoice is set.
     */
    private TextView tvFapiao;
    private TextView tvFapiao1;
    private TextView tvFapiao2;
    // 收货地址
    private TextView tvName;
    /**
     * Header address views; ivHome and tvHome are the placeholder shown when there is no address,
     * and the other two are shown when there is one.
     */
    private TextView tvAddress;
    private ImageView ivHome;
    private TextView tvHome;
    /**
     * Starts as an empty bean and is filled field by field in fillAddress; its madsid is sent with
     * every confirmation and order request.
     */
    private AddressDatasBean address = new AddressDatasBean();
    /**
     * Every activityRef.get() below is used without a null check, so these methods assume the
     * activity is alive and onActivityDestroy has not yet cleared the reference.
     */
    private SoftReference<OrderActivity> activityRef;
    // 订单信息
    private CreateOrder.CreateOrderData orderData;
    /**
     * Stored by submitGoodsOrder and sent back unchanged in later confirmOrder calls, and as a
     * string when the order is created.
     */
    private int instant;
    /**
     * Latest successful quote; onClick, openInvoiceInfo, submitOrderChecked and the binding
     * helpers read it and assume it is non-null.
     */
    private GoodsConfirmData confirmData;
    // 购物车适配器
    private GoodsAdatper goodsAdapter;
    // 代金券
    private double voucherAmount;
    // 可提现
    private double cashAmount;
    // U币
    private double ubAmount;
    /**
     * Tracks whether the price-detail panel is open; onBackPressed closes the panel before it
     * finishes the activity.
     */
    private boolean detailExpanded;
    // 支付密码的
    private PayPasswordDialog payDialog;
    /**
     * Set to the quote's total unpaid amount on each bind.
     */
    private double amount;
    // 是否已经支付
    private boolean payPwdVerified;
    /**
     * Always two decimals: 12.5 formats as "12.50" and 3 as "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Maps gslid to the selected mcconid, with one entry per supplier group; if a group has
     * several selected coupons, the last one wins. It is rebuilt by collectCoupons and serialized
     * by encodeCoupons.
     */
    public HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    /**
     * Passed as true to both PayRequests.requestPay and PayOrderHelper.payWithBalance.
     */
    private boolean autoSubmit = true;

    /**
     * Registers this as a pay-status listener, which onActivityDestroy removes again, and routes
     * both retry buttons to the activity's loadOrderData. The title's right-button listener is
     * attached only when binding is non-null.
     */
    public OrderConfirmPresenter(ActivityBaseViewBinding binding, OrderActivity activity) {
        super(binding, true);
        activityRef = new SoftReference<>(activity);
        if (binding != null) {
            binding.baseTitle.setOnRightButtonClickListener(this);
        }
        controller.addPayStatusListener(this);
        mActivityBaseViewBinding.noNetworkView.setOnRetryClickListner(this::onNetworkRetry);
        mActivityBaseViewBinding.noDataView.setOnBackClickListner(this::onEmptyRetry);
    }

    /**
     * Inflates the address header, makes its R.id.head area open address management through
     * onClick, and keeps references to the views that updateAddressView toggles.
     */
    private void addHeaderView() {
        View head = View.inflate(UgouApplication.getContext(), R.layout.item_detail_head, null);
        head.findViewById(R.id.head).setOnClickListener(this);
        tvName = (TextView) head.findViewById(R.id.name);
        tvAddress = (TextView) head.findViewById(R.id.address);
        activityRef.get().binding.goodsList.addHeaderView(head);

        ivHome = (ImageView) head.findViewById(R.id.iv_home);
        tvHome = (TextView) head.findViewById(R.id.tv_home);
    }

    /**
     * Inflates the invoice footer; a tap on R.id.fa_con reaches openInvoiceInfo through onClick.
     */
    private void addFooterView() {
        View footer = View.inflate(UgouApplication.getContext(), R.layout.item_detail_footer, null);
        tvFapiao1 = (TextView) footer.findViewById(R.id.fapiao1);
        tvFapiao2 = (TextView) footer.findViewById(R.id.fapiao2);
        tvFapiao = (TextView) footer.findViewById(R.id.fapiao3);
        footer.findViewById(R.id.fa_con).setOnClickListener(this);
        activityRef.get().binding.goodsList.addFooterView(footer);
    }

    /**
     * fillAddress runs first so the header is current. The adapter is created once and reused on
     * later binds. showPriceSummary and collectCoupons read the confirmData field rather than this
     * parameter, so callers assign the field before calling; onConfirmLoaded, onConfirmResult and
     * onConfirmResponse all do.
     */
    void bindConfirmData(GoodsConfirmData confirmData) {
        fillAddress(confirmData);
        amount = confirmData.getData().getTotalUnPayAmount();
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdatper(activityRef.get().getLayoutInflater());
            activityRef.get().binding.goodsList.setAdapter(goodsAdapter);
        }
        List<GoodsConfirmData.DataBean.SupplierGroupsBean> supplierGroups = confirmData.getData().getSupplierGroups();

        showPayAmount(confirmData.getData().getTotalUnPayAmount());
        goodsAdapter.setData(supplierGroups, confirmData.getData().levelDiscountEnable);
        showPriceSummary();
        collectCoupons();
        if (confirmData.getData().levelDiscountEnable) {
            activityRef.get().binding.starLayout.setVisibility(View.VISIBLE);
            // The pattern matches a minus sign, digits, a dot, digits and one more character. In
            // "-12.50x" it highlights "-12.50x"; when the number ends the text, backtracking still
            // matches "-12.50".
            activityRef.get().binding.detailStar.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), confirmData.getData().levelDiscountDesc, "-[0-9]+\\.[0-9]+."));
        } else {
            activityRef.get().binding.starLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Without an address, only the placeholder icon and text show. Otherwise the non-null parts
     * are joined with no separators in the order province, city, area, street, address.
     */
    private void updateAddressView(boolean hasAddress) {
        if (!hasAddress) {
            tvAddress.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            ivHome.setVisibility(View.VISIBLE);
            tvHome.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            ivHome.setVisibility(View.GONE);
            tvHome.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder();
            sb.append("收货地址：");
            if (address.getProvince() != null)
                sb.append(address.getProvince());
            if (address.getCity() != null)
                sb.append(address.getCity());
            if (address.getArea() != null)
                sb.append(address.getArea());
            if (address.getStreet() != null)
                sb.append(address.getStreet());
            if (address.getAddress() != null)
                sb.append(address.getAddress());
            tvName.setText("收货人: " + address.getLinkMan() + "    " + address.getMobile());
            tvAddress.setText(sb.toString());
        }
    }

    /**
     * Completion callback for the path in placeOrder where no balance amounts are used. It tells
     * controller to reload and reports the cart change with 0. A paid order is then handed to
     * PayRequests by its odno; otherwise the success screen opens with the odid and the current
     * activity finishes.
     */
    void handleOrderCreated(CreateOrder.CreateOrderData orderData) {
        controller.dispatchReload();
        controller.dispatchCartChanged(0);
        LogUtils.error("创建订单成功---订单odno=" + orderData.getOdid());
        this.orderData = orderData;
        if (this.orderData.isNeedPay()) {
            LogUtils.error("跳转到第三方支付!");
            subscription = PayRequests.requestPay(this, orderData.getOdno(), autoSubmit, null);
        } else {
            // 订单提交成功后的跳转
            Bundle data = new Bundle();
            data.putInt("odid", this.orderData.getOdid());
            ActivityUtils.startActivity(OrderSuccessfulActivity.class, data);
            ActivityStack.getCurrentActivity().finish();
        }
    }

    /**
     * The flag is set before dismiss(), because dismiss() fires onDismiss, which would otherwise
     * redirect to the order list. This relies on payDialog and orderData having been set by
     * onOrderCreated. The balance payment then uses the verify type and value returned by the
     * password check.
     */
    public void onPayPwdVerified(PayPwdBean.PayPwdData pData) {
        payPwdVerified = true;
        payDialog.clearPassword();
        payDialog.dismiss();
        int payPwdType = pData.getPayPwdVerifyType();
        String payPwdVal = pData.getPayPwdVerifyValue();
        subscription = PayOrderHelper.payWithBalance(this, cashAmount, orderData, payPwdType, payPwdVal, ubAmount, voucherAmount, autoSubmit, false, false);
    }

    /**
     * Runs whenever the pay dialog closes. If the password was never verified, the order stays
     * unpaid, so the whole activity stack is cleared and MyOrderActivity opens with index 1.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(!payPwdVerified){
            // 用户未支付订单跳转到订单列表
            ActivityStack.finishAllActivities();
            Bundle data = new Bundle();
            data.putInt("index", 1);
            ActivityUtils.startActivity(MyOrderActivity.class, data);
        }
    }

    /**
     * When the detail panel is open, the back key triggers the detail text's click listener
     * instead of finishing the activity.
     */
    void onBackPressed() {
        if (detailExpanded) {
            activityRef.get().binding.detailText.performClick();
        } else {
            activityRef.get().finish();
        }
    }

    /**
     * Removes the pay-status listener, cancels the pending order or payment request and all
     * confirmation requests, then clears and nulls the activity reference, after which no
     * activityRef.get() call may run.
     */
    @Override
    public void onActivityDestroy() {
        controller.removePayStatusListener(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mCompositeSubscription.unsubscribe();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    /**
     * Status 0 opens the success screen with orderData's odid, so orderData must already be set;
     * -2 clears the stack and opens the order list at index 1; any other status is ignored.
     */
    @Override
    public void onStatus(int payStatus) {
        Bundle data = new Bundle();
        switch (payStatus) {
            case 0:
                // 订单提交成功后的跳转
                data.putInt("odid", orderData.getOdid());
                ActivityUtils.startActivity(OrderSuccessfulActivity.class, data);
                ActivityStack.getCurrentActivity().finish();
                break;
            case -2:
                ActivityStack.finishAllActivities();
                data.putInt("index", 1);
                ActivityUtils.startActivity(MyOrderActivity.class, data);
                break;
            default:
                break;
        }
    }

    /**
     * A new quote is requested only when the address id changes. If the current madsid is 12,
     * receiving 12 again does nothing, while 15 replaces address and calls requestDeliveryInfo.
     */
    public void onAddressChanged(AddressDatasBean data) {
        if (address == null) {
            address = data;
            requestDeliveryInfo();
        } else if (address.getMadsid() != data.getMadsid()) {
            address = data;
            requestDeliveryInfo();
        }
    }

    /**
     * Inflates the footer and header, wires the buy button, detail text and arrow image, and
     * starts the footer in its "no invoice" state.
     */
    public void setupViews() {
        addFooterView();
        addHeaderView();
        activityRef.get().binding.buyButton.setOnClickListener(this);
        activityRef.get().binding.detailText.setOnClickListener(this);
        activityRef.get().binding.imageView.setOnClickListener(this);
        showNoInvoice(true);
    }

    /**
     * Only the true case changes views; false leaves the footer as it is.
     */
    private void showNoInvoice(boolean noReceipt) {
        if (noReceipt) {
            tvFapiao1.setText("不需要");
            tvFapiao2.setVisibility(View.GONE);
            tvFapiao.setVisibility(View.GONE);
        }
    }

    /**
     * Success callback for the confirmOrder call that includes an address id; unlike
     * onConfirmResult, it binds the response without checking errcode.
     */
    void onConfirmLoaded(GoodsConfirmData confirmData) {
        hideLoading();
        this.confirmData = confirmData;
        bindConfirmData(confirmData);
    }

    /**
     * Completion callback for submitOrderWithCoupons. A paid order opens the pay-password dialog,
     * listing the voucher, cash and U-coin deductions in that order. The dialog reports to the
     * activity and to this presenter, and its dismissal goes to onDismiss. An order with nothing
     * to pay goes straight to the success screen.
     */
    void onOrderCreated(CreateOrder.CreateOrderData orderData) {
        LogUtils.error("创建订单成功---订单odno=" + orderData.getOdid());
        controller.dispatchReload();
        controller.dispatchCartChanged(0);
        this.orderData = orderData;
        if (this.orderData.isNeedPay()) {
            payDialog = new PayPasswordDialog(ActivityStack.getCurrentActivity(), this);
            payDialog.setCallback(activityRef.get());
            payDialog.setOnDismissListener(this);
            List<String> cardinfo = new ArrayList<>();
            cardinfo.add("-￥" + CommonUtils.formatDecimal(voucherAmount));
            cardinfo.add("-￥" + CommonUtils.formatDecimal(cashAmount));
            cardinfo.add("-￥" + CommonUtils.formatDecimal(ubAmount));
            payDialog.showPaymentList("订单支付确认",  cardinfo, 1);
            payDialog.show();
        } else {
            // 订单提交成功后的跳转
            Bundle data = new Bundle();
            data.putInt("odid", this.orderData.getOdid());
            ActivityUtils.startActivity(OrderSuccessfulActivity.class, data);
            ActivityStack.getCurrentActivity().finish();
        }
    }

    /**
     * The header opens address management with request code 801, passing the quote's address
     * madsid or 1 when the quote has no address. Buy leads to submitOrderChecked, and both detail
     * ids toggle the price panel.
     */
    @Override
    public void onClick(View v) {
        Bundle data;
        switch (v.getId()) {
            case R.id.head:// 收货地址
                data = new Bundle();
                if (confirmData.getData().getAddress() != null) {
                    data.putInt("madsid", confirmData.getData().getAddress().getMadsid());
                } else {
                    data.putInt("madsid", 1);
                }
                ActivityUtils.startActivityForResult(AddressManagementActivity.class, 801, data);
                break;
            case R.id.fa_con:// 发票
                openInvoiceInfo();
                break;
            case R.id.tv_base_title_right:// 消息
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.tv_buy:// 结算
                submitOrderChecked();
                break;
            case R.id.detail:
            case R.id.imageView2:
                toggleDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Both retry actions reload the order data through the activity.
     */
    void onNetworkRetry(NoNetworkView view) {
        activityRef.get().loadOrderData();
    }

    void onEmptyRetry(NoDataView view) {
        activityRef.get().loadOrderData();
    }

    /**
     * Hides the loading state, prints the stack trace and passes the error to handlerError;
     * onPayError does the same.
     */
    final void onOrderError(Throwable e) {
        hideLoading();
        e.printStackTrace();
        handlerError(e);
    }

    final void onPayError(Throwable e) {
        hideLoading();
        e.printStackTrace();
        handlerError(e);
    }

    /**
     * Like onOrderError but without printing the stack trace; used for requestDeliveryInfo.
     */
    final void onOrderFailure(Throwable throwable) {
        hideLoading();
        handlerError(throwable);
    }

    /**
     * Null means no invoice. Otherwise the invoice is recorded, the order data is reloaded, and
     * the footer shows "personal" for titleType 1 or the given title for any other type.
     */
    void setInvoice(EventTitle data) {
        invoiceInfo = data;
        if (data == null) {
            hasInvoice = false;
            tvFapiao1.setVisibility(View.VISIBLE);
            tvFapiao1.setText("不需要发票");
            tvFapiao2.setVisibility(View.GONE);
            tvFapiao.setVisibility(View.GONE);
        } else {
            hasInvoice = true;
            activityRef.get().loadOrderData();
            if (data.titleType == 1) {
                tvFapiao1.setVisibility(View.GONE);
                tvFapiao2.setVisibility(View.VISIBLE);
                tvFapiao.setVisibility(View.VISIBLE);
                tvFapiao2.setText("发票内容 - 个人");
                tvFapiao.setText("商品内容");
            } else {
                tvFapiao1.setVisibility(View.GONE);
                tvFapiao2.setVisibility(View.VISIBLE);
                tvFapiao.setVisibility(View.VISIBLE);
                tvFapiao2.setText("发票内容 - " + data.title);
                tvFapiao.setText("商品内容");
            }
        }
    }

    /**
     * Opens invoice entry with request code 200. mivcid is 0 when there is no invoice; otherwise
     * it comes from the quote, with the stored title type and title. invoiceInfo is non-null here
     * because setInvoice sets hasInvoice only for non-null data.
     */
    private void openInvoiceInfo() {
        Bundle data = new Bundle();
        if (!hasInvoice) {
            data.putInt("mivcid", 0);
        } else {
            data.putInt("mivcid", confirmData.getData().getInvoice().getMivcid());
            data.putInt("titleType", invoiceInfo.titleType);
            data.putString("detail", invoiceInfo.title);
        }
        ActivityUtils.startActivityForResult(InvoiceInfoActivity.class, 200, data);
    }

    /**
     * Fills the original total, discount, freight and coupon deduction rows. The level-discount
     * row and its background colours are set only when the discount is enabled; the else branch
     * just hides the row.
     */
    private void showPriceSummary() {
        activityRef.get().binding.popAll.setText("￥" + CommonUtils.formatDecimal((confirmData.getData().getTotalOriginalAmount())));
        activityRef.get().binding.popDel.setText("-￥" + CommonUtils.formatDecimal(confirmData.getData().getDiscountAmount()));
        activityRef.get().binding.popTra.setText("￥" + CommonUtils.formatDecimal(confirmData.getData().getTotalFreight()));
        activityRef.get().binding.popU.setText("-￥" + CommonUtils.formatDecimal(confirmData.getData().getTotalCoupon()));
        if (confirmData.getData().levelDiscountEnable) {
            activityRef.get().binding.containerStar.setVisibility(View.VISIBLE);
            activityRef.get().binding.popStar.setText("-￥" + CommonUtils.formatDecimal(confirmData.getData().levelDiscountAmount));
            activityRef.get().binding.containerOne.setBackgroundColor(Color.WHITE);
            activityRef.get().binding.containerTwo.setBackgroundColor(Color.parseColor("#11000000"));
            activityRef.get().binding.bottomRow.setBackgroundColor(Color.WHITE);
        } else {
            activityRef.get().binding.containerStar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds map from the selected coupons of every supplier group; a group with no selected
     * coupon gets no entry.
     */
    private void collectCoupons() {
        //map 是收集优惠券的结果, <gslid, mcconid>
        map.clear();
        for (int i = 0; i < confirmData.getData().getSupplierGroups().size(); i++) {
            GoodsConfirmData.DataBean.SupplierGroupsBean supplierGroup = confirmData.getData().getSupplierGroups().get(i);
            for (int j = 0; j < supplierGroup.getCoupons().size(); j++) {
                if (supplierGroup.getCoupons().get(j).isSelected()) {
                    map.put(supplierGroup.getGslid(), supplierGroup.getCoupons().get(j).getMcconid());
                }
            }
        }
    }

    /**
     * Copies the quote's address into the existing bean instead of replacing it, so later reads of
     * address see the quoted madsid.
     */
    private void fillAddress(GoodsConfirmData confirmData) {
        // 获取收货地址
        GoodsConfirmData.DataBean.AddressBean addressBean = confirmData.getData().getAddress();
        // 如果没有收获地址
        if (addressBean == null) {
            updateAddressView(false);
        } else {
            // 设置收货地址
            address.setAddress(addressBean.getAddress());
            address.setArea(addressBean.getArea());
            address.setAreaId(addressBean.getAreaId());
            address.setCity(addressBean.getCity());
            address.setCityId(addressBean.getCityId());
            address.setLinkMan(addressBean.getLinkMan());
            address.setMadsid(addressBean.getMadsid());
            address.setMebid(addressBean.getMebid());
            address.setMobile(addressBean.getMobile());
            address.setProvince(addressBean.getProvince());
            address.setProvinceId(addressBean.getProvinceId());
            address.setStatus(addressBean.getStatus());
            address.setStreet(addressBean.getStreet());
            updateAddressView(true);
        }
    }

    /**
     * Opening the panel hides starLayout and turns the arrow 180 degrees; closing it shows
     * starLayout again, hides the panel and resets the rotation.
     */
    private void toggleDetail() {
        if (detailExpanded) {
            activityRef.get().binding.starLayout.setVisibility(View.VISIBLE);
            activityRef.get().binding.detailLayout.setVisibility(View.GONE);
            activityRef.get().binding.imageView.setRotation(0);
            detailExpanded = false;
        } else {
            activityRef.get().binding.starLayout.setVisibility(View.GONE);
            activityRef.get().binding.imageView.setRotation(180);
            detailExpanded = true;
            activityRef.get().binding.detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after the pay password check succeeds. instant is turned into a string by
     * concatenation, and the created order goes to onOrderCreated.
     */
    void submitOrderWithCoupons(String goodsData, int madsid, int invoice, String coupons) {
        subscription = OrderCreator.createOrderWithAddress(this, goodsData, "" + instant, madsid, invoice, coupons, voucherAmount, cashAmount, ubAmount, null, null, this::onOrderCreated);
    }

    /**
     * Null goods becomes an empty string. The -1 branch runs when address is null or its madsid is
     * -1; it omits the address id and routes to onConfirmResult, which checks errcode. The other
     * branch sends the id and routes to onConfirmLoaded.
     */
    public void submitGoodsOrder(String goods, String coupons, int instant, String mobile) {
        if (goods == null) goods = "";
        int addressid;
        if (address != null) {
            addressid = address.getMadsid();
        } else {
            addressid = -1;
        }
        if (addressid == -1) {
            showLoading();
            this.instant = instant;
            GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
            mCompositeSubscription.add(
                    goodsApi.confirmOrder(goods, coupons, instant, null, null, mobile)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::onConfirmResult,
                                    this::onPayError
                            ));
            return;
        }
        showLoading();
        this.instant = instant;
        GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
        mCompositeSubscription.add(
                goodsApi.confirmOrder(goods, coupons, instant, null, null, addressid, mobile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onConfirmLoaded,
                                this::onOrderError
                        ));
    }

    /**
     * Errcode 200 means success and binds the quote; any other code shows the server's message and
     * closes the screen.
     */
    private void onConfirmResult(GoodsConfirmData confirmData) {
        hideLoading();
        if (confirmData.getErrcode() != 200) {
            ToastUtils.showLongToast(confirmData.getData().getErrMsg());
            activityRef.get().finish();
        } else {
            this.confirmData = confirmData;
            bindConfirmData(this.confirmData);
        }
    }

    /**
     * For 12.5 the text is "实付￥:12.50", with ￥ at index 2. For exactly zero it is "实付:￥0.0", with
     * ￥ at index 3. A minus sign is stripped, so -8 shows as 8.00. The ￥ and the span from the dot
     * to the end are drawn at 12sp, leaving the integer part at the view's own size.
     */
    private void showPayAmount(double payAmount) {
        String amountStr;
        if (payAmount == 0)
            amountStr = "实付:￥0.0";
        else
            amountStr = "实付￥:" + priceFormat.format(payAmount);
        if (amountStr.contains("-"))
            amountStr = amountStr.replace("-", "");
        SpannableStringBuilder sb = new SpannableStringBuilder(amountStr);
        sb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), amountStr.indexOf("￥"), amountStr.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), amountStr.indexOf("."), amountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityRef.get().binding.allPrice.setText(sb);
    }

    /**
     * Asks for a new quote for the current address, using the current coupon selection and goods
     * list, with the value from CommonUtils.getToken() as the last argument; the result goes to
     * onConfirmResponse.
     */
    private void requestDeliveryInfo() {
        showLoading();
        int addressid = address.getMadsid();
        String coupons = encodeCoupons();
        GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
        mCompositeSubscription.add(
                goodsApi.confirmOrder(coupons, encodeGoodsList(), instant, null, null,
                        address.getMadsid(), CommonUtils.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onConfirmResponse,
                                this::onOrderFailure
                        ));
    }

    /**
     * Joins map entries as gslid-mcconid pairs and drops the trailing comma, so {3→41, 7→52}
     * becomes "3-41,7-52" in HashMap iteration order. Returns null when map is empty.
     */
    private String encodeCoupons() {
        String coupons = null;
        if (map != null && map.size() != 0) {
            StringBuilder sbCoupon = new StringBuilder();
            Set<Integer> keys = map.keySet();
            for (Integer key : keys) {
                Integer value = map.get(key);
                sbCoupon.append(key).append("-").append(value).append(",");
            }
            String trim = sbCoupon.toString();
            coupons = trim.substring(0, trim.length() - 1);
        }
        return coupons;
    }

    /**
     * Encodes each non-gift item as godmoid-num, so items 101×2 and 205×1 give "101-2,205-1". At
     * least one non-gift item is required; with none, substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    @NonNull
    private String encodeGoodsList() {
        StringBuilder goods = new StringBuilder();
        final List<GoodsConfirmData.DataBean.SupplierGroupsBean> suppliers = confirmData.getData().getSupplierGroups();
        List<GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean> datas;
        for (int i = 0; i < suppliers.size(); i++) {
            datas = suppliers.get(i).getGoodsDatas();
            for (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean item : datas) {
                // 赠品不计入
                if (item.getGift() == 1) continue;
                int godmoid;
                int id = item.getGodmoid();
                int num = item.getNum();
                godmoid = id;
                goods.append(godmoid).append("-").append(num).append(",");
            }
        }
        String s = goods.toString();
        s = s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * Same handling as onConfirmResult; used for quotes requested after an address change.
     */
    final void onConfirmResponse(GoodsConfirmData data) {
        // 隐藏dialog
        hideLoading();
        // 响应错误
        if (data.getErrcode() != 200) {
            // 错误提示
            ToastUtils.showLongToast(data.getData().getErrMsg());
            activityRef.get().finish();
        } else {
            confirmData = data;
            bindConfirmData(confirmData);
        }
    }

    /**
     * Builds the order from the fresh quote passed in rather than from the stored confirmData. The
     * goods encoding matches encodeGoodsList, and the invoice id is taken from this response.
     */
    final void placeOrder(GoodsConfirmData data) {
        StringBuilder goods = new StringBuilder();
        final List<GoodsConfirmData.DataBean.SupplierGroupsBean> suppliers = data.getData().getSupplierGroups();
        List<GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean> datas;
        for (int i = 0; i < suppliers.size(); i++) {
            datas = suppliers.get(i).getGoodsDatas();
            for (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean item : datas) {
                // 赠品不计入
                if (item.getGift() == 1) continue;
                int godmoid;
                int id = item.getGodmoid();
                int num = item.getNum();
                godmoid = id;
                goods.append(godmoid).append("-").append(num).append(",");
            }
        }
        String goodsText = goods.toString();
        String goodsData = goodsText.substring(0, goodsText.length() - 1);
        int addressid = address.getMadsid();
        int invoice = hasInvoice ? data.getData().getInvoice().getMivcid() : 0;
        StringBuilder couponBuilder = new StringBuilder();

        // 每个供应商一项: {"gslid":..,"mcconid":..,"remark":".."}
        couponBuilder.append("[");
        for(Map.Entry<Integer, CouponItem> entry : goodsAdapter.mBeen.entrySet()){
            Integer key = entry.getKey();
            CouponItem value = entry.getValue();
            couponBuilder.append("{");
            couponBuilder.append("\"gslid\"").append(":").append(entry.getValue().getGslid()).append(",");
            couponBuilder.append("\"mcconid\"").append(":");
            if(entry.getValue().getId()>-1)
                couponBuilder.append(entry.getValue().getId());
            else
                couponBuilder.append("\"\"");
            couponBuilder.append(",");
            couponBuilder.append("\"remark\"").append(":");
            if(entry.getValue().getMessage() != null)
                couponBuilder.append("\"").append(entry.getValue().getMessage().replace("\\", "\\\\").replace("\"", "\\\"")).append("\"");
            else
                couponBuilder.append("\"\"");
            couponBuilder.append("}");
            couponBuilder.append(",");
        }
        // Drops the comma after the last object; with no entries the last character is "[", so the
        // result is "[]".
        if (couponBuilder.charAt(couponBuilder.length() - 1) == ',') {
            couponBuilder.deleteCharAt(couponBuilder.length() - 1);
        }
        couponBuilder.append("]");

        String coupons = couponBuilder.toString();
        checkNetwork();
        showLoading();
        // When no balance amounts are used, the order is created directly and handled by
        // handleOrderCreated. Otherwise the pay password is checked first, and then
        // submitOrderWithCoupons creates the order and hands it to onOrderCreated.
        if (cashAmount == 0 && voucherAmount == 0 && ubAmount == 0) {
            LogUtils.error("跳转到第三方支付!");
            subscription = OrderCreator.createOrderWithAddress(this, goodsData, instant + "", addressid, invoice, coupons, voucherAmount, cashAmount, ubAmount, null, null, this::handleOrderCreated);
        } else {
            subscription = PayPasswordChecker.checkPayPassword(this, () -> submitOrderWithCoupons(goodsData, addressid, invoice, coupons));
        }
    }

    /**
     * Each amount must lie between 0 and the balance in the quote. With 50 cash available, 60
     * shows the cash error and stops, and only the first failing check is reported. A valid
     * request asks for a new quote with the address and invoice id and passes it to placeOrder, so
     * the order is built from current server figures.
     */
    private void submitOrderChecked() {
        if (cashAmount > confirmData.getData().getCash() || cashAmount < 0) {
            ToastUtils.showLongToast("可提现输入错误");
            return;
        }
        if (voucherAmount > confirmData.getData().getVoucher() || voucherAmount < 0) {
            ToastUtils.showLongToast("代金券价格输入错误");
            return;
        }
        if (ubAmount > confirmData.getData().getUb() || ubAmount < 0) {
            ToastUtils.showLongToast("U币输入错误");
            return;
        }
        String coupons = encodeCoupons();
        String goods = encodeGoodsList();
        int addressid = address.getMadsid();
        int invoiceid = 0;
        if (hasInvoice) invoiceid = confirmData.getData().getInvoice().getMivcid();
        String mobile = CommonUtils.getToken();
        showLoading();

        GoodsApi goodsApi = ApiClient.create(GoodsApi.class);
        mCompositeSubscription.add(
                goodsApi.confirmOrder(coupons, goods, instant, null, null,
                        addressid, invoiceid, mobile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::placeOrder,
                                this::onOrderError
                        ));
    }
}
