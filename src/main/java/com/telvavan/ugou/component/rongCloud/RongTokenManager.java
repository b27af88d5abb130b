/*
 * Connects the current user to RongCloud IM. connect reuses a token read through getStringForUser
 * and falls back to requesting one from the server only when that token is missing. The server's
 * reply goes through ConnectTokenAction to handleTokenResult, which stores the token and connects
 * with it. A rejected token leads to a new request unless the last reply was handled within thirty
 * minutes. A successful connection notifies the session manager, dispatches the user id as an
 * alias and refreshes the kit's cached profile from the signed-in user's data.
 */
package com.telvavan.ugou.component.rongCloud;

import android.net.Uri;
import android.text.TextUtils;

import com.telvavan.ugou.component.rongCloud.manager.RongSessionManager;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.RongCloudBean;
import com.telvavan.ugou.model.IMTokenData;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 融云Token管理
 */
public class RongTokenManager {
    /**
     * Holds the latest token request; fetchToken overwrites it on each call.
     */
    private static Subscription connectSubscription = null;

    public static void connect(ConfigHub hub) {
        // TextUtils.isEmpty treats null and empty alike, and either case sends the flow to
        // fetchToken instead of connecting.
        String rong_cloud_token = hub.getPreferenceStore().getStringForUser("rong_cloud_token", "");
        LogUtils.error("rong_cloud_token:" + rong_cloud_token);
        if (!TextUtils.isEmpty(rong_cloud_token)) {
            connectWithToken(hub, rong_cloud_token);
        } else {
            fetchToken(hub);
        }
    }

    /**
     * The fetch time is saved before the switch, so the failure codes 500 and 5004 also start the
     * thirty-minute window checked in onTokenIncorrect. Any other code does nothing more. errcode
     * must not be null, because a String switch on null throws NullPointerException.
     */
    static void handleTokenResult(ConfigHub hub, RongCloudBean tokenData) {
        String errcode = tokenData.getErrcode();
        PreferenceUtil.putLong(ActivityStack.getCurrentActivity(), "get_token_time", System.currentTimeMillis());
        switch (errcode) {
            case "500":
                ToastUtils.showLongToast("服务器异常");
                break;
            case "200":
                IMTokenData.DataBean data = tokenData.getData();
                // An outer errcode of 200 still needs an inner code of 200; otherwise the token is
                // neither stored nor used.
                if (data.code == 200) {
                    String token = data.token;
                    LogUtils.error("重新获取的rong_cloud_token:" + token);
                    // The token is stored before connecting so that a later connect call reuses
                    // it.
                    hub.getPreferenceStore().putStringForUser("rong_cloud_token",token);
                    connectWithToken(hub, token);
                } else {
                    LogUtils.error("融云出错了");
                }
                break;
            case "5004":
                ToastUtils.showLongToast("未登录");
                break;
        }
    }

    public static void connectWithToken(ConfigHub hub, String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.error("--connect--Connect Token 失效的状态处理，需要重新获取 Token-------");
                long get_token_time = System.currentTimeMillis();
                long get_token_time1 = PreferenceUtil.getLong(ActivityStack.getCurrentActivity(), "get_token_time");
                // 30 * 60 * 1000 ms is thirty minutes. If the last reply was handled ten minutes
                // ago, the difference is 600000, which is below 1800000, so only a log line is
                // written and nothing is refetched. abs also covers a clock that moved backwards.
                if (Math.abs(get_token_time - get_token_time1) < 30 * 60 * 1000) {
                    LogUtils.error("刷新太频繁了-=" + (get_token_time - get_token_time1));
                } else {
                    fetchToken(hub);
                }
            }

            @Override
            public void onSuccess(String userId) {
                RongSessionManager.getInstance().onConnected();
                if (connectSubscription != null && connectSubscription.isUnsubscribed()) {
                    connectSubscription.unsubscribe();
                }
                hub.dispatchAliasChanged(userId, 0);
                LogUtils.error("--connect--onSuccess----userId---" + userId);

                // A profile is pushed into the kit's cache only when the signed-in user has an
                // icon URL; otherwise the kit relies on getUserInfo.
                UserInformation.UserInformationData data = hub.getSessionManager().getUserInformation();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getIconUrl())) {
                        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userId, data.getNickName(),
                                Uri.parse(data.getIconUrl()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.error("--connect--errorCode-------" + errorCode);
            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers its result or error on the main thread,
     * where handleTokenResult shows toasts.
     */
    public static void fetchToken(ConfigHub hub) {
        connectSubscription = ApiClient.create(MessageApi.class).getRongCloudToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectTokenAction.create(hub), ErrorLogAction.getInstance());
    }

    static void logTokenError(Throwable tr) {
        LogUtils.error("获取融云Token---出错了:" + tr.getMessage());
    }
}
