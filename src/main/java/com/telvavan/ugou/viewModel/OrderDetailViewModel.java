/*
 * Drives an order detail screen: it fetches one order, fills an adapter with its goods, and
 * switches the header text, icons and footer buttons on the order's exchange status, status and
 * review status. confirmReceipt requests the detail on an io thread and hands it on the main
 * thread to onOrderDetailLoaded, which stores it in orderDetail and calls bindOrderStatus. Footer
 * clicks go through onActionClick, which needs that stored detail. Confirming receipt runs through
 * the pay password dialog, onPayPwdSuccess, payWithPwd and onConfirmReceiptSuccess. Group-buy
 * orders also get a countdown and a share action, and onActivityDestroy stops the tracked request
 * and the timer.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityOrderDetailBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.MyOrderDetail;
import com.telvavan.ugou.model.OrderConfirmBean;
import com.telvavan.ugou.model.OrderDetailBean;
import com.telvavan.ugou.model.OrderGoodData;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.adapter.OrderDetailAdapter;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.order.activity.ContinuePayActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.order.dialog.OrderPromptDialog;
import com.telvavan.ugou.ui.order.listener.GoodsCommentsClickListener;
import com.telvavan.ugou.ui.order.listener.ReorderClickListener;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DateUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单详情ViewModel
 */
public class OrderDetailViewModel extends ListViewModel<BaseEntity> implements PayPasswordDialog.PayResultCallback {
    /**
     * Host for the share panel; shareGroup does nothing while this is null, so a caller must
     * assign it before the invite buttons can open sharing.
     */
    public Activity activity;

    /**
     * Holds the last loaded order; it stays null until onOrderDetailLoaded runs, and
     * onActionClick, onPayPwdSuccess and shareGroup all dereference it.
     */
    public ObservableField<MyOrderDetail> orderDetail = new ObservableField<>();
    /**
     * Built during field initialization with this view model passed in, so the adapter exists
     * before the constructor body runs.
     */
    public OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(this);
    private ActivityOrderDetailBinding binding;
    private OrderApi orderApi;
    /**
     * Only the latest detail or confirm-receipt request is kept here, for onActivityDestroy to
     * unsubscribe.
     */
    private Subscription subscription;
    /**
     * Written by confirmReceipt; the receipt flow reads the order id from orderDetail instead.
     */
    private int odid;
    /**
     * Set to true only when a pending-payment order already has part of its amount paid; it is
     * never reset here.
     */
    public ObservableBoolean payRequired = new ObservableBoolean();

    /**
     * Copied from groupDiscountEnable on each load, then pushed to the adapter and passed to
     * ContinuePayActivity.
     */
    private boolean isPinTuan;
    /**
     * Created anew each time a group-in-progress order is bound; onActivityDestroy cancels
     * whichever instance the field holds at that point.
     */
    private CountDownTimer countDownTimer;

    /**
     * Kept so onPayPwdSuccess can clear and close the same dialog that showConfirmReceiptDialog
     * opened.
     */
    private PayPasswordDialog payDialog;

    public OrderDetailViewModel(ActivityBaseViewBinding baseBinding,ActivityOrderDetailBinding binding) {
        super(baseBinding);
        // The Retrofit service is created once per view model and shared by the detail, cancel and
        // confirm-receipt calls.
        orderApi = ApiClient.create(OrderApi.class);
        this.binding = binding;
    }

    /**
     * The RxJava callbacks are held as fields, so every subscribe reuses the same instances, and
     * each one routes into a private or final handler below.
     */
    Action1<OrderDetailBean> orderDetailAction = bean -> onOrderDetailLoaded(bean);

    Action1<OrderConfirmBean> confirmReceiptAction = bean -> onConfirmReceiptSuccess(bean);

    Action1<Throwable> confirmReceiptErrorAction = e -> onConfirmReceiptError(e);

