/*
 * Message centre with a system tab and a partner tab, each with a custom tab view that carries an
 * unread badge. onMessagesChanged recomputes both badges; it runs on every onResume and whenever
 * the controller reports changed local messages. initData registers this activity as a listener
 * and onDestroy removes it. The system badge sums the per-type counts in map, and the partner
 * badge takes RongIM's total unread count, which arrives asynchronously.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.callback.OnErrorListener;
import com.telvavan.ugou.databinding.ActivityMessageBinding;
import com.telvavan.ugou.databinding.MessageTabBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.adapter.TabPagerAdapter;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 消息中心：系统消息与伙伴消息两个页签，页签上显示未读数。标题栏右侧进入通讯录。
 */
public class MessageActivity extends BaseActivity implements OnErrorListener {

    /**
     * Unread count per system message type, read by SystemMessageViewModel when it loads.
     */
    public Map<Integer, Integer> map = new HashMap<>();
    private ActivityMessageBinding binding;
    /**
     * One tab binding per page: index 0 is system, index 1 is partner. Filled in initData and then
     * used to set the badges.
     */
    private MessageTabBinding[] tabs = new MessageTabBinding[2];

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrowAndRightIcon(this, "消息", R.mipmap.message_contacts);
        getViewBinding().baseTitle.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                ActivityUtils.startActivity(ConctactListActivity.class, bundle);
            }
        });
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // The counts are filled before the pager is set up.
        map.putAll(controller.getDataRepository().getMessages().getTypeCounts());
        String[] titles = {"系统消息", "伙伴消息"};
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles));
        // setupWithViewPager creates one tab per page title, so the loop below finds a tab at each
        // index as long as the adapter reports both titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < titles.length; i++) {
            tabs[i] = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_message_tab, null, false);
            tabs[i].setTabTitle(titles[i]);
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // The custom view takes the place of the default tab label, so the title is set on the
            // tab binding instead.
            tab.setCustomView(tabs[i].getRoot());
        }
        controller.addMessagesChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts on every return, because the counts may have changed while another screen was
        // in front.
        onMessagesChanged();
    }

    /**
     * The local message statuses changed: recount the unread messages and the badges.
     */
    @Override
    public void onMessagesChanged() {
        // The map is cleared and refilled in place rather than replaced, so anything holding this
        // same map object sees the new counts.
        map.clear();
        map.putAll(controller.getDataRepository().getMessages().getTypeCounts());
        int systemUnread = 0;
        // For example, counts {1: 2, 3: 5} give a system badge of 7.
        for (Integer count : map.values()) {
            systemUnread += count;
        }
        tabs[0].setBadgeCount(systemUnread);
        // The partner count arrives in a callback. A null count shows 0, and an error leaves the
        // previous badge as it was.
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                tabs[1].setBadgeCount(count == null ? 0 : count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        controller.removeMessagesChangedListener(this);
        super.onDestroy();
    }
}
