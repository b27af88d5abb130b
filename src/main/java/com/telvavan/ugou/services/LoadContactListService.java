/*
 * Fetches the logged-in member's friends from the message API and stores them in the contacts
 * repository whenever the service receives an intent. onHandleIntent calls loadFriendList, which
 * subscribes ContactSaveAction for the response and ContactLoadErrorAction for failures. Those two
 * call back into the static saveFriends and logLoadError.
 */
package com.telvavan.ugou.services;

import android.app.IntentService;
import android.content.Intent;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.model.FriendInfoBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.utils.LogUtils;

import java.util.List;

public class LoadContactListService extends IntentService {

    public LoadContactListService() {
        // IntentService uses this name for its worker thread.
        super("com.telvavan.ugou.services.LoadContactListService");
    }

    static void saveFriends(FriendInfoBean friendInfoBean) {
        List<FriendInfo> datas = friendInfoBean.getData().getDatas();
        // Only the repository save is guarded. Its exceptions are printed and not rethrown.
        try {
            ConfigHub.getInstance().getDataRepository().getContacts().saveFriends(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void logLoadError(Throwable throwable) {
        LogUtils.error("获取登录会员的所有好友信息---出错了:" + throwable.getMessage());
    }

    public void loadFriendList() {
        ApiClient.createService(MessageApi.class).loadFriendInfo().subscribe(ContactSaveAction.getInstance(), ContactLoadErrorAction.getInstance());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.debug("abc启动服务了" + Thread.currentThread().getName());
        loadFriendList();
    }
}
