/*
 * Sends group-management requests (create a group, invite members, remove members) and handles
 * their replies on the main thread. Each request method checks the network, shows loading and adds
 * an Rx subscription to mCompositeSubscription, so onActivityDestroy can cancel it. Each reply or
 * error handler hides loading first. A "200" reply to a create request opens the new group chat
 * and calls ActivityStack.finishActivities. A "200" reply to an invite or remove request sets
 * result code 100 on the current activity and finishes it. Other codes show the server's error
 * message as a toast, and thrown errors are only logged.
 */
package com.telvavan.ugou.ui.message.presenter;

import android.app.Activity;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.GroupBean;
import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.model.NoParamBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import io.rong.imkit.RongIM;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupMemberManageViewModel extends LoadingViewModel {

    /**
     * One service instance is created with the view model and reused by every request it sends.
     */
    MessageApi apiService = ApiClient.createService(MessageApi.class);

    public GroupMemberManageViewModel(ActivityBaseViewBinding aBinding) {
        super(aBinding);
    }

    final void onRemoveMemberError(Throwable error) {
        hideLoading();
        LogUtils.error("移除群成员---出错了:" + error.getMessage());
    }

    final void onInviteMemberError(Throwable error) {
        hideLoading();
        LogUtils.error("邀请成员---出错了:" + error.getMessage());
    }

    final void onCreateGroupError(Throwable error) {
        hideLoading();
        LogUtils.error("创建群聊---出错了:" + error.getMessage());
    }

    /**
     * On "200", the numeric tfgid becomes the chat's target ID as a string (42 becomes "42") and
     * group_name becomes its title. Any other code toasts the nested error message.
     */
    void onCreateGroupResult(GroupBean bean) {
        hideLoading();

        String errcode = bean.getErrcode();
        GroupInfo data = bean.getData().getData();
        if ("200".equals(errcode)) {
            int tfgid = data.getTfgid();
            String group_name = data.getGroup_name();
            LogUtils.error("群组主键:" + tfgid + ",群组名称:" + group_name + ",群组人数:" + data.getGroup_amount());
            // The current activity is read from ActivityStack and used to start the chat before
            // ActivityStack.finishActivities runs.
            RongIM.getInstance().startGroupChat(ActivityStack.getCurrentActivity(), String.valueOf(tfgid), group_name);
            ActivityStack.finishActivities();
        } else {
            ToastUtils.showShortToast(bean.getData().getErrMsg());
        }
    }

    /**
     * 创建群聊并进入
     */
    public void createGroupChat(String memberIds) {
        LogUtils.error("群成员（会员ID):" + memberIds);
        checkNetwork();
        showLoading();
        // The reply is routed by method reference to onCreateGroupResult, and failures go to
        // onCreateGroupError, both on the main thread.
        mCompositeSubscription.add(apiService.createGroup(memberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCreateGroupResult, this::onCreateGroupError)
        );
    }

    /**
     * On "200" it sets result code 100 on the current activity and finishes it, which returns that
     * code to the screen that started it for a result; any other code toasts getErrMsg.
     */
    void onRemoveMembersResult(NoParamBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        NoParamBean.NoParamData data = bean.getData();
        if ("200".equals(errcode)) {
            Activity activity = ActivityStack.getCurrentActivity();
            activity.setResult(100);
            activity.finish();
        } else {
            ToastUtils.showShortToast(data.getErrMsg());
        }
    }

    /**
     * 增加/移除群成员
     */
    final void onMemberChangeResult(NoParamBean bean) {
        // Handles replies to invite requests with the same outcome as the remove handler: "200"
        // returns result 100 and closes the screen, and any other code toasts the server message.
        hideLoading();
        String errcode = bean.getErrcode();
        NoParamBean.NoParamData data = bean.getData();
        if ("200".equals(errcode)) {
            Activity activity = ActivityStack.getCurrentActivity();
            activity.setResult(100);
            activity.finish();
        } else {
            ToastUtils.showShortToast(data.getErrMsg());
        }
    }

    /**
     * 移除群成员
     *
     * @param memberIds 要移除的群成员
     */
    public void removeMember(String groupId, String memberIds) {
        // Only logs the IDs and delegates to removeMembers, which sends the request.
        LogUtils.debug("要移除的群成员（会员ID):" + memberIds);
        removeMembers(groupId, memberIds);
    }

    /**
     * 邀请好友到群里
     *
     * @param memberIds 新增群成员
     */
    public void addMember(String groupId, String memberIds) {
        // Only logs the IDs and delegates to inviteMembers, which sends the request.
        LogUtils.debug("要增加的群成员（会员ID):" + memberIds);
        inviteMembers(groupId, memberIds);
    }

    @Override
    public void onActivityDestroy() {
        // Unsubscribing the composite cancels every request still in flight, so no reply handler
        // runs after the activity is destroyed.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void inviteMembers(String groupId, String memberIds) {
        checkNetwork();
        showLoading();
        // The invite reply goes to onMemberChangeResult, and failures go to onInviteMemberError,
        // which only hides loading and logs the message.
        mCompositeSubscription.add(apiService.addGroupMember(groupId, memberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMemberChangeResult, this::onInviteMemberError)
        );
    }

    public void removeMembers(String groupId, String memberIds) {
        checkNetwork();
        showLoading();
        // The reply goes to onRemoveMembersResult, and failures are logged by onRemoveMemberError.
        mCompositeSubscription.add(apiService.removeGroupMember(groupId, memberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoveMembersResult, this::onRemoveMemberError)
        );
    }
}
