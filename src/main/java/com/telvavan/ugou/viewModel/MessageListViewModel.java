/*
 * Backs a list of one message type. The constructor fills TextMessageAdapter with the first page
 * from the local message store. deleteMessage removes a message locally, notifies listeners, then
 * sends the type's status update to the server. Only the latest status request is held in
 * messageSubscription, which onActivityDestroy unsubscribes.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.message.adapter.TextMessageAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListViewModel extends LoadingViewModel {
    private Subscription messageSubscription;
    public TextMessageAdapter messageAdapter = new TextMessageAdapter();
    /**
     * The constructor reads page 1 with 6 rows, and the adapter also receives this view model.
     */
    public int pageNumber = 1;
    public int pageSize = 6;

    public MessageListViewModel(ActivityBaseViewBinding headerBinding, int messageType) {
        super(headerBinding);
        List<Messages> data = controller.getDataRepository().getMessages().queryMessages(messageType, pageNumber, pageSize);
        messageAdapter.setData(data, messageType, this);
    }

    /**
     * Hides the spinner and logs; nothing here restores the message already deleted locally.
     */
    final void onStatusUpdateError(Throwable throwable) {
        hideLoading();
        LogUtils.error("更新指定消息类型的状态---出错了:" + throwable.getMessage());
    }

    /**
     * Errcode "200" is only logged; any other code shows the server's errMsg as a long toast.
     */
    final void onStatusUpdated(MessageBean response) {
        hideLoading();
        if ("200".equals(response.getErrcode())) {
            LogUtils.error("更新消息状态成功");
        } else {
            ToastUtils.showLongToast(response.getData().getErrMsg());
        }
    }

    @Override
    public void onActivityDestroy() {
        if (messageSubscription != null)
            messageSubscription.unsubscribe();
    }

    public void deleteMessage(int status, int messageType, int msgid) {
        checkNetwork();
        showLoading();
        // The local status is updated and dispatched before the server call, so the UI shows the
        // change even if the request fails.
        // msgid is the id of the message the long press deletes (TextMessageAdapter).
        controller.getDataRepository().getMessages().deleteMessage(msgid);
        controller.dispatchMessagesChanged();
        MessageApi userApi = ApiClient.create(MessageApi.class);
        messageSubscription = userApi.updateMsgTypeStatus(status, messageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onStatusUpdated(o), ErrorCallbackAction.create(this));
    }
}
