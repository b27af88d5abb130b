/*
 * Account management screen showing the signed-in user's avatar, nickname, phone and agent status
 * from the session, and uploading a new avatar once an image comes back. createViewModel builds
 * the AccountViewModel that setContentView binds, and initData registers this activity as a
 * refresh listener and fills the view. onFinish re-reads the session whenever the controller
 * reports a refresh. Nickname and phone changes arrive as EventBus events and are written into the
 * view model's userInfo, and onDestroy removes the listener and detaches the view model.
 */
package com.telvavan.ugou.ui.my.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.callback.OnFinishListener;
import com.telvavan.ugou.databinding.AccountManagementBinding;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.my.agent.AgentIdentityClickListener;
import com.telvavan.ugou.ui.payment.activity.BindingPhoneNumSuccActivity;
import com.telvavan.ugou.utils.ImageCompress;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.AccountViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountManagementActivity extends BaseActivity implements OnFinishListener {

    private AccountManagementBinding binding;

    private AccountViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = new AccountViewModel(getViewBinding());
        return viewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "账户管理");
    }

    @Override
    public void onFinish() {
        refreshUserInfo();
    }

    /**
     * 刷新头像，昵称等数据
     */
    public void refreshUserInfo() {
        // Reads the user from the session manager on every call; when it returns null the screen
        // is left as it was and no click listener is set.
        UserInformation.UserInformationData data = controller.getSessionManager().getUserInformation();
        if (null != data) {
            viewModel.userInfo.set(data);
            //设置代理商身份
            int agentLevel = data.getAgentLevel();
            // Level 0 shows an underlined prompt in the clickable colour. Levels 1 to 3 show the
            // level name in the assistant colour, and resetting the paint flags to 0 also drops
            // any underline. Any other level keeps the previous text.
            switch (agentLevel) {
                //没有成为代理商
                case 0:
                    binding.agentTextView.setText("您现在还不是代理商");
                    binding.agentTextView.setTextColor(UiUtils.getColor(R.color.text_phone_click));
                    binding.agentTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    binding.agentTextView.getPaint().setAntiAlias(true);
                    break;
                case 1:
                case 2:
                case 3:
                    binding.agentTextView.setText(data.getAgentLevelName());
                    binding.agentTextView.setTextColor(UiUtils.getColor(R.color.textAssistant));
                    binding.agentTextView.getPaint().setFlags(0);
                    break;
            }

            // Attached for every non-null user whatever the level, so tapping the label always
            // opens the agent identity screen.
            binding.agentTextView.setOnClickListener(new AgentIdentityClickListener());
        }
    }

    public void uploadAvatar() {
        File file = viewModel.getAvatarFile();
        if (file.exists()) {
            String path = null;
            try {
                LogUtils.error("file.length()=" + file.length());
                // Compresses the file onto its own path; any failure aborts with a toast, and the
                // returned path is the file that gets uploaded.
                path = ImageCompress.compressImage(file.getAbsolutePath(), file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("此图片不支持修改功能。");
                return;
            }
            File compressFile = new File(path);

            String mediaType = "multipart/form-data";
            RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), compressFile);

            Map<String, RequestBody> stringRequestBodyMap = new HashMap<>();


            // The part key carries a filename clause: for a file named a.jpg it becomes iconFile";
            // filename="a.jpg, so once quoted into the part's name it yields both a field name and
            // a filename.
            stringRequestBodyMap.put("iconFile\"; filename=\"" + compressFile.getName(), requestBody);
            viewModel.uploadAvatar(stringRequestBodyMap);
            // The avatar view shows the compressed local file right away, without waiting for the
            // upload result.
            Glide.with(this).load(compressFile).into(binding.avatarView);
            LogUtils.error("file-=" + compressFile);
        } else {
            showToast("此图片不支持修改功能。");
        }
    }

    @Override
    public void initData() {
        //添加监听
        controller.addRefreshListener(this);
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.error("onActivityResult执行了");
        // For request code 1 with RESULT_OK, a result that carries a data URI is only logged, and
        // the upload runs only when there is no URI. For request code 291, every result except
        // RESULT_CANCELED uploads.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if ((data != null) && (data.getData() != null)) {
                        Bitmap thumbnail = data.getParcelableExtra("data");
                        LogUtils.error("thumbnail-=" + thumbnail);
                    } else {
                        uploadAvatar();
                    }
                }
                break;
            case 291:
                if (resultCode == RESULT_CANCELED) {
                    LogUtils.error("用户取消了选择图片");
                } else {
                    uploadAvatar();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.removeRefreshListener(this);
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_account_management,
                null, false);
        setContentView(binding.getRoot());
        // Relies on createViewModel having assigned viewModel before this runs; that same instance
        // is bound to the layout.
        binding.setViewModel(viewModel);
    }

    /**
     * 更新昵称
     */
    @Subscribe
    public void updateNickNameEvent(UserInformation.UserInformationData userInfo) {
        String nickname = userInfo.getNickName();
        LogUtils.error("AccountManagementActivity-=" + nickname);
        viewModel.userInfo.set(userInfo);
        binding.nicknameText.setText(nickname);
    }

    /**
     * 更新手机号
     */
    @Subscribe
    public void updatePhoneEvent(BindingPhoneNumSuccActivity.PhoneNumEvent phoneNumEvent) {
        LogUtils.error("phoneNumEvent-=-=" + phoneNumEvent);
        // Assumes userInfo already holds a user, as refreshUserInfo sets it from the session; the
        // same object is updated in place and stored back.
        UserInformation.UserInformationData userInfoData = viewModel.userInfo.get();
        userInfoData.setMobile(phoneNumEvent.phoneNum);
        viewModel.userInfo.set(userInfoData);
    }
}
