/*
 * Drives the invite-partner screen: the constructor reads the signed-in user from the session,
 * shows their avatar and nickname, and builds an invite link that carries their member id. Each
 * share-button click maps the clicked view to a share platform and shares a title, a text, the
 * avatar image and that link. umShareListener reports the outcome as toasts and debug logs.
 * onActivityResult passes activity results to UMShareAPI as well as to the base class.
 */
package com.telvavan.ugou.viewModel;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityInvitePartnerBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class InvitePartnerViewModel extends ListViewModel<BaseEntity> {
    private ActivityInvitePartnerBinding binding;
    /**
     * Invite link; it stays null when the session has no user, and then sharing is skipped.
     */
    private String mBaseUrl;
    private int memberId;
    private String iconUrl;
    private String nickName;

    public InvitePartnerViewModel(ActivityBaseViewBinding binding, ActivityInvitePartnerBinding invitePartner) {

        super(binding);
        // Config.OpenEditor is a static share-library setting, so setting it here also applies to
        // every later share in the process.
        Config.OpenEditor = true;
        this.binding = invitePartner;
        UserInformation.UserInformationData data = controller.getSessionManager().getUserInformation();
        // All profile-dependent fields are set only inside this branch; with no session user they
        // stay null and onShareClick shares nothing.
        if (data != null) {

            iconUrl = data.getIconUrl();
            nickName = data.getNickName();
            memberId = data.getMebid();
            // Example: with memberId 42 the link is ApiClient.shareUrl followed by
            // i/member_relation/scanQrCode?fromMebid=42.
            mBaseUrl = ApiClient.shareUrl + "i/member_relation/scanQrCode?fromMebid=" + memberId;
            // If the avatar cannot be loaded, the stations04 drawable is shown instead.
            Glide.with(ActivityStack.getCurrentActivity()).load(iconUrl).error(R.drawable.stations04).into(invitePartner.avatarImage);
            invitePartner.introText.setText("我是" + nickName);
        }

    }

    public void onShareClick(View view) {
        // Stays null when the clicked view matches none of the four button ids.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {

            case R.id.activity_invite_partner_wxq:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.activity_invite_partner_wx:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.activity_invite_partner_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.activity_invite_partner_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;

        }

        // Sharing happens only when the constructor set all three profile values.
        if (nickName == null || iconUrl == null || mBaseUrl == null) {
        } else {
            UMImage image = new UMImage(ActivityStack.getCurrentActivity(), iconUrl);

            // Each step takes the current top activity from ActivityStack rather than a stored
            // context; the nickname is built into the share text and the avatar URL becomes the
            // image.
            new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(platform)
                    .setCallback(umShareListener)
                    .withTitle(ActivityStack.getCurrentActivity().getResources().getString(R.string.invitetext))
                    .withText(nickName + "邀请您加入示例商城！快来成为Ta的示例伙伴，一起愉快的玩耍吧")
                    .withMedia(image)
                    .withTargetUrl(mBaseUrl)
                    .share();

        }
    }

    /**
     * Activity回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library receives the same request code, result code and intent after the base
        // handling.
        UMShareAPI.get(ActivityStack.getCurrentActivity()).onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("resultonActivityResult");
    }

    /**
     * Nothing to release here, because this model holds no subscription.
     */
    @Override
    public void onActivityDestroy() {

    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.debug("skonResult,,,platplatform" + platform);
            // WEIXIN_FAVORITE means the item was saved as a favourite rather than shared, so a
            // different success toast is shown.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.showLongToast("收藏成功啦");

            } else {

                ToastUtils.showLongToast("分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The failure toast is shown whether or not a Throwable is supplied; only the log line
            // differs.
            ToastUtils.showLongToast(" 分享失败啦");
            if (t != null) {
                LogUtils.debug("skthrowthrow:" + t.getMessage());
            } else {
                LogUtils.debug("skonError,,,platplatform" + platform);

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share is only logged, with no toast.
            LogUtils.debug("skonCancel,,,platplatform" + platform);
        }
    };


}
