/*
 * Runs the app's main screen: a pager with five radio buttons, where tabs 1, 3 and 4 need a stored
 * token and otherwise open login and record the requested tab in pendingTab. On start, initData
 * routes any target carried by the launching intent, then loadUserInfo chains into
 * loadAdvertisement and loadCartCount on both success and error. A styleType 2 advertisement
 * dialog can log the user in through sendCode and login. A successful login stores the token,
 * dismisses the dialog, dispatches the advertisement's target and starts checkUnreadMessages,
 * which pages through new messages with loadMessages. refreshTabs reruns the chain and re-checks
 * the pending tab.
 */
package com.telvavan.ugou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.welmeza.network.callback.ResponseCallback;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.AppController;
import com.telvavan.ugou.config.AppInitializer;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.listener.LoginStateListener;
import com.telvavan.ugou.config.listener.MessageCountListener;
import com.telvavan.ugou.config.manager.ActivityStack;
import com.telvavan.ugou.databinding.ActivityMainBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.AdvertisementBean;
import com.telvavan.ugou.model.CartNumData;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.newfragmentwork.base.BaseActivity;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.home.adapter.HomePagerAdapter;
import com.telvavan.ugou.ui.home.dialog.AdvertisementDialog;
import com.telvavan.ugou.ui.home.dialog.AdvertisementDialog.AdvertisementDialogListener;
import com.telvavan.ugou.ui.home.dialog.AdvertisementPopup;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CountdownButtonHelper;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.JpushMsgParcel;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;

import java.util.List;

import org.garrotra.framework.updatepluginlib.UpdateBuilder;

public class MainActivity1 extends BaseActivity implements RadioGroup.OnCheckedChangeListener, LoginStateListener, MessageCountListener {

    private ActivityMainBinding mainBinding;
    /**
     * Set in initData from the "obj_id" string extra, and null when that extra is absent; it is
     * parsed to an int only when "obj_type" is present and not "101".
     */
    public  String objId;
    private HomePagerAdapter tabAdapter;
    /**
     * Assigned only when an advertisement with styleType 2 is shown; sendCode and login call into
     * it, so they assume that dialog already exists.
     */
    private AdvertisementDialog advertisementDialog;
    /**
     * Index of a token-gated tab (1, 3 or 4) requested while logged out; refreshTabs reads it, and
     * its default of 0 maps to the home tab there.
     */
    private int pendingTab;
    @Override
    protected void initTitle(TitleView titleView) {
    }

