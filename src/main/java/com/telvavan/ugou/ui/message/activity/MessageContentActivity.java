/*
 * List of one system message type: the "type" extra picks the title and is passed to
 * MessageListViewModel, which loads the list and handles taps on it.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityMessageContentBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.MessageListViewModel;

/**
 * 某一类系统消息的列表（extra "type"：1 通知，2 活动，3 交易，4 收益）。点击跳到消息所指的页面，长按删除。
 */
public class MessageContentActivity extends BaseActivity {

    private static final String[] TITLES = {"消息", "通知消息", "活动消息", "交易消息", "收益消息"};

    private ActivityMessageContentBinding binding;
    private int type;

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", 0);
        // Types 1 to 4 get their own titles. A missing extra (0) or a type past the table, such as
        // 7, falls back to the generic title at index 0.
        getViewBinding().baseTitle.setTitleWithBackArrow(this, TITLES[type < TITLES.length ? type : 0]);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message_content, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        binding.setViewModel(new MessageListViewModel(getViewBinding(), type));
    }
}
