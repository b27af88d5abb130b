/*
 * Screen logic for editing the nickname: a click on the title bar's right button reads the edit
 * field, checks it against a pattern and uploads it with the user's token. The reply arrives on
 * the main thread, where the cached user info is updated, the new data is posted on EventBus and
 * the current activity is closed. setBinding must be called before the first click.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityNicknameBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NicknameViewModel extends ListViewModel<BaseEntity> implements View.OnClickListener {
    private ActivityNicknameBinding binding;
    private MemberApi apiService = ApiClient.create(MemberApi.class);
    private Subscription subscription;
    public ObservableField<UserInformation.UserInformationData> userInformation = new ObservableField<>();

    public NicknameViewModel(ActivityBaseViewBinding baseTitleViewBinding) {
        super(baseTitleViewBinding);
        // Registers this object as the right title button's listener; onClick switches on the view
        // id, so clicks from any other view do nothing.
        baseTitleViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setOnClickListener(this);
    }

    public void updateNickname(String nickName, String token) {
        checkNetwork();
        showLoading();
        // Observing on the main thread lets onNicknameUpdated touch views and finish the activity;
        // the subscription is kept so onActivityDestroy can cancel it.
        this.subscription = this.apiService.uploadMemberNickname(nickName, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NicknameSuccessAction.create(this), StaticNicknameErrorAction.instance());
    }

    final void onNicknameUpdated(UserInformation information) {
        hideLoading();
        // Assumes the response carries non-null data; the stored nickname comes from the server's
        // reply, not from the edit field.
        String nickName = information.getData().getNickName();
        LogUtils.error("昵称=" + nickName);
        ConfigHub.getInstance().getDataRepository().getUserInfo().setNickName(nickName);
        EventBus.getDefault().post(information.getData());
        ActivityStack.getCurrentActivity().finish();
    }

    @Override
    public void onActivityDestroy() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void setBinding(ActivityNicknameBinding activityNicknameBinding) {
        this.binding = activityNicknameBinding;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title_right:
                String nickName = this.binding.nickNameEdit.getText().toString();
                // The anchored pattern accepts 3 to 12 characters drawn from ASCII letters,
                // digits, underscore and two CJK ideograph ranges, e.g. "ab_1" (4 chars) passes
                // while "ab" (too short) or "a b" (space) fails.
                if (CommonUtils.containsPattern("^[a-zA-Z0-9_\\u4E00-\\u9FA5\\uF900-\\uFA2D]{3,12}$", (CharSequence) nickName)) {
                    updateNickname(nickName, CommonUtils.getToken());
                    return;
                } else {
                    UiUtils.showToast(UgouApplication.getContext(), "必须由3-12个数字、字母、下划线、中文组成");
                    return;
                }
            default:
                return;
        }
    }

    static void logUpdateError(Throwable throwable) {
        LogUtils.error("修改用户昵称出错了=" + throwable.getMessage());
    }
}