    /**
     * Failures only hide the spinner and log the message; the user sees no toast for a failed
     * receipt confirmation.
     */
    final void onConfirmReceiptError(Throwable e) {
        hideLoading();
        LogUtils.error("订单确定收货---出错了:" + e.getMessage());
    }

    /**
     * Final step of the receipt flow: it opens the success screen flagged as a goods confirmation,
     * using the odid the server echoes back, and tells the current BaseActivity's controller that
     * the orders changed.
     */
    private void onConfirmReceiptSuccess(OrderConfirmBean bean) {
        hideLoading();
        LogUtils.error("订单确定收货---------");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isConfirmGoods", true);
        bundle.putInt("odid", bean.getData().getOdid());
        ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
        ((BaseActivity) ActivityStack.getCurrentActivity()).controller.dispatchOrdersChanged();
        //finish current activity
        Activity currentActivity = ActivityStack.getCurrentActivity();
        // The success screen is launched first, so the detail screen is finished only when the
        // stack still reports an OrderDetailActivity as current.
        if (currentActivity instanceof OrderDetailActivity) {
            currentActivity.finish();
        }
    }

    Action1<Throwable> cancelOrderErrorAction = e -> onCancelOrderError(e);

    Action1<Throwable> orderDetailErrorAction = e -> onOrderDetailError(e);

    /**
     * Like the other error handlers, this one only hides loading and logs the message.
     */
    final void onCancelOrderError(Throwable e) {
        hideLoading();
        LogUtils.error("取消订单---出错了:" + e.getMessage());
    }

    final void onOrderDetailError(Throwable e) {
        hideLoading();
        LogUtils.error("获取订单详情---出错了:" + e.getMessage());
    }

    Action1<BaseModel> cancelOrderAction = bean -> onCancelOrderSuccess(bean);


    /**
     * Loads the goods list into the adapter before binding the header and footer. The adapter also
     * gets the orderStatus extra from the current activity's intent, which is -1 when the extra is
     * absent.
     */
    private void onOrderDetailLoaded(OrderDetailBean bean) {
        hideLoading();
        MyOrderDetail myOrderData = bean.getData().getMyOrderData();
        isPinTuan = bean.getData().getMyOrderData().groupDiscountEnable;
        orderDetail.set(myOrderData);
        List<OrderGoodData> orderGoodDatas = myOrderData.getMyOrderShipData().getOrderGoodDatas();
        orderDetailAdapter.isPinTuan = isPinTuan;
        orderDetailAdapter.replaceData(orderGoodDatas);
        orderDetailAdapter.setStatus(myOrderData);
        orderDetailAdapter.setOrderStatus(ActivityStack.getCurrentActivity().getIntent().getIntExtra("orderStatus",-1));
        bindOrderStatus(myOrderData);
    }

    /**
     * The server reports success through the string code "200". Any other code, including a
     * missing one, shows the failure toast, because equals is called on the literal.
     */
    final void onCancelOrderSuccess(BaseModel bean) {
        hideLoading();
        if ("200".equals(bean.getErrcode())) {
            ToastUtils.showShortToast("取消订单成功");
        } else {
            ToastUtils.showShortToast("取消订单失败！");
        }
    }

