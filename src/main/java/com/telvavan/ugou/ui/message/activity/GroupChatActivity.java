/*
 * Lists the user's group chats: the layout binds to a GroupListViewModel built from the base view
 * binding, and that view model handles loading and taps.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.GroupChatBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.presenter.GroupListViewModel;

/**
 * 我的群聊：列出我所在的群，点击进入群聊。
 */
public class GroupChatActivity extends BaseActivity {

    private GroupChatBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "群聊");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_group_chat, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // The view model is held only by the binding, not by a field of this activity.
        binding.setChatViewModel(new GroupListViewModel(getViewBinding()));
    }
}
