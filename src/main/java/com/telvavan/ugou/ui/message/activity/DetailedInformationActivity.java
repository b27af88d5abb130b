/*
 * Friend detail page backed by FriendDetailViewModel. A DetailedInfoData passed as
 * "detailedInfoData" is shown as it is; otherwise the profile is fetched by the "userId" extra.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityDetailedInformationBinding;
import com.telvavan.ugou.model.DetailedInfoData;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.presenter.FriendDetailViewModel;

/**
 * 好友详情：已是好友则进入聊天，否则发送好友申请。资料来自 "detailedInfoData"（查找结果），
 * 或按 "userId"（群成员）向服务器查询。
 */
public class DetailedInformationActivity extends BaseActivity {

    private ActivityDetailedInformationBinding binding;
    private FriendDetailViewModel presenter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "详细资料");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_detailed_information, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        presenter = new FriendDetailViewModel(getViewBinding());
        binding.setViewModel(presenter);
        Bundle extras = getIntent().getExtras();
        // A serialized DetailedInfoData takes priority, and the userId path runs only when it is
        // missing.
        DetailedInfoData data = extras == null ? null : (DetailedInfoData) extras.getSerializable("detailedInfoData");
        if (data != null) {
            presenter.detailData.set(data);
        } else if (extras != null) {
            // getInt gives 0 when "userId" is absent, so an intent with other extras still
            // requests user "0"; an intent with no extras at all loads nothing. The second
            // argument is passed as an empty string.
            presenter.loadDetailedInfo(String.valueOf(extras.getInt("userId")), "");
        }
    }
}