    @Override
    public View getContentView() {
        // mainBinding is assigned only here, and the other methods dereference it without a check.
        mainBinding = (ActivityMainBinding) inflate(R.layout.activity_main);
        return mainBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Starts the update check before any pager or listener setup.
        UpdateBuilder.create().check(this);
        tabAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mainBinding.viewPager.setAdapter(tabAdapter);
        mainBinding.viewPager.setNoScroll(true);
        // With pages 0 to 4 selected by selectTab, a limit of 5 keeps each page attached once
        // created instead of rebuilding it on every tab switch.
        mainBinding.viewPager.setOffscreenPageLimit(5);
        /* Add listener. */
        controller.addMessageCountListener(this);
        controller.addLoginStateListener(this);
        Bundle bundle = getIntent().getExtras();
        // The serialized layoutDatas extra takes precedence over the parcel in the bundle, so at
        // most one of these two dispatches runs; the obj_type block below runs in either case.
        LayoutDatas serializable = (LayoutDatas) getIntent().getSerializableExtra("layoutDatas");
        if (serializable != null) {
            LogUtils.e("getObjId" + serializable.getObjId() + ",getObjType:" + serializable.getObjType() + ",getObjUrl:" + serializable.getObjUrl());
            // The last argument differs by source: 0 here, the parcel's pushMsgType below, and 1
            // for the string extras.
            UrlActionRouter.dispatch(serializable.getObjId(), serializable.getObjType()
                    , serializable.getObjUrl(), serializable.getTitle(), 0);

        } else if (bundle != null) {
            JpushMsgParcel jpushMsgParcel = bundle.getParcelable("jpush_extra_bundle");

            if (jpushMsgParcel != null) {
                UrlActionRouter.dispatch(jpushMsgParcel.objId, jpushMsgParcel.objType
                        , jpushMsgParcel.objUrl, "", jpushMsgParcel.pushMsgType);
            }
        }
        // parseInt failures are caught and only logged; for example obj_type "5" with obj_id
        // "abc", or with no obj_id at all, throws NumberFormatException and skips the dispatch.
        try {
            String obj_type = getIntent().getStringExtra("obj_type");
            objId = getIntent().getStringExtra("obj_id");
            if (!TextUtils.isEmpty(obj_type) && !"101".equals(obj_type)) {
                String obj_url = getIntent().getStringExtra("obj_url");
                UrlActionRouter.dispatch(Integer.parseInt(objId), Integer.parseInt(obj_type), obj_url, "", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadUserInfo();
        AppInitializer.getInstance().initialize();
    }

    @Override
    protected void initView() {
        mainBinding.radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio button id to a pager index from 0 to 4, and any other id falls back to
        // the home tab.
        switch (checkedId) {
            case R.id.content_rb_home:
                // selectTab checks the same radio button again, but RadioGroup reports only
                // changes of the checked id, so this does not re-enter onCheckedChanged in a loop.
                selectTab(0);
                break;
            case R.id.content_rb_news:
                selectTab(1);
                break;
            case R.id.content_rb_hd:
                selectTab(2);
                break;
            case R.id.content_rb_cf:
                selectTab(3);
                break;
            case R.id.content_rb_wd:
                selectTab(4);
                break;
            default:
                selectTab(0);
                break;
        }
    }

    private void loadUserInfo() {
        // Both callbacks go on to loadAdvertisement and loadCartCount, so those two requests
        // follow every user-info response, whether it succeeds or fails.
        startRequest(pageState.getUserInfo(), new ResponseCallback<UserInformation>() {
            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                loadAdvertisement();
                loadCartCount();
            }

            @Override
            public void onSuccess(UserInformation response) {
                handleUserInfo(response);
            }

            private void handleUserInfo(final UserInformation response) {
                String errcode = response.getErrcode();

                // Only errcode 5004 clears the stored token; other non-200 codes are ignored, and
                // the advertisement and cart loads still run.
                if (!"200".equals(errcode)) {
                    if ("5004".equals(errcode)) {
                        /* Invalid login. */
                        ToastUtils.show("登录已失效，请重新登录。");
                        PreferenceUtil.putStringOrRemove(UgouApplication.getContext(), "token", null);
                    }
                }

                loadAdvertisement();
                loadCartCount();
            }
        });
    }

    private void loadAdvertisement() {
        // Request errors are dropped silently here, so a failed advertisement call shows nothing.
        startRequest(pageState.getAdvertisement(), new ResponseCallback<AdvertisementBean>() {
            @Override
            public void onError(Exception exception) {

            }

            @Override
            public void onSuccess(AdvertisementBean response) {
                handleAdvertisement(response);
            }

            private void handleAdvertisement(final AdvertisementBean response) {
                if (!"200".equals(response.getErrcode())) {
                    /* Request failed, do nothing. */
                    return;
                }

                final Advertisement advertisement = response.getData();
                LogUtils.e("advertisement.toString()="+advertisement.toString());
                long now = System.currentTimeMillis();
                // An advertisement is shown only while isShow_ad is false and the current time in
                // epoch milliseconds falls inside its window.
                if (!advertisement.isShow_ad()) {
                    /* Not shown yet. */
                    LogUtils.e("未领取过");
                    // For example, with start 1000 and now 500, nothing is shown.
                    if (now < advertisement.getAd_start_time()) {
                        /* Has not started. */
                        return;
                    }

                    // An end time of 0 means no end: with end 0 the advertisement stays eligible
                    // for any now at or after the start.
                    if (now >= advertisement.getAd_end_time() && advertisement.getAd_end_time() != 0) {
                        /* Already ended. */
                        return;
                    }

                    // styleType 2 gets the dialog with the phone login form; any other value gets
                    // the popup. Both attach to ActivityStack's current activity rather than to
                    // this one.
                    if (advertisement.getStyleType() == 2) {
                        /* Dialog. */
                        advertisementDialog = new AdvertisementDialog(ActivityStack.getCurrentActivity(), advertisement);
                        advertisementDialog.setListener(new AdvertisementDialogListener() {
                            @Override
                            public void onSendCode(String phone, Button button) {
                                sendCode(phone, button);
                            }

                            @Override
                            public void onLogin(String phone, String code) {
                                // The whole response is passed on so that login can dispatch the
                                // advertisement's target after it succeeds.
                                login(phone, code, response);
                            }
                        });
                        advertisementDialog.show();
                    } else {
                        /* Popup. */
                        new AdvertisementPopup(ActivityStack.getCurrentActivity(), advertisement).show();
                    }
                }
            }
        });
    }

    private void loadCartCount() {
        startRequest(pageState.getCartNum(), new ResponseCallback<CartNumData>() {
            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(CartNumData response) {
                handleCartNum(response);
            }

            private void handleCartNum(CartNumData response) {
                String errcode = response.getErrcode();

                if ("200".equals(errcode)) {
                    int cartNum = response.data.cartNum;
                    // For example, 150 shows "99+", 5 shows "5", and 0 hides the badge; a 5004
                    // errcode also hides it, and any other code leaves it unchanged.
                    String number = cartNum > 99 ? "99+": String.valueOf(cartNum);
                    mainBinding.cartCount.setVisibility(cartNum > 0 ? View.VISIBLE : View.GONE);
                    mainBinding.cartCount.setText(number);
                } else if ("5004".equals(errcode)){
                    mainBinding.cartCount.setVisibility(View.GONE);
                }
            }
        });
    }

    public void sendCode(final String phone, final Button button) {
        // Shows a loading indicator on the activity and on the advertisement dialog; both
        // callbacks hide both.
        showLoading(true);
        advertisementDialog.showLoading();
        startRequest(pageState.requestVerifyCode(phone), new ResponseCallback<UserLoginBean>() {
            @Override
            public void onError(Exception exception) {
                hideLoading();
                advertisementDialog.hideLoading();
            }

            @Override
            public void onSuccess(UserLoginBean response) {
                handleResponse(response);
            }

            private void handleResponse(UserLoginBean response) {
                hideLoading();
                advertisementDialog.hideLoading();
                String errcode = response.getErrcode();
                UserLoginBean.UserLoginData data = response.getData();
                // On success the button passed in from the dialog starts its countdown through the
                // controller.
                if ("200".equals(errcode)) {
                    CountdownButtonHelper.start(controller, button);
                } else {
                    int failType = data.getFailType();
                    String errMsg = data.getErrMsg();
                    // failType is used only when errcode is empty, and only -5 to -2 produce a
                    // toast; any other failType shows nothing. A non-empty, non-200 errcode shows
                    // the server's errMsg instead.
                    if (TextUtils.isEmpty(errcode)) {
                        switch (failType) {
                            case -5:
                                ToastUtils.show("手机号码格式不正确");
                                break;
                            case -4:
                                ToastUtils.show("发送次数超过限制");
                                break;
                            case -3:
                                ToastUtils.show("发送频率太快");
                                break;
                            case -2:
                                ToastUtils.show("手机号码未注册");
                                break;
                        }
                    } else {
                        ToastUtils.showText(errMsg);
                   }
                }
            }
        });
    }

    public void login(String phone, String code, final AdvertisementBean advertisement) {
        showLoading(true);
        advertisementDialog.showLoading();
        startRequest(pageState.requestLogin(phone, code), new ResponseCallback<UserLoginBean>() {
            @Override
            public void onError(Exception exception) {
                hideLoading();
                advertisementDialog.hideLoading();
            }

            @Override
            public void onSuccess(UserLoginBean response) {
                handleResponse(response);
            }

            // Order on success: store the token, refresh the session, dismiss the dialog, dispatch
            // the advertisement's target, reset the message count, then check for unread messages.
            private void handleResponse(UserLoginBean response) {
                hideLoading();
                advertisementDialog.hideLoading();
                String errcode = response.getErrcode();
                UserLoginBean.UserLoginData data = response.getData();
                if ("200".equals(errcode)) {
                    ToastUtils.show("登录成功");
                    String rt = data.getRt();
                    // The returned rt value becomes the token that CommonUtils.getToken is read
                    // against in selectTab.
                    PreferenceUtil.putStringOrRemove(UgouApplication.getAppContext(), "token", rt);

                    /* Refresh states. */
                    controller.refreshSession();

                    if (advertisementDialog != null) {
                        advertisementDialog.dismiss();
                    }
                    /* Report event. */
                    UrlActionRouter.dispatch(advertisement.getData().getObjId(), advertisement.getData().getObjType()
                            , advertisement.getData().getObjUrl(), "", 0);

                    // The count is zeroed before checkUnreadMessages, so the unread count is
                    // rebuilt from the message cache refreshes that follow.
                    controller.setMessageCount(0);

                    /* Check unread messages. */
                    checkUnreadMessages();
                } else {
                    int failType = data.getFailType();
                    String errMsg = data.getErrMsg();
                    // Unlike sendCode, a non-empty errMsg wins whatever the errcode is, and
                    // failType is consulted only when errMsg is empty; an unknown failType gives
                    // the generic failure toast.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    } else {
                        switch (failType) {
                            case -1:
                                ToastUtils.show("验证码错误!");
                                break;
                            case -2:
                                ToastUtils.show("验证码错误次数过多,请重新发送");
                                break;
                            case -3:
                                ToastUtils.showText("账号不存在");
                                break;
                            default:
                                ToastUtils.show("登录失败!");
                                break;
                        }
                    }
                }
            }
        });
    }

    public void selectTab(int index) {
        // An empty or null token makes tabs 1, 3 and 4 open login instead of switching pages; tabs
        // 0 and 2 switch without a token.
        String token = CommonUtils.getToken();
        switch (index) {
            case 1:
                if (!TextUtils.isEmpty(token)) {
                    mainBinding.contentRbNews.setChecked(true);
                    mainBinding.viewPager.setCurrentItem(1);
                } else {
                    /* To login. */
                    pendingTab = index;
                    // Tabs 1 and 3 start LoginActivity through ActivityUtils, while tab 4 uses
                    // LoginActivity.openLogin.
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case 2:
                mainBinding.contentRbHd.setChecked(true);
                mainBinding.viewPager.setCurrentItem(2);
                break;
            case 3:
                if (!TextUtils.isEmpty(token)) {
                    mainBinding.contentRbCf.setChecked(true);
                    mainBinding.viewPager.setCurrentItem(3);
                } else {
                    /* To login. */
                    pendingTab = index;
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(token)) {
                    mainBinding.contentRbWd.setChecked(true);
                    mainBinding.viewPager.setCurrentItem(4);
                } else {
                    /* To login. */
                    pendingTab = index;
                    LoginActivity.openLogin();
                }
                break;
            // Tab 0 and any unlisted value land here. index is passed unchanged to
            // setCurrentItem.
            default:
                mainBinding.contentRbHome.setChecked(true);
                mainBinding.viewPager.setCurrentItem(index);
                break;
        }
    }

    @Override
    public void onMessageCountChanged(int count) {
    }

    @Override
    public void refreshTabs() {
        // Rerunning loadUserInfo reloads the advertisement and cart badge under the current token.
        loadUserInfo();

        /* Check the pending tab. */
        switch (pendingTab) {
            case 1:
                mainBinding.contentRbNews.setChecked(true);
                break;
            case 3:
                mainBinding.contentRbCf.setChecked(true);
                break;
            case 4:
                mainBinding.contentRbWd.setChecked(true);
                break;
            default:
                mainBinding.contentRbHome.setChecked(true);
                break;
        }
    }

    public void checkUnreadMessages() {
        startRequest(pageState.requestMessageStatus(), new ResponseCallback<MessageBean>() {
            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(MessageBean response) {
                handleUnread(response);
            }

            private void handleUnread(MessageBean response) {
                // Messages are fetched only when the server's latest id is greater than the cached
                // one; for example, 120 against a cached 100 calls loadMessages(100), and 100
                // against 100 fetches nothing.
                int lastMsgId = response.getData().getMsgid();
                int cacheLast = AppController.getInstance().getCache().getMessageCache().getLastMsgId();

                if (lastMsgId > cacheLast) {
                    loadMessages(cacheLast);
                }
            }
        });
    }

    public void loadMessages(final int msgId) {
        startRequest(pageState.requestMessages(msgId), new ResponseCallback<MessageBean>() {
            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(MessageBean response) {
                handleMessages(response);
            }

            private void handleMessages(MessageBean response) {
                // Each page is saved and the unread count refreshed before the next request. While
                // hasMore is true, the next page starts from latestMsgId, and the chain stops at
                // the first page without more or at any error.
                boolean hasMore = response.getData().isHasMore();
                List<Messages> datas = response.getData().getMessages();

                /* 存储消息. */
                AppController.getInstance().getCache().getMessageCache().saveMessages(datas);

                /* 刷新未读消息数. */
                AppController.getInstance().refreshUnreadCount();

                /* 如果还有未获取消息, 则继续获取直到全部获取完成. */
                if (hasMore) {
                    int latestMsgId = response.getData().getLatestMsgId();
                    loadMessages(latestMsgId);
                }
            }
        });
    }
}
