/*
 * Keeps the chat conversation list in step with the RongIM conversation store and the local
 * contact repository. loadConversationList fetches private and group conversations and stores them
 * in the conversations field. It then passes them to fetchMissingUserInfo, which refreshes the
 * RongIM user cache from local contacts or, when a contact is missing, starts one network request
 * for that conversation. Each request saves its result locally on the io thread through doOnNext.
 * On the main thread it then looks the contact up again, refreshes the cache and re-sends the list
 * to the adapter. Controller events, the adapter's row actions and onResult all end in a reload,
 * and onActivityDestroy unregisters the listeners and cancels pending requests.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.callback.OnResultListener;
import com.telvavan.ugou.config.callback.OnValueSetListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.model.FriendInfoBean;
import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.model.GroupInfoList;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.message.adapter.ConversationListAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationListViewModel extends LoadingViewModel implements OnValueSetListener, OnResultListener, ConversationListAdapter.ConversationActionListener {
    public ConversationListAdapter adapter = new ConversationListAdapter();
    public ObservableBoolean hasConversations = new ObservableBoolean();
    private MessageApi userService = ApiClient.create(MessageApi.class);
    /**
     * Last list delivered by loadConversationList. It is null until the first non-null load and is
     * also edited in place by the delete action, so a delete row action relies on an earlier load.
     */
    private List<Conversation> conversations;

    /**
     * Listeners registered here are removed again in onActivityDestroy. The adapter reports row
     * actions back to onAction.
     */
    public ConversationListViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        controller.addAliasListener(this);
        controller.addGroupRenamedListener(this);
        adapter.setListener(this);
        loadConversationList();
    }

    /**
     * Runs as the doOnNext step, before observeOn, so it runs on the io thread. It writes the
     * response's datas list to local contacts so that onFriendInfoLoaded can find the target
     * afterwards; targetId is only logged.
     */
    void saveFriendInfo(String targetId,FriendInfoBean entity) {
        LogUtils.error("获取指定会员信息---保存群组信息到本地" + targetId );
        List<FriendInfo> data = entity.getData().getDatas();
        controller.getDataRepository().getContacts().saveFriends(data);
    }

    void saveGroupInfo(String targetId,GroupInfoList entity) {
        LogUtils.error("获取多个群组信息---保存群组信息到本地" + targetId );
        List<GroupInfo> data = entity.getData().getDatas();
        controller.getDataRepository().getContacts().saveGroups(data);
    }

    /**
     * Runs on the main thread after saveGroupInfo has already stored the response, and that save
     * happens whatever the errcode is. Only "200" refreshes the RongIM cache with the entry stored
     * for targetId and redraws the whole list; any other code shows the server's message in a
     * toast.
     */
    void onGroupInfoLoaded(String targetId,GroupInfoList entity) {
        hideLoading();
        LogUtils.error("获取多个群组信息---请求成功" + targetId );
        String errcode = entity.getErrcode();
        GroupInfoList.GroupInfoListData data = entity.getData();
        if ("200".equals(errcode)) {
            UserInfo userInfo = ConfigHub.getInstance().getDataRepository().getContacts().findUserInfo(targetId);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            adapter.replaceData(conversations);
        }else {
            ToastUtils.showShortToast(data.getErrMsg());
        }
    }

    /**
     * Unlike the group path, there is no errcode check: every response refreshes the cache from
     * the local entry for targetId and redraws the full list.
     */
    void onFriendInfoLoaded(String targetId,FriendInfoBean entity) {
        hideLoading();
        LogUtils.error("获取指定会员信息---请求成功" + targetId);
        UserInfo userInfo = ConfigHub.getInstance().getDataRepository().getContacts().findUserInfo(targetId);
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        adapter.replaceData(conversations);
    }

    /**
     * Only hides loading and logs. The next loadConversationList requests the same target again,
     * because it is still missing locally.
     */
    final void onFriendInfoError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取登录会员的所有好友信息---出错了:"+throwable.getMessage());
    }

    final void onGroupInfoError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取多个群组信息---出错了:"+throwable.getMessage());
    }

    /**
     * A locally known contact refreshes the cache at once and re-sends the whole stored list to
     * the adapter, so three known contacts give three replaceData calls. An unknown contact starts
     * one request for that conversation, so five unknown targets open five requests, each with its
     * own showLoading. An empty list does nothing here.
     */
    public void fetchMissingUserInfo(List<Conversation> conversations) {

            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = conversations.get(i);
                UserInfo userInfo = controller.getDataRepository().getContacts().findUserInfo(conversation.getTargetId());
                LogUtils.error("userInfo为："+userInfo);
                if (userInfo != null) {
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    adapter.replaceData(this.conversations);
                }else {
                    // Only GROUP goes to the group endpoint; any other type, including PRIVATE, is
                    // fetched as a single user.
                    if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {//会话类型为群组时
                        fetchGroupInfo(conversation.getTargetId());
                    }else {//会话为私聊
                        fetchUserInfo(conversation.getTargetId());
                    }
                }
            }
    }

    /**
     * Action 0 flips the pinned state, action 1 deletes the row at position, and any other code is
     * ignored.
     */
    @Override
    public void onAction(int action, final int position, final Conversation conversation) {
        switch (action) {
            case 0: {//置顶
                // The requested state is the opposite of conversation.isTop() at click time. The
                // callback reads the same captured object, so a conversation that was pinned gets
                // the "cancelled" toast after the reload is started.
                RongIM.getInstance().setConversationToTop(conversation.getConversationType(), conversation.getTargetId(), !conversation.isTop(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        LogUtils.error("置顶成功:" + aBoolean);
                        loadConversationList();
                        if(conversation.isTop()){
                            ToastUtils.showLongToast("已取消置顶");
                        } else {
                            ToastUtils.showLongToast("已置顶:" + aBoolean);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        LogUtils.error("置顶失败:" + e.getMessage());
                    }
                });
                break;
            }
            case 1: {//删除
                showLoading();
                // The row leaves the list and the adapter before RongIM confirms, so the screen
                // updates at once; position must index into conversations or remove throws. Both
                // callbacks reload, so after a failure the store's list replaces this local edit.
                conversations.remove(position);
                adapter.replaceData(conversations);
                RongIM.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        hideLoading();
                        LogUtils.error("删除成功了:" + aBoolean);
                        loadConversationList();
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        hideLoading();
                        LogUtils.error("删除失败:" + e.getMessage());
                        loadConversationList();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /*获取指定好友的个人信息*/
    public void fetchUserInfo(final String targetId) {
        // FriendInfoSuccessAction saves the lookup result on the io thread before
        // FriendInfoFetchAction sees it on the main thread. The save has therefore run before
        // onFriendInfoLoaded looks the target up. Failures go to onFriendInfoError.
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(userService.loadUserInfo(targetId)
                .subscribeOn(Schedulers.io())
                .doOnNext(FriendInfoSuccessAction.create(this,targetId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FriendInfoFetchAction.create(this,targetId), FriendListErrorAction2.create(this)));
    }

    /*获取指定群组信息*/
    public void fetchGroupInfo(final String targetId) {
        // Same shape as fetchUserInfo: GroupInfoPrefetchAction saves on the io thread,
        // GroupInfoSuccessAction handles the response on the main thread and GroupInfoErrorAction
        // handles failures. A new MessageApi is created for each call.
        checkNetwork();
        showLoading();
        MessageApi messageApi = ApiClient.create(MessageApi.class);
        mCompositeSubscription.add(messageApi.getGroupInfos(targetId)
                .subscribeOn(Schedulers.io())
                .doOnNext(GroupInfoPrefetchAction.create(this, targetId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupInfoSuccessAction.create(this, targetId), GroupInfoErrorAction.create(this)));
    }

    @Override
    public void onValueSet(String objectAlias, Integer value) {
        LogUtils.error("rongUnreadCount");
        // A null or empty alias is skipped, so the empty alias this class dispatches on a null
        // list does not start another load here.
        if (!TextUtils.isEmpty(objectAlias)) {
            loadConversationList();
        }
    }

    public void loadConversationList() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Here conversations is the callback argument, which shadows the field. It is
                // copied into the field only on this non-null branch.
                if (conversations != null) {
                    if (!conversations.isEmpty()) {
                        Conversation conversation = conversations.get(0);
                        int unreadMessageCount = conversation.getUnreadMessageCount();
                        LogUtils.error(conversation.getTargetId() + "的未读消息数为：" + unreadMessageCount);
                    }
                    LogUtils.error("共有会话列表："+conversations.size()+"个");
                    // Inside this branch the list is non-null, so the flag depends only on its
                    // size: an empty list sets false and still reaches fetchMissingUserInfo.
                    hasConversations.set(conversations != null && conversations.size() > 0);
                    ConversationListViewModel.this.conversations = conversations;
                    fetchMissingUserInfo(ConversationListViewModel.this.conversations);
                } else {
                    // A null result resets the alias with an empty name and a zero value and hides
                    // the list. The field keeps its previous list.
                    controller.dispatchAliasChanged("", 0);
                    hasConversations.set(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors are only logged; the field and the flag stay as they were.
                LogUtils.error("获取会话列表出错了：" + e.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * Any result from the controller, whatever the object, triggers a full reload.
     */
    @Override
    public void onResult(Object object) {
        loadConversationList();
    }

    /**
     * Unsubscribing the composite stops outstanding lookups, so their handlers do not run after
     * the screen is gone.
     */
    @Override
    public void onActivityDestroy() {
        controller.removeAliasListener(this);
        controller.removeGroupRenamedListener(this);
        LogUtils.error("onActivityDestroy");
        if (mCompositeSubscription != null) mCompositeSubscription.unsubscribe();
    }

}
