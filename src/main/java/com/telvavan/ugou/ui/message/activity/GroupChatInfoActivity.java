/*
 * Group chat info page opened from a URI. The group id comes from the URI's targetId query
 * parameter, and GroupMembersViewModel loads that group's members.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.GroupChatInfoBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.presenter.GroupMembersViewModel;

/**
 * 群聊信息：群成员、群名称，邀请和移除成员。由群聊的设置入口打开（rong://包名/conversationSetting/group?targetId=群id）。
 */
public class GroupChatInfoActivity extends BaseActivity {

    private GroupChatInfoBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "聊天信息");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_group_chat_info, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        GroupMembersViewModel presenter = new GroupMembersViewModel(getViewBinding());
        binding.setPresenter(presenter);
        // The activity must be started with a data URI, such as the conversation-setting link; a
        // URI without targetId passes null to loadGroupMembers.
        presenter.loadGroupMembers(getIntent().getData().getQueryParameter("targetId"));
    }
}
