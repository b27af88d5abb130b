/*
 * Drives the home screen: it keeps the cart count badge in ActivityMainBinding in step with the
 * server, loads a promotion and shows it as a plain dialog or as a phone quick-login dialog, and
 * pulls new messages into the local store. Each request is an RxJava call run on the io scheduler
 * and delivered on the main thread. Its subscription is added to the inherited
 * mCompositeSubscription, which onActivityDestroy unsubscribes. A successful quick login stores
 * the token, opens the ad's target and starts the message sync. The sync fetches the server's
 * newest unread id, compares it with the local maximum, then pages messages until hasMore is
 * false.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.telvavan.ugou.component.rongCloud.RongTokenManager;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnCountChangedListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityMainBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.AdvertisementBean;
import com.telvavan.ugou.model.CartNumData;
import com.telvavan.ugou.model.GoodsCategory;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CartApi;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.home.dialog.AdvertisementDialog;
import com.telvavan.ugou.ui.home.dialog.PhoneLoginDialog;
import com.telvavan.ugou.ui.view.BadgeView;
import com.telvavan.ugou.utils.CountdownTimer;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as the controller's cart-count listener in the constructor and removed in
 * onActivityDestroy; outside cart changes reach refreshCartNum through onCountChanged.
 */
public class HomeViewModel3 extends LoadingViewModel implements OnCountChangedListener {
    public ObservableField<GoodsCategory> category = new ObservableField<>();
    private BadgeView badgeView;
    private ActivityMainBinding binding;
    /**
     * A LoginApi client that carries both the SMS code request and the quick login;
     * loadAdvertisement declares its own local HomeApi with the same name.
     */
    private LoginApi homeApi;
    MessageApi messageApi;
    /**
     * Set only by showAdvertisement when the ad's styleType is 2. The send-code and login methods
     * and their result and error handlers all call it, so they depend on that dialog having been
     * created first.
     */
    private PhoneLoginDialog loadingDialog;

    public HomeViewModel3(ActivityBaseViewBinding headerBinding, ActivityMainBinding binding) {
        super(headerBinding);
        badgeView = new BadgeView(ActivityStack.getCurrentActivity());
        homeApi = ApiClient.create(LoginApi.class);
        messageApi = ApiClient.create(MessageApi.class);
        this.binding = binding;
        controller.addCartChangedListener(this);
    }

    /**
     * Both spinners are hidden first, whatever the outcome; on errcode "200" the dialog's button
     * starts its colour countdown.
     */
    private void handleSendCodeResult(Button card, UserLoginBean response) {
        hideLoading();
        loadingDialog.hideLoading();
        String errcode = response.getErrcode();
        final UserLoginBean.UserLoginData data = response.getData();
        if ("200".equals(errcode)) {
            CountdownTimer.startColorCountdown(controller, card);
        } else {
            int failType = data.getFailType();
            String msg = data.getErrMsg();
            // failType codes are mapped only when the server's message is empty; otherwise that
            // message is shown. An unknown failType shows no toast at all.
            if (TextUtils.isEmpty(msg)) {
                switch (failType) {
                    case -5:
                        ToastUtils.showLongToast("手机号码格式不正确");
                        break;
                    case -2:
                        ToastUtils.showLongToast("手机号码未注册");
                        break;
                    case -4:
                        ToastUtils.showLongToast("发送次数超过限制");
                        break;
                    case -3:
                        ToastUtils.showLongToast("发送频率太快");
                        break;
                }
            } else {
                ToastUtils.showShortToast(msg);
            }
        }
    }

