/*
 * Backs the account-management screen: it loads the withdraw flag on construction, opens the
 * screen behind each row, checks the pay password and uploads a new avatar. Network calls go
 * through ApiClient services, run on the io scheduler and deliver on the Android main thread to
 * the matching on...Loaded or on...Error method. Each subscription is added to
 * mCompositeSubscription so that onActivityDestroy can cancel it. The avatar flow has two steps:
 * onAvatarClick stores the target file in avatarFile and starts a picker for result on mActivity,
 * and getAvatarFile exposes that file. The response to uploadAvatar then refreshes userInfo and
 * posts an IconUrlEvent.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.my.activity.LoginPasswordActivity;
import com.telvavan.ugou.ui.my.activity.MyPaymentAccountActivity;
import com.telvavan.ugou.ui.my.activity.NicknameActivity;
import com.telvavan.ugou.ui.my.qrcode.QrCodeDialog;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.PayPasswordActivity;
import com.telvavan.ugou.ui.view.ActionSheetDialog;
import com.telvavan.ugou.ui.withdraw.activity.WithdrawProceedsInfoActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.event.IconUrlEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账户管理界面--viewModel
 */
public class AccountViewModel extends ListViewModel<BaseEntity> {


    /**
     * Profile shown by the binding. In this class it is set only by onUserInfoLoaded and read by
     * onNicknameClick, onProfileDialogClick and onPhoneClick; onPhoneClick needs it to be
     * non-null.
     */
    public ObservableField<UserInformation.UserInformationData> userInfo = new ObservableField<>();
    /**
     * Mirrors the server's withdraw flag. It is false until the response to loadWithdrawType
     * arrives, and it is left unchanged if that request fails.
     */
    public ObservableBoolean withdrawEnabled = new ObservableBoolean();
    /**
     * The activity that was current when this view model was built. The action sheet and both
     * startActivityForResult calls use it, so picker results return to that activity.
     */
    private Activity mActivity;
    /**
     * Target file of the last avatar picker choice; it is null until a sheet item is tapped and is
     * replaced by each later tap.
     */
    private File avatarFile;

