package com.telvavan.ugou.ui.my.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.callback.OnValueSetListener;
import com.telvavan.ugou.databinding.BonusDetailBinding;
import com.telvavan.ugou.model.MemberLevelUpRecordData;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Desc:福利详情
 */
public class BonusDetailActivity extends BaseActivity implements View.OnClickListener, OnValueSetListener {

    private BonusDetailBinding binding;

    /**
     * Local unread count, plus the RongIM total on success; it drives the title badge.
     */
    private int num;

    private void loadUnreadCount() {
        // Assigned rather than added, so reloading never counts the RongIM total twice.
        num = controller.getDataRepository().getMessages().getCountByType(controller.getSessionManager().getUserInformation().getMebid());

        //从融云拉取未读消息总数
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            /**
             * 融云服务器未读消息出错
             */
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.error("获取指定用户消息的未读消息数出错了：" + e.getMessage());
                // On a RongIM error only the local count is shown. 0 or less hides the badge, 1 to
                // 99 shows the number, and above 99 shows 99+.
                if (num <= 0) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.GONE);
                } else if (num <= 99) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText(num + "");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText("99+");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                }

            }

            /**
             * 融云服务器未读消息成功
             */
            @Override
            public void onSuccess(Integer integer) {
                LogUtils.error("融云未读消息数：" + integer);
                if (null != integer) {
                    // A null total counts as zero. Example: local 3 plus remote 120 gives 123,
                    // shown as 99+.
                    num += integer;
                }

                if (num <= 0) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.GONE);
                } else if (num <= 99) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText(num + "");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText("99+");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onValueSet(String key, Integer value) {
        // An empty key with value -1 is the logout call and skips reloading; any other call
        // reloads the counts.
        if (TextUtils.isEmpty(key) && value == -1) {
            getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
            LogUtils.error("退出登录是回调了");
        } else {
            loadUnreadCount();
        }
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrowAndRightIcon(this, "福利详情", R.mipmap.nav_news3);
        // The badge is filled as soon as the title bar is built.
        loadUnreadCount();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The intent must carry a MemberLevelData under "data"; its fields are read without null
        // checks.
        MemberLevelUpRecordData.Data.MemberLevelData data = (MemberLevelUpRecordData.Data.MemberLevelData) intent.getSerializableExtra("data");
        // Registers for onValueSet so the badge follows unread-count changes.
        controller.addAliasListener(this);

        // Shows only the first two characters; a title shorter than two characters throws here.
        binding.title.setText(data.title.substring(0, 2));
        binding.consumeAmount.setText(CommonUtils.formatDecimal(data.consumeAmount));
        binding.reword.setText(data.reward);
        // With no unit the whole value row is hidden, not only the unit.
        if (!TextUtils.isEmpty(data.unit)) {
            binding.value.setText(data.value + data.unit);
        } else {
            binding.unitAndNumber.setVisibility(View.GONE);
        }
        binding.remark.setText(data.remark == null ? "无" : data.remark);

        if (!TextUtils.isEmpty(data.sendTime)) {
            binding.sendTime.setText(data.sendTime);
        } else {
            binding.timeContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.sendTime)) {
            binding.sender.setText(data.sender);
        } else {
            binding.sendContainer.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.recordTime)) {
            binding.recordTime.setText(data.recordTime);
        } else {
            binding.upContainer.setVisibility(View.GONE);
        }
        // Shipping details appear only for type 3 with rewardStatus 1; otherwise the container
        // keeps its layout visibility.
        if (data.type == 3) {
            if (data.rewardStatus == 1) {
                binding.addressContain.setVisibility(View.VISIBLE);
                binding.address.setText(data.address);
                binding.company.setText(data.company);
                binding.logisticsNo.setText(data.logisticsNo);
                binding.receiver.setText(data.receiver);
                binding.phone.setText(data.phone);
            }
        }


        //设置Title中右边的点击事件
        getViewBinding().baseTitle.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(MessageActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Applies the same token rule as the title button for the right title id; the back id
        // finishes the screen.
        switch (v.getId()) {
            case R.id.tv_base_title_right:
                //跳转至消息
                LogUtils.error("跳转消息的点击事件");
                if (!TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(MessageActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.nav_trans_left:
                finish();
                break;
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bonus_detail, null, false);
        setContentView(binding.getRoot());
    }
}