    /**
     * Both group-buy views are hidden first so that only status 15 shows them again. Only
     * exchangeStatus 0 changes anything further, and a status outside the listed cases leaves the
     * footer as the layout defines it.
     */
    private void bindOrderStatus(MyOrderDetail myOrderDetail) {
        int status = myOrderDetail.getStatus();//订单状态
        int judgeStatus = myOrderDetail.getJudgeStatus();//评论状态
        int exchangeStatus = myOrderDetail.getExchangeStatus();//交易状态
        // 倒计时
        LogUtils.error("downTime--------=" + myOrderDetail.getDownTime());
        long timeIntervalStamp = myOrderDetail.getTimeIntervalStamp();
        LogUtils.error("timeIntervalStamp--------=" + timeIntervalStamp);
        int odid = myOrderDetail.getOdid();
        binding.orderDetailFooterPintuan.setVisibility(View.GONE);
        binding.llPintuan.setVisibility(View.GONE);
        switch (exchangeStatus) {
            case 0:
                switch (status) {
                    case 1:// 待付款
                        // A pending order with nothing paid gets "立即付款". A nonzero paid total
                        // means a partial payment, so payRequired turns on and the button reads
                        // "继续付款". Either way, tapping it goes to ContinuePayActivity through
                        // onActionClick.
                        if (myOrderDetail.getAlPayTotal() == 0) {//待付款
                            setActionButtons(View.GONE, View.VISIBLE, View.VISIBLE, "立即付款");
                        } else {// 已付款
                            payRequired.set(true);
                            myOrderDetail.getPayTotal();
                            setActionButtons(View.GONE, View.VISIBLE, View.VISIBLE, "继续付款");
                        }
                        binding.freightLayout.setVisibility(View.GONE);
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_pending_payment);
                        binding.orderDetailTimeTxt1.setText("等待您付款，");
                        // formatDuration turns the server's remaining interval into the text shown
                        // before the auto-close notice.
                        binding.orderDetailTimeTxt2.setText("剩" + TimeUtils.formatDuration(timeIntervalStamp) + "订单将自动关闭。");
                        break;
                    case 2:// 待发货
                        // Awaiting shipment has no user action, so the whole footer is hidden
                        // rather than single buttons.
                        binding.orderDetailFooterLayout.setVisibility(View.GONE);
                        binding.freightLayout.setVisibility(View.GONE);
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_pending_delivery);
                        binding.orderDetailTimeTxt1.setText("买家已付款，");
                        binding.orderDetailTimeTxt2.setText("等待卖家发货。");
                        break;
                    case 3:// 已发货
                        // The third button reads "确认收货"; onActionClick sends status 3 to the pay
                        // password dialog instead of the payment screen.
                        setActionButtons(View.VISIBLE, View.GONE, View.VISIBLE, "确认收货");
                        binding.freightLayout.setVisibility(View.VISIBLE);
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_ing);
                        binding.orderDetailTimeTxt1.setText("卖家已发货");
                        binding.orderDetailTimeTxt1.setTextColor(UiUtils.getColor(R.color.textPrimary));
                        binding.orderDetailTimeTxt2.setTextColor(UiUtils.getColor(R.color.textPrimary));
                        binding.orderDetailTimeTxt2.setText("剩" + TimeUtils.formatDuration(timeIntervalStamp) + "订单将自动确认收货。");
                        binding.freightInfoText.setText(myOrderDetail.getFreightInfo());
                        binding.freightTimeText.setText(myOrderDetail.getFreightTime());
                        break;
                    case 4:// 已签收
                        // The empty label leaves the third button's text untouched, which is
                        // harmless because that button is hidden.
                        setActionButtons(View.VISIBLE, View.GONE, View.GONE, "");
                        binding.freightLayout.setVisibility(View.VISIBLE);
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_dealfinished);
                        binding.orderDetailTimeTxt1.setText("订单已签收");
                        binding.orderDetailTimeTxt2.setText("剩" + TimeUtils.formatDuration(timeIntervalStamp) + "交易将自动确认完成。");
                        binding.orderDetailTimeTxt3.setVisibility(View.GONE);
                        binding.freightInfoText.setText(myOrderDetail.getFreightInfo());
                        binding.freightTimeText.setText(myOrderDetail.getFreightTime());
                        break;
                    case 5:// 已完成
                        // Unreviewed orders (0) also show the second button, relabelled "购物评分" and
                        // wired to the comments listener with this odid. Reviewed orders (1) hide
                        // it. Any other value skips both branches and leaves the header text and
                        // buttons unset.
                        switch (judgeStatus) {//1=已评论 0=未评论
                            case 0:
                                showFinishedStatus(myOrderDetail);
                                setActionButtons(View.VISIBLE, View.VISIBLE, View.VISIBLE, "再来一单");
                                binding.secondActionButton.setText("购物评分");
                                binding.secondActionButton.setOnClickListener(new GoodsCommentsClickListener(odid));
                                break;
                            case 1:
                                showFinishedStatus(myOrderDetail);
                                setActionButtons(View.VISIBLE, View.GONE, View.VISIBLE, "再来一单");
                                break;
                        }
                        // Set after the inner switch, so the reorder listener is attached whatever
                        // the review status.
                        binding.thirdActionButton.setOnClickListener(new ReorderClickListener());
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_dealfinished);
                        break;
                    case 14:// 订单关闭
                        binding.llPintuan.setVisibility(View.GONE);
                        // A closed group-buy order shows the server's groupRemark under the closed
                        // title with no buttons. A normal closed order shows only the single
                        // closed line and offers a reorder.
                        if (myOrderDetail.groupDiscountEnable) {
                            binding.orderDetailTimeTxt1.setVisibility(View.VISIBLE);
                            binding.orderDetailTimeTxt2.setVisibility(View.VISIBLE);
                            binding.orderDetailTimeTxt3.setVisibility(View.GONE);
                            binding.orderDetailTimeTxt1.setText("订单关闭");
                            binding.orderDetailTimeTxt2.setText(myOrderDetail.groupRemark);
                            setActionButtons(View.GONE, View.GONE, View.GONE, "");
                        } else {
                            binding.orderDetailTimeTxt3.setText("订单关闭");
                            binding.orderDetailTimeTxt1.setVisibility(View.GONE);
                            binding.orderDetailTimeTxt2.setVisibility(View.GONE);
                            binding.orderDetailTimeTxt3.setVisibility(View.VISIBLE);
                            setActionButtons(View.GONE, View.GONE, View.VISIBLE, "再来一单");
                            binding.thirdActionButton.setOnClickListener(new ReorderClickListener());
                        }
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_ing);
                        break;
                    // Group-buy in progress. All three action buttons are hidden and the group
                    // footer and panel take their place.
                    case 15:
                        binding.orderDetailTimeImg.setImageResource(R.mipmap.orderdetail_icon_ing);
                        binding.llPintuan.setVisibility(View.VISIBLE);
                        binding.secondActionButton.setVisibility(View.GONE);
                        binding.thirdActionButton.setVisibility(View.GONE);
                        binding.firstActionButton.setVisibility(View.GONE);
                        binding.orderDetailFooterPintuan.setVisibility(View.VISIBLE);
                        binding.orderDetailTimeTxt1.setText("拼团进行中");
                        binding.orderDetailTimeTxt2.setText(myOrderDetail.groupRemark);
                        // The open slots are groupSize minus the current member count. For
                        // example, size 5 with 3 members gives "剩余2个名额", and each digit matched by
                        // the \d pattern is drawn in the given color.
                        SpannableString groupMsg = HighlightUtils.highlightColor(Color.parseColor("#ea5504"), "剩余" + (myOrderDetail.group.groupSize - myOrderDetail.group.groupMembers.size()) + "个名额", "\\d");
                        binding.tvGroupMsg.setText(groupMsg);
                        // Counts down from the server's remainingTime in one-second ticks.
                        // onFinish writes zeros explicitly, since the final tick may arrive before
                        // the time reaches zero.
                        countDownTimer = new CountDownTimer(myOrderDetail.group.remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                binding.tvTime.setText(DateUtils.formatCountdown(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                binding.tvTime.setText("00:00:00");
                            }
                        };
                        countDownTimer.start();
                        showGroupMembers(myOrderDetail);
                        // The invite text and the group footer both open the same share panel.
                        binding.tvInviteFriend.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                shareGroup();
                            }
                        });
                        binding.orderDetailFooterPintuan.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                shareGroup();
                            }
                        });
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters map in order to the first, second and third footer buttons. An empty or null
     * label leaves the third button's previous text in place.
     */
    public void setActionButtons(int btnContactSeller, int btnCancel, int btnConfirm, String confirmText) {
        binding.firstActionButton.setVisibility(btnContactSeller);
        binding.secondActionButton.setVisibility(btnCancel);
        binding.thirdActionButton.setVisibility(btnConfirm);
        if (!TextUtils.isEmpty(confirmText)) {
            binding.thirdActionButton.setText(confirmText);
        }
    }



    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {

    }

    /**
     * Called with the verified password data. The dialog is cleared and closed before the confirm
     * request starts, and the order id comes from the loaded detail.
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        int payPwdVerifyType = data.getPayPwdVerifyType();
        String payPwdVerifyValue = data.getPayPwdVerifyValue();
        payDialog.clearPassword();
        payDialog.dismiss();
        payWithPwd(orderDetail.get().getOdid(),payPwdVerifyType,payPwdVerifyValue,CommonUtils.getToken());
    }

    /**
     * 已完成
     */
    public void showFinishedStatus(MyOrderDetail myOrderDetail) {
        binding.freightLayout.setVisibility(View.VISIBLE);
        binding.orderDetailTimeImg.setImageResource(R.mipmap.order_icon_time_black);
        binding.orderDetailTimeTxt1.setText("交易完成");
        binding.orderDetailTimeTxt2.setText("感谢您对好必购的支持。");
        binding.orderDetailTimeTxt3.setVisibility(View.GONE);
        binding.freightInfoText.setText(myOrderDetail.getFreightInfo());
        binding.freightTimeText.setText(myOrderDetail.getFreightTime());
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onActionClick(View view) {
        // This needs a loaded detail; before onOrderDetailLoaded runs, orderDetail.get() is null.
        MyOrderDetail myOrderDetail = orderDetail.get();
        int odid = myOrderDetail.getOdid();
        switch (view.getId()) {
            // The footer logistics button and the cart layout fall through to the same logistics
            // screen, keyed by odid.
            case R.id.order_detail_footer_logistics:// 查看物流
            case R.id.order_detail_cart_layout:// 跳转物流界面
                LogUtils.error("查看物流");
                ToastUtils.showShortToast("查看物流");
                Bundle bundle = new Bundle();
                bundle.putInt("odid", odid);
                ActivityUtils.startActivity(CheckLogisticsActivity.class, bundle);
                break;
            case R.id.order_detail_footer_cancel_order:// 取消订单
                LogUtils.error("取消订单");
                // The cancel request runs asynchronously. The current activity is finished right
                // away, and the orders-changed event goes to whatever activity the stack reports
                // as current afterwards.
                cancelOrder(odid, CommonUtils.getToken());
                ActivityStack.getCurrentActivity().finish();
                ((BaseActivity) ActivityStack.getCurrentActivity()).controller.dispatchOrdersChanged();
                break;
            case R.id.order_detail_footer_payment:// 继续支付,确认收货
                // The shared payment button acts by status: 1 opens continued payment with the
                // group-buy flag, 3 starts receipt confirmation, and any other status does
                // nothing.
                switch (myOrderDetail.getStatus()) {
                    case 1:
                        Bundle continuePayBundle = new Bundle();
                        continuePayBundle.putInt("odid", odid);
                        continuePayBundle.putBoolean("isPinTuan", isPinTuan);
                        ActivityUtils.startActivity(ContinuePayActivity.class, continuePayBundle);
                        break;
                    case 3:
                        LogUtils.error("确认收货的点击事件");
                        showConfirmReceiptDialog();// 显示确认收货的Dialog
                        break;
                }
                break;
        }
    }

    /**
     * 显示提示对话框
     *
     * @param view
     */
    public void showPromptDialog(View view) {
        // The prompt dialog is built on the stack's current activity, not on the activity field.
        new OrderPromptDialog(ActivityStack.getCurrentActivity()).show();
    }

    /**
     * 显示确认收货的Dialog
     */
    public void showConfirmReceiptDialog() {
        // The dialog gets this view model both in its constructor and through setCallback, so the
        // pay password result arrives at onPayPwdSuccess.
        Activity activity = ActivityStack.getCurrentActivity();
        payDialog = new PayPasswordDialog(activity,this);
        payDialog.showMessage("确认收货");
        payDialog.setCallback(this);
        payDialog.show();
    }

    /**
     * Limits the share panel to the two WeChat targets of the Umeng share library.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };

    /**
     * 分享链接
     */
    public void shareGroup() {

        // Every group value below is read from orderDetail, so this must only run for a loaded
        // order that has a group. The title combines the formatted group price and the goods name,
        // and the link appends the groupId to ApiClient.shareUrl.
        if (activity != null) {
            new ShareAction(activity).setDisplayList(displaylist)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // A successful share logs the platform and shows a long toast; an
                            // error or cancel is only logged.
                            LogUtils.debug("skonResult,,,platplatform" + platform);
                            ToastUtils.showLongToast("分享成功啦");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {

                            if (t != null) {
                                LogUtils.debug("throw:" + t.getMessage());
                            } else {
                                LogUtils.debug("onErrorPlatform" + platform);
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            LogUtils.debug("onErrorPlatform" + platform);
                        }
                    })
                    .withText(orderDetail.get().group.desc)
                    .withTitle("我" + CommonUtils.formatDecimal(orderDetail.get().group.groupPrice) + "元拼了" + orderDetail.get().group.godsName)
                    .withTargetUrl(ApiClient.shareUrl + "wx_ugo/page/pintuan/pintuaning.html?group_id=" + orderDetail.get().group.groupId)
                    .withMedia(new UMImage(activity, orderDetail.get().group.imgUrl))
                    .open();
        }
    }

    /**
     * 获取订单详情
     *
     * @param odid
     * @param token
     */
    public void confirmReceipt(int odid, String token) {
        // Despite its name, this method loads the order detail, and its response drives the whole
        // screen through onOrderDetailLoaded.
        this.odid = odid;
        checkNetwork();
        showLoading();
        // Each detail or receipt request replaces subscription, so onActivityDestroy unsubscribes
        // only the most recent one. The cancel request is not tracked, so it outlives the screen.
        subscription = orderApi.getOrderDetail(odid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderDetailAction, orderDetailErrorAction);
    }

    /**
     * Activity销毁
     */
    @Override
    public void onActivityDestroy() {
        // Both checks are needed because a screen may close before any request was made or before
        // a group countdown was created.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 取消订单
     *
     * @param odid
     * @param token
     */
    public void cancelOrder(int odid, String token) {
        // The subscription is not stored, so this request keeps running after the screen closes
        // and its callbacks still fire.
        checkNetwork();
        showLoading();
        orderApi.cancelOrder(odid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelOrderAction, cancelOrderErrorAction);    // 网络请求

    }

    /**
     * 确定收货
     * @param odid
     * @param payPwdVerifyType
     * @param payPwdVerifyValue
     * @param token
     */
    public void payWithPwd(int odid,int payPwdVerifyType, String payPwdVerifyValue,String token) {
        // Sends the verified password type and value with the order id; the result goes to
        // onConfirmReceiptSuccess or onConfirmReceiptError.
        checkNetwork();
        showLoading();
        subscription = orderApi.confirmTakeDelivery(odid, payPwdVerifyType, payPwdVerifyValue, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmReceiptAction, confirmReceiptErrorAction);
    }

    /**
     * 显示拼团成员
     *
     * @param myOrderDetail
     */
    public void showGroupMembers(MyOrderDetail myOrderDetail) {
        // Group sizes 2 to 5 reveal that many avatar slots. Any other size, including 0, 1 or more
        // than 6, reveals all six. Slots are only ever made visible here, never hidden.
        switch (myOrderDetail.group.groupSize) {
            case 2:
                binding.rl1.setVisibility(View.VISIBLE);
                binding.rl2.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.rl1.setVisibility(View.VISIBLE);
                binding.rl2.setVisibility(View.VISIBLE);
                binding.rl3.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.rl1.setVisibility(View.VISIBLE);
                binding.rl2.setVisibility(View.VISIBLE);
                binding.rl3.setVisibility(View.VISIBLE);
                binding.rl4.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.rl1.setVisibility(View.VISIBLE);
                binding.rl2.setVisibility(View.VISIBLE);
                binding.rl3.setVisibility(View.VISIBLE);
                binding.rl4.setVisibility(View.VISIBLE);
                binding.rl5.setVisibility(View.VISIBLE);
                break;
            default:
                binding.rl1.setVisibility(View.VISIBLE);
                binding.rl2.setVisibility(View.VISIBLE);
                binding.rl3.setVisibility(View.VISIBLE);
                binding.rl4.setVisibility(View.VISIBLE);
                binding.rl5.setVisibility(View.VISIBLE);
                binding.rl6.setVisibility(View.VISIBLE);
                break;
        }

        // Fills at most six slots in member order. Each slot's badge is shown when that member's
        // is_head is 1, and a failed avatar load falls back to the same placeholder.
        for (int i = 0; i < 6 && i < myOrderDetail.group.groupMembers.size(); i++) {
            MyOrderDetail.Group.GroupMembers groupMember = myOrderDetail.group.groupMembers.get(i);
            switch (i) {
                case 0:
                    if (myOrderDetail.group.groupMembers.get(i).is_head == 1) {
                        binding.tvIsTuanzhang1.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext())
                            .load(groupMember.mebPic)
                            .error(R.drawable.stations04)
                            .into(binding.iv1);
                    break;
                case 1:
                    if (myOrderDetail.group.groupMembers.get(i).is_head == 1) {
                        binding.tvIsTuanzhang2.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext())
                            .load(groupMember.mebPic)
                            .error(R.drawable.stations04)
                            .into(binding.iv2);
                    break;
                case 2:
                    if (myOrderDetail.group.groupMembers.get(i).is_head == 1) {
                        binding.tvIsTuanzhang3.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext())
                            .load(groupMember.mebPic)
                            .error(R.drawable.stations04)
                            .into(binding.iv3);
                    break;
                case 3:
                    if (myOrderDetail.group.groupMembers.get(i).is_head == 1) {
                        binding.tvIsTuanzhang4.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext())
                            .load(groupMember.mebPic)
                            .error(R.drawable.stations04)
                            .into(binding.iv4);
                    break;
                case 4:
                    if (myOrderDetail.group.groupMembers.get(i).is_head == 1) {
                        binding.tvIsTuanzhang5.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext())
                            .load(groupMember.mebPic)
                            .error(R.drawable.stations04)
                            .into(binding.iv5);
                    break;
                case 5:
                    if (myOrderDetail.group.groupMembers.get(i).is_head == 1) {
                        binding.tvIsTuanzhang6.setVisibility(View.VISIBLE);
                    }
                    // With more than six members, the sixth slot shows the "more" image instead of
                    // that member's avatar. For example, 8 members give five avatars plus the more
                    // image.
                    if (myOrderDetail.group.groupMembers.size() > 6) {
                        binding.iv6.setImageResource(R.mipmap.img_portrait_more);
                    } else {
                        Glide.with(UiUtils.getContext())
                                .load(groupMember.mebPic)
                                .error(R.drawable.stations04)
                                .into(binding.iv6);
                    }
                    break;
            }
        }
    }
}
