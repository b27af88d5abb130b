/*
 * Backs a group-chat list screen: construction creates the adapter and immediately requests group
 * info with an empty id string. Each response is first stored locally through saveGroupInfoLocally
 * in doOnNext, before the switch to the main thread, and then handleGroupInfoList fills
 * groupAdapter or shows the server's error message. The single subscription field is replaced on
 * every load and unsubscribed in onActivityDestroy.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.model.GroupInfoList;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.message.adapter.GroupChatAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群聊列表页数据逻辑
 */
public class GroupListViewModel extends LoadingViewModel {
    public GroupChatAdapter groupAdapter;
    /**
     * Holds only the most recent load's subscription, since each loadGroupList call overwrites it.
     */
    private Subscription subscription;

    public GroupListViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        groupAdapter = new GroupChatAdapter();
        //查询当前账户群信息并保存到本地
        loadGroupList("");
    }

    /**
     * 获取多个群组信息
     */
    public void loadGroupList(String groupIds) {
        //网络状态检测
        checkNetwork();
        //显示加载框
        showLoading();

        MessageApi api = ApiClient.createService(MessageApi.class);
        subscription = api.getGroupInfos(groupIds)
                .subscribeOn(Schedulers.io())
                .doOnNext(GroupInfoListSaveConsumer.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupInfoListConsumer.create(this),
                        GroupListErrorConsumer.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    final void onGroupInfoError(Throwable e) {
        //隐藏加载框
        hideLoading();
        LogUtils.error("获取多个群组信息---出错了:" + e.getMessage());
    }

    final void handleGroupInfoList(GroupInfoList groupInfoList) {
        //隐藏加载框
        hideLoading();
        String errcode = groupInfoList.getErrcode();
        GroupInfoList.GroupInfoListData data = groupInfoList.getData();
        //设置入页面参数
        if ("200".equals(errcode)) {
            List<GroupInfo> groupInfos = data.getDatas();
            groupAdapter.replaceData(groupInfos);
        } else {
            ToastUtils.showShortToast(data.getErrMsg());
        }
    }

    final void saveGroupInfoLocally(GroupInfoList groupInfoList) {
        //保存到本地
        LogUtils.error("保存群组信息到本地");
        // Saving happens for every response whatever its errcode, because it runs before
        // handleGroupInfoList checks the code.
        List<GroupInfo> groupInfos = groupInfoList.getData().getDatas();
        controller.getDataRepository().getDaoProvider().getFriendDao().saveGroups(groupInfos);
    }
}
