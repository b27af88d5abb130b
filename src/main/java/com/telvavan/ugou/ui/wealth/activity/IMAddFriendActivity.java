/*
 * Sends a friend request with a verification message to the member whose id arrives in the "mebid"
 * extra. setContentView inflates the layout, fills the message hint with the current user's
 * nickname, creates the API client and wires the title bar's right-hand text to sendFriendRequest.
 * The request runs on an IO thread and its result is handled on the main thread. Success shows a
 * centred custom toast, and failure shows a long error toast and logs the message.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ImAddFriendBinding;
import com.telvavan.ugou.model.SendFriendApplyData;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.FriendApi;
import com.telvavan.ugou.services.LoadContactListService;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IMAddFriendActivity extends BaseActivity {
    private ImAddFriendBinding binding;
    private FriendApi api;
    private Subscription subscription;
    /**
     * Defaults to 0 when the extra is missing, and sendFriendRequest then does nothing.
     */
    private int memberId;
    private void sendFriendRequest() {
        if (memberId != 0) {
            String message = binding.messageInput.getText().toString().trim();
            // An empty or whitespace-only message is replaced by the hint, the greeting that
            // setContentView builds from the user's nickname.
            if ("".equals(message))
                message = binding.messageInput.getHint().toString();
            // 发送好友验证请求
            subscription = api.sendFriendApply(message, memberId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SendFriendApplyData>() {
                        @Override
                        public void call(SendFriendApplyData bean) {
                            // The toast appears only when the error code is "200" and the status
                            // flag is true; any other response shows nothing.
                            if (bean.getErrcode().equals("200")
                                    && bean.data.status) {
                                View view = View.inflate(
                                        IMAddFriendActivity.this,
                                        R.layout.wancheng_toast, null);
                                Toast toast = new Toast(
                                        IMAddFriendActivity.this);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(view);
                                toast.show();
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            ToastUtils.showLongToast("发送请求失败，请稍后再试");
                            LogUtils.info("发送添加好友请求|出错啦"
                                    + e.getMessage());
                        }
                    });
        }
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithLeftIconAndRightText(
                this,
                R.mipmap.left_arrows, "伙伴验证", "发送");
    }

    @Override
    public void initData() {
        memberId = getIntent().getIntExtra("mebid", 0);
    }

    @Override
    protected void onDestroy() {
        // Stops the callbacks of the latest request before the activity is torn down.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        binding = (ImAddFriendBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_im_addfriend, null,
                false);
        setContentView(binding.getRoot());
        UserInformation.UserInformationData infomation = ConfigHub.getInstance().getDataRepository()
                .getUserInfo().getUserInformation();
        binding.messageInput.setHint("你好，我是" + infomation.getNickName());
        // api is created here rather than at declaration, and sendFriendRequest needs it to exist.
        api = ApiClient.create(FriendApi.class);
        getViewBinding().baseTitle.getBaseTitleViewBinding().tvRight.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contact list service starts right after the request is issued
                        // without waiting for its result, and it also starts when memberId is 0
                        // and nothing was sent.
                        sendFriendRequest();
                        startService(new Intent(IMAddFriendActivity.this,
                                LoadContactListService.class));
                    }
                });
    }

}
