/*
 * Drives a friend-detail screen. loadDetailedInfo fetches the profile and publishes it into
 * detailData, and onChatClick reads detailData to either open a RongIM private chat or send a
 * friend request through sendFriendApply. Each request shows the loading indicator first, and each
 * result or error callback, delivered through the small consumer classes in this package, hides it
 * again. Subscriptions collect in mCompositeSubscription, which onActivityDestroy unsubscribes so
 * pending callbacks stop arriving.
 */
package com.telvavan.ugou.ui.message.presenter;

import android.databinding.ObservableField;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.DetailedInfo;
import com.telvavan.ugou.model.DetailedInfoBean;
import com.telvavan.ugou.model.DetailedInfoData;
import com.telvavan.ugou.model.SendFriendApplyData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.FriendApi;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import io.rong.imkit.RongIM;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 好友详情数据逻辑
 */
public class FriendDetailViewModel extends LoadingViewModel {
    /**
     * Holds the last loaded profile and is null until handleDetailedInfo runs, which is why
     * onChatClick returns early on null; setting it notifies data-binding observers.
     */
    public ObservableField<DetailedInfoData> detailData = new ObservableField<>();

    public FriendDetailViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    /**
     * 查询好友详情
     */
    public void loadDetailedInfo(String userId, String mobile) {
        //网络状态检测
        checkNetwork();
        //显示加载框
        showLoading();
        //获取接口
        MessageApi messageApi = ApiClient.createService(MessageApi.class);
        // The request runs on the IO scheduler and results are observed on the main thread,
        // because the handlers touch the loading UI and bound fields.
        mCompositeSubscription.add(
                messageApi.findFriendInfo(userId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DetailedInfoBeanConsumer.create(this),
                        FriendQueryErrorConsumer.create(this)));
    }

    final void onQueryFriendError(Throwable e) {
        //隐藏加载框
        hideLoading();
        LogUtils.error("查询好友---出错了:" + e.getMessage());
    }

    final void onSendFriendError(Throwable e) {
        //隐藏加载框
        hideLoading();
        LogUtils.error("发送好友申请---出错了:" + e.getMessage());
    }

    /**
     * 处理好友详情结果
     */
    void handleDetailedInfo(DetailedInfoBean infoBean) {
        //隐藏加载框
        hideLoading();
        // A null payload here leaves detailData null, so later chat clicks are ignored.
        DetailedInfoData info = infoBean.getData();
        //设置页面参数
        detailData.set(info);
    }

    void handleSendFriendApplyResult(SendFriendApplyData applyData) {
        //隐藏加载框
        hideLoading();
        // Only errcode "200" with data.status true shows the custom centered layout toast; "500"
        // maps failType -1 to adding yourself and -2 to already being friends, and any other code
        // or failType shows the generic failure message.
        final String status = applyData.getErrcode();   //获取结果码
        //成功
        if ("200".equals(status)) {
            boolean addStatus = applyData.data.status;  //获取申请回执
            //添加成功
            if (addStatus) {
                //加载布局
                View view = View.inflate(ActivityStack
                        .getCurrentActivity(), R.layout.wancheng_toast, null);
                Toast toast = new Toast(ActivityStack.getCurrentActivity());
                //设置样式和时长
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
            } else {
                ToastUtils.showShortToast("发送失败，请稍后再试");
            }
            //非正常返回
        } else if ("500".equals(status)) {
            switch (applyData.data.failType) {
                case -1:
                    ToastUtils.showShortToast("不能添加自己为好友");
                    break;
                case -2:
                    ToastUtils.showShortToast("对方已经是你的好友");
                    break;
                default:
                    ToastUtils.showShortToast("发送失败，请稍后再试");
                    break;
            }
        } else {
            ToastUtils.showShortToast("发送失败，请稍后再试");
        }
    }

    /**
     * 发送请求申请添加好友
     */
    public void sendFriendApply(String extMessage, int friendId) {
        //网络状态检测
        checkNetwork();
        //显示加载框
        showLoading();

        FriendApi api = ApiClient.createService(FriendApi.class);
        mCompositeSubscription.add
                (
                api.sendFriendApply(extMessage, friendId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SendFriendApplyConsumer.create(this),
                                SendFriendErrorConsumer.create(this))
        );
    }

    @Override
    public void onActivityDestroy() {
        // After unsubscribe, callbacks for requests still in flight are no longer delivered to
        // this view model.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * 是好友则进入聊天，否则发送好友申请
     */
    public void onChatClick(View v) {
        DetailedInfoData data = detailData.get();
        if (data == null) {
            return;
        }
        // An is_friend value of 1 opens the chat; any other value, including 0, sends a friend
        // request instead.
        int isFriend = data.getIs_friend();
        DetailedInfo info = data.getData();
        //判断是否为好友
        if (isFriend == 1) {
            //进入会话界面
            RongIM.getInstance().startPrivateChat(ActivityStack.getCurrentActivity(),
                    String.valueOf(info.getMebid()),
                    info.getNick_name());
        } else {
            // The request text is the prefix followed by the nick name, so nick name "Lee" gives
            // "我是Lee"; mebid goes as an int here but as a string to the chat.
            sendFriendApply("我是" + info.getNick_name(), info.getMebid());
        }
    }
}