    /**
     * On failure a non-empty server message wins. Otherwise failType -2, -3 and -1 map to fixed
     * toasts, and, unlike handleSendCodeResult, any other value falls to a generic login-failed
     * toast.
     */
    private void handleQuickLoginResult(final AdvertisementBean bean, final UserLoginBean response) {
        hideLoading();
        loadingDialog.hideLoading();
        String errcode = response.getErrcode();
        final UserLoginBean.UserLoginData data = response.getData();
        if ("200".equals(errcode)) {
            ToastUtils.showLongToast("登录成功");
            String rt = data.getRt();
            LogUtils.error("手机短信验证码快速登录操作---token已保存");
            // The token comes from data.getRt() and is stored under the "token" preference key
            // before the reload and the rest of the login steps run.
            PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", rt);
            controller.dispatchReload();
            if (loadingDialog != null) loadingDialog.dismiss();
            // Opens the ad's own object by id, type and url, using the bean captured when the
            // dialog was built.
            UrlActionRouter.dispatch(bean.getData().getObjId(), bean.getData().getObjType(), bean.getData().getObjUrl(), "", 0);
            RongTokenManager.connect(controller);
            controller.dispatchCartChanged(0);
            // Starts the message sync: the latest unread id is fetched and onLatestMsgIdLoaded
            // decides whether to page messages in.
            loadUserInfo();
        } else {
            int failType = data.getFailType();
            String msg = data.getErrMsg();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showLongToast(msg);
            } else {
                switch (failType) {
                    case -2:
                        ToastUtils.showLongToast("验证码错误次数过多,请重新发送");
                        break;
                    case -3:
                        ToastUtils.showShortToast("账号不存在");
                        break;
                    case -1:
                        ToastUtils.showLongToast("验证码错误!");
                        break;
                    default:
                        ToastUtils.showLongToast("登录失败!");
                        break;
                }
            }
        }
    }

    /**
     * Error handler for loadLatestMessages. It only logs, so a failed page ends the paging chain
     * started in onMessagesLoaded.
     */
    static void onMessageTypeError(Throwable throwable) {
        LogUtils.error("获取会员指定类型的消息，已删除的消息不返回---出错了:" + throwable.getMessage());
    }

    /**
     * Error handler for loadUserInfo; it only logs, so that sync round fetches no messages.
     */
    static void onLatestUnreadError(Throwable throwable) {
        LogUtils.error("获取会员最新的未读消息id---出错了:" + throwable.getMessage());
    }

    /**
     * 更新购物车显示
     */
    final void updateCartBadge(CartNumData response) {
        String errcode = response.getErrcode();
        if ("200".equals(errcode)) {
            // Counts above 99 show as "99+": 150 gives "99+" and 7 gives "7"; a count of 0 hides
            // the text.
            String cartNum = response.data.cartNum > 99 ? "99+" : "" + (response.data.cartNum);
            binding.cartNumText.setVisibility(response.data.cartNum > 0 ? View.VISIBLE : View.GONE);
            binding.cartNumText.setText(cartNum);
        } else if ("5004".equals(errcode)) {
            binding.cartNumText.setVisibility(View.GONE);
        }
    }

    /**
     * The ad is shown only if errcode is "200", show_ad is false and the current time is inside
     * the ad's window; styleType 2 opens the phone quick-login dialog, and any other style opens a
     * plain AdvertisementDialog.
     */
    final void showAdvertisement(final AdvertisementBean bean) {
        if ("200".equals(bean.getErrcode())) {
            final Advertisement data = bean.getData();
            LogUtils.error("advertisement.toString()=" + data.toString());
            long timeStamp = System.currentTimeMillis(); // 获取当前时间戳
            boolean showAd = data.isShow_ad();
            if (showAd) {
                // 领取过了，则不再显示
            } else {
                LogUtils.error("未领取过");
                // && binds tighter than ||, so the ad is skipped when now is before the start, or
                // at or after a non-zero end, and an end of 0 means no end. With start 1000 and
                // end 3000, now 5000 is skipped; with end 0, now 5000 shows.
                if (timeStamp < data.getAd_start_time() || timeStamp >= data.getAd_end_time() && !(data.getAd_end_time() == 0)) {
                    // 过期了伐
                    // 则不显示
                } else {
                    if (data.getStyleType() == 2) {
                        // Kept in the loadingDialog field so the later callbacks can hide its
                        // spinner and dismiss it after login.
                        loadingDialog = new PhoneLoginDialog(ActivityStack.getCurrentActivity(), data);
                        loadingDialog.setListener(new PhoneLoginDialog.LoginListener() {
                            @Override
                            public void onSendCode(String phone, Button view) {
                                HomeViewModel3.this.sendQuickLoginCode(phone, view);
                            }

                            @Override
                            public void onLogin(String phone, String code) {
                                HomeViewModel3.this.quickLogin(phone, code, bean);
                            }
                        });
                        loadingDialog.show();
                    } else {
                        AdvertisementDialog dialogFragment = new AdvertisementDialog(ActivityStack.getCurrentActivity(), data);
                        dialogFragment.show();
                    }
                }
            }
        }
    }

    static void onAnniversaryCouponError(Throwable throwable) {
        LogUtils.error("周年U惠券领取页面对话框---出错了：" + throwable.getMessage());
    }

    static void onCartCountError(Throwable throwable) {
        LogUtils.debug("显示购物车数量 请求数据|| " + " 失败了" + throwable.getMessage());
    }

    /**
     * 获取新的消息列表
     */
    final void onMessagesLoaded(MessageBean response) {
        boolean hasMore = response.getData().isHasMore();
        List<Messages> messageList = response.getData().getMessages();
        // Messages are saved before dispatchMessagesChanged, so listeners read the updated store.
        ConfigHub.getInstance().getDataRepository().getMessages().saveMessages(messageList);
        // 分发消息更新
        ConfigHub.getInstance().dispatchMessagesChanged();
        // While the server reports hasMore, the next page is requested from latestMsgId, so pages
        // chain through loadLatestMessages until hasMore is false or a request fails.
        if (hasMore) {
            int latestMsgId = response.getData().getLatestMsgId();
            LogUtils.error("latestMsgId:" + latestMsgId);
            loadLatestMessages(latestMsgId);
        } else {
            LogUtils.error("没有最新消息了");
        }
    }

    /**
     * 获取最新的未读消息id
     */
    final void onLatestMsgIdLoaded(MessageBean response) {
        int msgid = response.getData().getMsgid();
        int msgidInt = ConfigHub.getInstance().getDataRepository().getDaoProvider().getMessageDao().getMaxMsgid();
        LogUtils.error("msgid-----:" + msgid);
        LogUtils.error("msgidInt----:" + msgidInt);
        // The server's newest unread id is compared with the highest id stored locally. For
        // example, server 42 and local 40 fetch from 40, while an equal or lower server id fetches
        // nothing.
        if (msgid > msgidInt) {
            loadLatestMessages(msgidInt);
        } else {
            LogUtils.error("没有最新消息");
        }
    }

    /**
     * Network failures only hide both spinners and log; the user sees no toast.
     */
    final void onQuickLoginCodeError(Throwable throwable) {
        hideLoading();
        loadingDialog.hideLoading();
        LogUtils.error("发送快速登录验证码---出错了:" + throwable.getMessage());
    }

    final void onQuickLoginError(Throwable throwable) {
        hideLoading();
        loadingDialog.hideLoading();
        LogUtils.error("手机短信验证码快速登录操作---出错了:" + throwable.getMessage());
    }

    /**
     * Called from the phone login dialog; both spinners are shown before the request, and the
     * result and error paths hide them again.
     */
    public void sendQuickLoginCode(String phone, Button view) {
        checkNetwork();
        showLoading();
        loadingDialog.showLoading();
        mCompositeSubscription.add(homeApi.sendQuickLoginSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> handleSendCodeResult(view, o), o -> {
                    onQuickLoginCodeError(o);
                }));
    }

    /**
     * Same shape as sendQuickLoginCode, with the ad bean passed through so a successful login can
     * open the ad's target.
     */
    public void quickLogin(String phone, String code, AdvertisementBean bean) {
        checkNetwork();
        showLoading();
        loadingDialog.showLoading();
        mCompositeSubscription.add(homeApi.loginQuick(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> handleQuickLoginResult(bean, o), o -> {
                    onQuickLoginError(o);
                }));
    }

    /**
     * 当购物车商品数量发生改变时外部调用
     */
    @Override
    public void onCountChanged(int count) {
        LogUtils.error("购物车数量刷新回调了：" + count);
        // The count argument is only logged; refreshCartNum asks the server for the actual number.
        refreshCartNum();
    }

    public void loadLatestMessages(int msgId) {
        // Like the login and cart requests, this subscription is added to
        // mCompositeSubscription.
        mCompositeSubscription.add(messageApi.getMessages(msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onMessagesLoaded(o), o -> {
                    onMessageTypeError(o);
                }));
    }

    public void loadUserInfo() {
        mCompositeSubscription.add(messageApi.getLatestMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onLatestMsgIdLoaded(o), o -> {
                    onLatestUnreadError(o);
                }));
    }

    /**
     * Builds a new CartApi client on each call; the result goes to updateCartBadge, and errors are
     * only logged.
     */
    public void refreshCartNum() {
        checkNetwork();
        CartApi cartApi = ApiClient.create(CartApi.class);
        Subscription subscribeCart = cartApi.getCartNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> updateCartBadge(o), o -> {
                    onCartCountError(o);
                });
        mCompositeSubscription.add(subscribeCart);
    }

    public void loadAdvertisement() {
        // This local HomeApi shadows the LoginApi field of the same name, but only inside this
        // method.
        HomeApi homeApi = ApiClient.create(HomeApi.class);
        Subscription subscribeAnniversary = homeApi.loadAnniversaryCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showAdvertisement(o), o -> {
                    onAnniversaryCouponError(o);
                });
        mCompositeSubscription.add(subscribeAnniversary);
    }

    @Override
    public void onActivityDestroy() {
        // Removes the cart listener, then unsubscribes every pending request, so no late reply
        // reaches this view model after destroy.
        controller.removeCartChangedListener(this);
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }
}
