/*
 * The list is rebuilt entirely from local data: loadMessages takes per-type unread counts from the
 * hosting MessageActivity's map and the newest message of each type from the DAO. setMessageStatus
 * first marks a message type locally and calls dispatchMessagesChanged, then posts the change to
 * the server. The server's reply is only logged or toasted, through the static handlers behind the
 * shared action singletons.
 */
package com.telvavan.ugou.ui.message.presenter;

import android.databinding.ObservableBoolean;

import com.telvavan.ugou.config.callback.OnErrorListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.message.adapter.MessageAdapter;
import com.telvavan.ugou.ui.message.fragment.SystemMessagesFragment;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists system messages from the local database and sends status changes to the server. It listens
 * on the controller so onMessagesChanged can reload the list.
 */
public class SystemMessageViewModel extends LoadingViewModel implements OnErrorListener {

    public MessageAdapter messageAdapter = new MessageAdapter();
    public ObservableBoolean hasMessages = new ObservableBoolean();

    /**
     * Used only to reach the hosting activity. While the fragment is detached, getActivity returns
     * null and loadMessages does nothing.
     */
    private SystemMessagesFragment fragment;

    /**
     * 构造函数
     */
    public SystemMessageViewModel(ActivityBaseViewBinding aBinding, SystemMessagesFragment aFragment) {
        super(aBinding);
        this.fragment = aFragment;
        // Registered before the first load, so changes the controller dispatches later also reload
        // the list.
        this.controller.addMessagesChangedListener(this);
        loadMessages();
    }

    /**
     * 设置消息的状态
     */
    public void setMessageStatus(int status, int msgType) {
        // The local DAO change and the dispatch happen before the server call, so they take effect
        // even if the request later fails. Only msgType goes to the DAO, and status is sent only
        // to the server.
        this.controller.getDataRepository().getDaoProvider().getMessageDao().markStatusByType(msgType);
        this.controller.dispatchMessagesChanged();
        MessageApi apiService = ApiClient.createService(MessageApi.class);
        mCompositeSubscription.add(apiService.updateMsgTypeStatus(status, msgType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageStatusSuccessAction.getInstance(), MessageStatusErrorAction.getInstance())
        );
    }

    /**
     * Static so the singleton actions can call it without holding a view model; it uses no
     * instance state.
     */
    final static void onStatusUpdated(MessageBean data) {
        if ("200".equals(data.getErrcode())) {
            LogUtils.error("更新消息状态成功");
        } else {
            ToastUtils.showLongToast(data.getData().getErrMsg());
        }

    }

    final static void onStatusError(Throwable error) {
        LogUtils.error("更新指定消息类型的状态---出错了:" + error.getMessage());
    }

    @Override
    public void onMessagesChanged() {
        LogUtils.error("updateMessageStatus");
        loadMessages();
    }

    /**
     * 加载消息
     */
    public void loadMessages() {
        if (fragment.getActivity() == null) {
            return;
        }
        // The host is cast to MessageActivity, so hosting this fragment in any other activity
        // throws ClassCastException.
        Map<Integer, Integer> data = ((MessageActivity) fragment.getActivity()).map;
        messageAdapter.setUnreadCounts(data);
        List<Messages> systemMessages = this.controller.getDataRepository().getDaoProvider().getMessageDao().getLatestMessagesPerType();
        // A null or empty list gives false, and one or more entries give true.
        hasMessages.set(systemMessages == null ? false : systemMessages.size() > 0 ? true : false);
        messageAdapter.setData(systemMessages, this);
    }

    @Override
    public void onActivityDestroy() {
        // Removing the listener first stops the controller from calling onMessagesChanged after destroy.
        this.controller.removeMessagesChangedListener(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
