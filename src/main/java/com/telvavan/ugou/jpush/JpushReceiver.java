/*
 * Handles JPush broadcasts. A custom message starts a server sync, and its raw payload is stored
 * in the application's jPusMsgMap under its message id. A notification tap looks that payload up,
 * parses it with Gson, marks the message read locally and on the server, and opens the app with a
 * parcel of the payload's object fields. The sync is a chain of RxJava calls that run on the io
 * scheduler and are observed on the main thread: fetchLatestUnreadId compares ids,
 * loadMessagesFrom fetches a page, and saveAndLoadMessages stores it and fetches more while
 * hasMore is set.
 */
package com.telvavan.ugou.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.JpushData;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.utils.AppUtils;
import com.telvavan.ugou.utils.JpushMsgParcel;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {

    Map<String, String> map = new HashMap<>();
    /**
     * Each receiver instance creates its own MessageApi client.
     */
    private MessageApi messageApi = ApiClient.create(MessageApi.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.debug("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            // The sync is asynchronous, so the payload below is stored right away without waiting
            // for it.
            fetchLatestUnreadId();

            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            // msgId is the key that later lets a notification tap find this payload in jPusMsgMap.
            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);

            LogUtils.debug("获取到的信息是：" + msg + " /////  " + msgId);
            ((UgouApplication) context.getApplicationContext()).jPusMsgMap.put(msgId, msg);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            LogUtils.debug("[MyReceiver] 用户点击打开了通知");

            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            handleNotificationOpened(context, msgId);

        } else {
            LogUtils.debug("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Builds text for logging only; the notification id and connection-change extras are read
        // with their typed getters.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty Extra string is skipped; otherwise each JSON key is listed, e.g.
                // {"a":"1"} becomes "value: [a - 1]".
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    LogUtils.info("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the loop goes on with the remaining bundle
                    // keys.
                    LogUtils.error("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void saveAndLoadMessages(MessageBean messageBean) {
        // Pages through new messages: while the server reports hasMore, the next request starts
        // from the latestMsgId it returned.
        boolean hasMore = messageBean.getData().isHasMore();
        List<Messages> messages = messageBean.getData().getMessages();
        ConfigHub.getInstance().getDataRepository().getMessages().saveMessages(messages);
        // Listeners are notified after each saved page, so one sync can notify them several times.
        ConfigHub.getInstance().dispatchMessagesChanged();

        if (hasMore) {
            int latestMsgId = messageBean.getData().getLatestMsgId();
            LogUtils.error("latestMsgId:" + latestMsgId);
            loadMessagesFrom(latestMsgId);
        } else {
            LogUtils.error("没有最新消息了");
        }
    }

    final void checkNewMessages(MessageBean messageBean) {
        int msgid = messageBean.getData().getMsgid();
        int msgidInt = ConfigHub.getInstance().getDataRepository().getDaoProvider().getMessageDao().getMaxMsgid();
        LogUtils.error("msgid-----:" + msgid);
        LogUtils.error("msgidInt----:" + msgidInt);
        // Example: server msgid 57 and local maximum 50 load messages from 50; an equal or lower
        // server id loads nothing.
        if (msgid > msgidInt) {
            loadMessagesFrom(msgidInt);
        } else {
            LogUtils.error("没有最新消息");
        }
    }

    private void handleNotificationOpened(Context context, String msgId) {
        // If this process never stored a payload for msgId, the lookup gives null, Gson returns
        // null for it, and the tap does nothing.
        String jPusMsg = ((UgouApplication) context.getApplicationContext()).jPusMsgMap.get(msgId);
        Gson gson = new Gson();
        JpushData jpushData = gson.fromJson(jPusMsg, JpushData.class);
        if (jpushData != null) {
            // The message is marked read locally before the server call; status 2 is sent to the
            // server as is.
            updateMessageStatus(jpushData.getMsgid(), 2);

            final JpushMsgParcel mJpushMsgParcel = new JpushMsgParcel(jpushData.getObjId(), jpushData.getObjType(), jpushData.getObjUrl(), jpushData.getPushMsgType());

            // If the process is alive, MainActivity is started directly; otherwise the package's
            // launch intent is used with RESET_TASK_IF_NEEDED. Both carry the parcel under
            // "jpush_extra_bundle" and need NEW_TASK because a receiver context has no activity
            // task.
            if (AppUtils.isAppAlive(context, "com.telvavan.ugou")) {
                LogUtils.debug("APP的进程是活着的");
                Intent mIntent = new Intent(context, MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("jpush_extra_bundle", mJpushMsgParcel);
                context.startActivity(mIntent);
            } else {
                LogUtils.debug("APP的进程已被杀死的");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.telvavan.ugou");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.putExtra("jpush_extra_bundle", mJpushMsgParcel);
                context.startActivity(launchIntent);
            }

        }
    }

    //更新指定消息的状态---------------------
    static void handleStatusUpdate(MessageBean messageBean) {
        // Success is the string errcode "200"; any other code shows the server's errMsg in a
        // toast, which works because results are observed on the main thread.
        if ("200".equals(messageBean.getErrcode())) {
            LogUtils.error("更新指定消息的状态成功！");
        } else {
            ToastUtils.showLongToast(messageBean.getData().getErrMsg());
        }
    }

    static void logStatusUpdateError(Throwable error) {
        LogUtils.error("更新指定消息的状态---出错了:" + error.getMessage());
    }

    static void logMemberMessageError(Throwable error) {
        LogUtils.error("获取会员指定类型的消息，已删除的消息不返回---出错了:" + error.getMessage());

    }

    static void logUnreadIdError(Throwable error) {
        LogUtils.error("获取会员最新的未读消息id---出错了:" + error.getMessage());
    }

    public void updateMessageStatus(int msgId, int status) {
        ConfigHub.getInstance().getDataRepository().getMessages().markAsRead(msgId);
        // The server call runs on the io scheduler, and its result or error comes back on the main
        // thread.
        messageApi.updateMsgStatus(msgId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleStatusUpdate(result),
                        error -> logStatusUpdateError(error));
    }

    public void loadMessagesFrom(int latestMsgId) {
        messageApi.getMessages(latestMsgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                ((result) -> saveAndLoadMessages(result),
                        (error -> logMemberMessageError(error)));
    }

    public void fetchLatestUnreadId() {
        messageApi.getLatestMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (result) -> checkNewMessages(result),
                (error -> logUnreadIdError(error)));
    }

}
