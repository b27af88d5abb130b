package com.telvavan.ugou.ui.my.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.udesk.UdeskSDKManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnCancelListener;
import com.telvavan.ugou.config.callback.OnErrorListener;
import com.telvavan.ugou.config.callback.OnValueSetListener;
import com.telvavan.ugou.databinding.MyFragmentBinding;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.CountEvent;
import com.telvavan.ugou.utils.event.IconUrlEvent;
import com.telvavan.ugou.viewModel.wealth.PersonalCenterViewModel;

import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Registers itself on controller as an error, value-set and cancel listener in initView and
 * removes all three in onDestroy.
 */
public class MyFragment extends BaseFragment implements OnCancelListener, OnValueSetListener, OnErrorListener {
    private MyFragmentBinding binding;
    private PersonalCenterViewModel presenter;
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (MyFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my, null, false);
        // Clears the coupon icon background on the shared base page binding.
        binding.ivCoupon.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.noNetworkView.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadUserData("");
            }
        });
        // The casts choose which listener interface each registration is for, since this class
        // implements all three.
        controller.addMessagesChangedListener((OnErrorListener) (MyFragment.this));
        controller.addAliasListener((OnValueSetListener) MyFragment.this);
        controller.addReloadListener((OnCancelListener) MyFragment.this);
        presenter = new PersonalCenterViewModel(this.getBaseViewBinding(),this.getActivity());
        binding.setViewModel(presenter);
    }

    @Override
    public void onMessagesChanged() {
        refreshUnreadCount();
    }

    @Override
    public void onReload() {
        
    }

    @Override
    public void onValueSet(String key, Integer value) {
        // An empty key with value -1 is treated as logout. Because value is -1 here, tvMsgCount is
        // set VISIBLE.
        if (TextUtils.isEmpty(key) && value == -1) { // 接收退出登陆的广播
            getBaseViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
            LogUtils.error("退出登录是回调了");
            return;
        }

        refreshUnreadCount();

    }

    @Override
    public void onReloadRequested() {
        // Runs initView again, which registers the three listeners again and replaces presenter
        // with a new view model.
        initView();

    }

    @Override
    public void onVisible() {
        getBaseViewBinding().baseTitle.setVisibility(View.GONE);
        refreshUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.removeMessagesChangedListener((OnErrorListener) (MyFragment.this));
        controller.removeAliasListener((OnValueSetListener) MyFragment.this);
        controller.removeReloadListener((OnCancelListener) MyFragment.this);
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is created in onCreateView, which runs before onStart.
        presenter.loadCouponData(CommonUtils.getToken());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            presenter.loadCouponData(CommonUtils.getToken());
            // binding is null when this is called before the view exists.
            if (binding != null) {
                // Posting to sv defers the user reload and the scroll to top until the view's
                // queued work has run.
                binding.sv.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadUserData("");
                        binding.sv.fullScroll(View.FOCUS_UP);
                    }
                });
            }
        }

        // Runs 100 ms later whether or not the fragment is visible. It loads only when visible and
        // firstLoad is still true, so this load runs once per fragment instance.
        UgouApplication.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleToUser && firstLoad) {
                    presenter.loadUserData("");
                    firstLoad = false;
                }
            }
        }, 100);
    }

    @Subscribe
    public void updateHeadIcon(IconUrlEvent iconUrlEvent) {
        LogUtils.error("HeadIcon-=-=" + iconUrlEvent.getIconUrl());

        // userInfo must already hold data. The same object is updated and set back.
        UserInformation.UserInformationData userInformationData = presenter.userInfo.get();
        userInformationData.setIconUrl(iconUrlEvent.getIconUrl());
        presenter.userInfo.set(userInformationData);

        // Stores the new icon URL under "USER_ICONURL".
        PreferenceUtil.putStringOrRemove(UiUtils.getContext(), "USER_ICONURL", iconUrlEvent.getIconUrl());

//        开发者可以根据自己的实际情况，传递用户的昵称和用户头像url。
        UdeskSDKManager.getInstance().setCustomerUrl(iconUrlEvent.getIconUrl());


    }

    @Subscribe
    public void updateNickNameEvent(UserInformation.UserInformationData userInformationData) {
        // Updates the nickname view and the view model's user info from the event.
        String nickName = userInformationData.getNickName();
        LogUtils.error("MyFragment-=" + nickName);
        binding.tvNickName.setText(nickName);
        presenter.userInfo.set(userInformationData);
    }

    /**
     * 融云 刷新未读消息数量
     */
    private void refreshUnreadCount() {
        // 先按当前用户获取未读消息数量
        int unReadCountDb = controller.getDataRepository().getMessages().getCountByType(controller.getSessionManager().getUserInformation().getMebid());

        if (unReadCountDb > 0) {
            LogUtils.error("未读消息数：" + unReadCountDb);
            binding.tvNum2.setVisibility(View.VISIBLE);
            // The badge is capped; for example, 150 shows "99+".
            if (unReadCountDb > 99) {
                binding.tvNum2.setText("99+");
            } else {
                binding.tvNum2.setText(unReadCountDb + "");
            }
            // unReadCountDb is above zero here, so tvMsgCount is always made visible.
            getBaseViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(unReadCountDb == 0 ? View.GONE : View.VISIBLE);
            return;
        }
        // 从融云中获取未读消息数量
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.error("获取指定用户消息的未读消息数出错了：" + e.getMessage());
            }

            @Override
            public void onSuccess(Integer integer) {
                LogUtils.error("融云未读消息数：" + integer);
                // This path updates only tvNum2; tvMsgCount keeps its current visibility.
                if (integer <= 0) {
                    binding.tvNum2.setVisibility(View.GONE);
                } else {
                    binding.tvNum2.setVisibility(View.VISIBLE);
                    if (integer > 99) {
                        binding.tvNum2.setText("99+");
                    } else {
                        binding.tvNum2.setText(integer + "");
                    }
                }
            }
        });

    }

    @Subscribe
    public void isSigned(CountEvent countEvent) {
        LogUtils.debug("接收到了已经签到的信息");
        // Only a count of exactly 1 swaps in the signed icon. Other counts leave it unchanged.
        if (countEvent.getCount() == 1) {
            binding.ivGrade.setImageResource(R.mipmap.already_signed);
        }
    }
}