    /**
     * Starts the withdraw-flag request right away, so withdrawEnabled can update as soon as the
     * screen exists.
     */
    public AccountViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mActivity = ActivityStack.getCurrentActivity();
        loadWithdrawType();
    }

    /**
     * Copies the envelope's errcode into the data object before bundling, because only the data
     * object travels to PayPasswordActivity, under the key "payPwdData".
     */
    final void onPayPwdLoaded(PayPwdBean payPwdBean) {
        hideLoading();

        PayPwdBean.PayPwdData payPwdData = payPwdBean.getData();
        payPwdData.setErrcode(payPwdBean.getErrcode());
        Bundle payPwdBundle = new Bundle();
        payPwdBundle.putSerializable("payPwdData", payPwdData);
        ActivityUtils.startActivity(PayPasswordActivity.class, payPwdBundle);
    }

    /**
     * Ends the loading state started by checkPayPasswordSet and only logs the error; no screen is
     * opened.
     */
    final void onPayPwdCheckError(final Throwable throwable) {
        hideLoading();
        LogUtils.error("检查用户有无设置支付密码出错了=" + throwable.getMessage());
    }


    /**
     * Ends the loading state started by uploadAvatar; userInfo and the stored icon URL stay as
     * they were.
     */
    final void onAvatarUpdateError(final Throwable throwable) {
        hideLoading();
        LogUtils.error("修改用户的头像出错了=" + throwable.getMessage());
    }


    /**
     * Static because it uses no instance state, which is why it is passed as
     * AccountViewModel::onWithdrawStatusError. It does not hide loading because loadWithdrawType
     * never shows it.
     */
    static void onWithdrawStatusError(final Throwable e) {
        LogUtils.error("检查当前系统提现程序的状态---出错了:" + e.getMessage());
    }

    /**
     * Handles the avatar-upload response, which carries the full user info. The new icon URL is
     * first written to the repository's user info and then posted as an IconUrlEvent so other
     * EventBus subscribers can refresh. Finally the whole data object replaces userInfo.
     */
    final void onUserInfoLoaded(final UserInformation userInformation) {
        hideLoading();
        LogUtils.error("----------------------------" + userInformation.getErrcode());

        String iconUrl = userInformation.getData().getIconUrl();
        controller.getDataRepository().getUserInfo().setIconUrl(iconUrl);

        IconUrlEvent iconUrlEvent = new IconUrlEvent();
        iconUrlEvent.setIconUrl(iconUrl);
        //在这里发送一个Event
        EventBus.getDefault().post(iconUrlEvent);

        userInfo.set(userInformation.getData());
    }

    final void onWithdrawTypeLoaded(final WithdrawType withdrawType) {
        LogUtils.error("1111111111111111failType.isFlag():" + withdrawType.getData().isFlag());
        // Persisted under "withdrawFlag" so it can be read outside this view model, while the
        // observable below drives this screen.
        PreferenceUtil.putBoolean(ActivityStack.getCurrentActivity(), "withdrawFlag", withdrawType.getData().isFlag());
        withdrawEnabled.set(withdrawType.getData().isFlag());
    }

    /**
     * Requests the cash type without a loading indicator. Results are observed on the main thread
     * because the callback writes an observable bound to the view.
     */
    private void loadWithdrawType() {
        CashApi cashApi = ApiClient.createService(CashApi.class);
        Subscription subscription = cashApi.loadCashType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWithdrawTypeLoaded, AccountViewModel::onWithdrawStatusError);
        mCompositeSubscription.add(subscription);
    }

    /**
     * Shows loading and asks the server whether the member with this token has a pay password. On
     * success onPayPwdLoaded opens PayPasswordActivity; both outcomes hide loading.
     */
    public void checkPayPasswordSet(final String token) {
        checkNetwork();
        showLoading();
        final PayApi payApi = ApiClient.createService(PayApi.class);
        mCompositeSubscription.add(payApi.checkMemberPayPwd(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayPwdLoaded, this::onPayPwdCheckError)
        );
    }

    public void openPaymentAccount(View view) {
        ActivityUtils.startActivity(MyPaymentAccountActivity.class);
    }

    public void openLoginPassword(View view) {
        ActivityUtils.startActivity(LoginPasswordActivity.class);
    }

    /**
     * Only the view with id pay_password triggers the check; clicks from any other view fall
     * through the switch and are ignored.
     */
    public void onPayPasswordClick(View view) {
        switch (view.getId()) {
            case R.id.pay_password://支付密码

                checkPayPasswordSet(CommonUtils.getToken());//检查用户有无设置支付密码

                break;
        }
    }

    /**
     * Opens section ughy01 of the FAQ page in the web view, while onFaqOtherClick opens ughy02 of
     * the same page. Both URLs are built on ApiClient.baseUrl and passed under "pageurl".
     */
    public void onFaqClick(View view) {
        //点击进入faq界面
        Bundle faqBundle = new Bundle();
        faqBundle.putString("pageurl", ApiClient.baseUrl + "page/otherall/page/faq/faqughy.html#ughy01");
        ActivityUtils.startActivity(SimpleWebViewActivity.class, faqBundle);
    }

    public void onFaqOtherClick(View view) {
        //点击进入faq界面
        Bundle faqrzBundle = new Bundle();
        faqrzBundle.putString("pageurl", ApiClient.baseUrl + "page/otherall/page/faq/faqughy.html#ughy02");
        ActivityUtils.startActivity(SimpleWebViewActivity.class, faqrzBundle);
    }

    /**
     * Reads the referrer from the session manager rather than from userInfo. A reMebid of 0 means
     * there is none and only logs. Otherwise a private chat opens with the id as a string target
     * (1024 becomes "1024"), and nothing happens if RongIM has no instance.
     */
    public void onContactReferrer(View view) {
        UserInformation.UserInformationData userInformationData = controller.getSessionManager().getUserInformation();
        int reMebid = userInformationData.getReMebid();
        if (reMebid != 0) {
            if (RongIM.getInstance() != null)
                RongIM.getInstance().startPrivateChat(ActivityStack.getCurrentActivity(), "" + reMebid, userInformationData.getReMebidName());
        } else {
            LogUtils.error("你没有推荐人");
        }
    }

    /**
     * Same flow as onContactReferrer but using the agent's id and name; an id of 0 only logs.
     */
    public void onContactAgent(View view) {
        UserInformation.UserInformationData userInformationData = controller.getSessionManager().getUserInformation();
        int agentRememberId = userInformationData.getAgentRememberId();
        if (agentRememberId != 0) {
            if (RongIM.getInstance() != null)
                RongIM.getInstance().startPrivateChat(ActivityStack.getCurrentActivity(), agentRememberId + "", userInformationData.getAgentRememberName());
        } else {
            LogUtils.error("你没有代理商推荐人");
        }
    }

    /**
     * Passes the current userInfo, possibly null, to NicknameActivity under "userInformationData".
     */
    public void onNicknameClick(View view) {
        LogUtils.error("账户管理的昵称的点击事件");
        Bundle nicknamebundle = new Bundle();
        nicknamebundle.putSerializable("userInformationData", userInfo.get());
        ActivityUtils.startActivity(NicknameActivity.class, nicknamebundle);
    }

    /**
     * Shows the QR dialog for the current userInfo on top of the current activity.
     */
    public void onProfileDialogClick(View view) {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(ActivityStack.getCurrentActivity());
        qrCodeDialog.setData(userInfo.get());
        qrCodeDialog.show();
    }

    public void openAddressManagement(View view) {
        ActivityUtils.startActivity(AddressManagementActivity.class);
    }

    /**
     * Routes to AuthenticationActivity in one of two modes. An empty or null mobile sends
     * isAccountManagementBindingPhone=1 to bind a number; otherwise the number is passed as
     * "mobile" with isAccountManagementReplacePhone=1 to replace it.
     */
    public void onPhoneClick(View view) {

        String phone = userInfo.get().getMobile();
        if (TextUtils.isEmpty(phone)) {
            LogUtils.error("没有绑定过手机号");
            Bundle phoneBundle = new Bundle();
            phoneBundle.putInt("isAccountManagementBindingPhone", 1);
            ActivityUtils.startActivity(AuthenticationActivity.class, phoneBundle);
        } else {
            LogUtils.error("绑定过手机号");
            Bundle phoneBundle = new Bundle();
            phoneBundle.putString("mobile", phone);
            phoneBundle.putInt("isAccountManagementReplacePhone", 1);
            ActivityUtils.startActivity(AuthenticationActivity.class, phoneBundle);
        }
    }

    /**
     * Offers the camera or the gallery. Each choice makes a fresh File at
     * FileUtils2.getFilePath(".head"), stores it in avatarFile before launching, and starts an
     * activity for result on mActivity. The request code is 1 for the camera and 291 for the
     * gallery, so the result handler can tell them apart and find the image through avatarFile.
     */
    public void onAvatarClick(View view) {
        LogUtils.error("用户头像的点击事件");
        new ActionSheetDialog(mActivity).builder().addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String filePath = FileUtils2.getFilePath(".head");
                // Stored before launch so the file is already known when the capture result comes
                // back.
                avatarFile = new File(filePath);
                Uri origUri = Uri.fromFile(avatarFile);
                // With this extra the camera writes the full-size image to the file instead of
                // returning only a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
                mActivity.startActivityForResult(intent, 1);
            }
        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
            @Override
            public void onClick(int which) {
                String filePath = FileUtils2.getFilePath(".head");
                avatarFile = new File(filePath);
                Uri uri = Uri.fromFile(avatarFile);
                Intent intent = new Intent();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setAction(Intent.ACTION_PICK);
                //通过设置type来区分图片和视频，只选择图片
                intent.setType("image/*");

                intent.putExtra("crop", "true");// 开启裁剪
                intent.putExtra("aspectX", 1);// 裁剪框宽高比例
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 600); // 输出图片宽高
                intent.putExtra("outputY", 600);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);// 不返回数据
                // MediaStore.EXTRA_OUTPUT is the key "output", so this writes the same extra again
                // with the same uri.
                intent.putExtra("output", uri);
                // 输出图片格式
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);// 关闭人脸识别
                mActivity.startActivityForResult(intent, 291);
            }
        }).show();

    }

    public void openWithdrawInfo(View view) {
        ActivityUtils.startActivity(WithdrawProceedsInfoActivity.class);
    }

    /**
     * Shows loading and sends the parts in pathParams as given. onUserInfoLoaded or
     * onAvatarUpdateError then hides loading.
     */
    public void uploadAvatar(Map<String, RequestBody> pathParams) {
        checkNetwork();
        showLoading();
        final MemberApi memberApi = ApiClient.createService(MemberApi.class);
        final Subscription subscription = memberApi.uploadMemberIcon(pathParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoLoaded, this::onAvatarUpdateError);
        mCompositeSubscription.add(subscription);
    }


    /**
     * Returns the file from the last avatar sheet choice, or null if none has been made.
     */
    public File getAvatarFile() {
        return avatarFile;
    }

    /**
     * Unsubscribes every request this class added, so none of their callbacks run after the
     * activity is gone.
     */
    @Override
    public void onActivityDestroy() {
        mCompositeSubscription.unsubscribe();
    }
}
