/*
 * Shows the friend list under a header of search box, shortcuts and selected-friend icons,
 * behaving by the "flag" extra held in mFlag. With flag 1 a tap opens a private RongIM chat; with
 * any other flag taps check friends, mirror them as icons in searchShowView, and a confirm button
 * submits their IDs to GroupMemberManageViewModel to create a group (2), remove members (3) or add
 * members (4). initData loads friends off the main thread, then populateList builds
 * filteredFriends and the adapter on the UI thread. Search, index bar and taps work on
 * filteredFriends, while counts and submission read friends; mHandler debounces filtering and
 * hides the letter hint.
 */
package com.telvavan.ugou.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ActivityContactListBinding;
import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.services.LoadContactListService;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.ThreadPoolManager;
import com.telvavan.ugou.ui.message.adapter.ContactListAdapter;
import com.telvavan.ugou.ui.message.presenter.GroupMemberManageViewModel;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.QuickIndexBar;
import com.telvavan.ugou.ui.view.SearchEditText;
import com.telvavan.ugou.ui.view.searchshowview.SearchShowView;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConctactListActivity extends BaseActivity {

    private ActivityContactListBinding binding;
    private SearchEditText searchEditText;
    private SearchShowView searchShowView;
    private View headView;
    private LinearLayout validationContainer;
    private LinearLayout partnerContainer;
    private LinearLayout groupChatContainer;
    private LinearLayout actionGroup;

    /**
     * Replaced wholesale by the repository's list in initData, and rebuilt from memberDatas in
     * mode 3; selection state lives on these FriendInfo objects, and filteredFriends shares the
     * same objects.
     */
    private List<FriendInfo> friends = new ArrayList<>();
    /**
     * Positions in the list view, after subtracting header views, index into this list.
     */
    private List<FriendInfo> filteredFriends = new ArrayList<>();
    private ContactListAdapter adapter;
    private GroupMemberManageViewModel presenter;
    /**
     * Stays 0 when the activity starts without extras; only 1 is treated as browsing, every other
     * value as friend picking.
     */
    private int mFlag;
    /**
     * True while the letter hint is on screen, so repeated letter touches update the text without
     * restarting the grow animation or the hide timer.
     */
    private boolean hintShowing;
    private ArrayList<MemberDatas> memberDatas;
    private TextView addFriendView;
    private Bundle extras;
    private TextView confirmButton;
    private TextView letterHint;

    /**
     * Created on the main thread with the activity, so both messages run on the UI thread; what 1
     * runs a delayed filter and what 2 hides the letter hint.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Reads the search text when the message fires, so the filter uses the latest text
                // rather than the text at the time of the edit.
                filterContacts(searchShowView.getText());
            } else if (msg.what == 2) {
                letterHint.setVisibility(View.INVISIBLE);
                // Scaling back to 0 lets the next showLetterHint grow the hint from nothing with
                // its overshoot.
                ViewPropertyAnimator.animate(letterHint).scaleX(0).setDuration(450).start();
                ViewPropertyAnimator.animate(letterHint).scaleY(0).setDuration(450).start();
                hintShowing = false;
            }
        }
    };

    /**
     * Rebuilds filteredFriends in place, because the adapter holds that same list object;
     * reassigning it would detach the adapter. The match is case-insensitive on nickname or
     * pinyin, and empty text shows everyone. Nothing changes until populateList has created the
     * adapter.
     */
    private void filterContacts(String searchText) {
        if (friends != null && adapter != null) {
            filteredFriends.clear();
            if (TextUtils.isEmpty(searchText)) {
                filteredFriends.addAll(friends);
            } else {
                for (FriendInfo friend : friends) {
                    if (friend.getNickName().toLowerCase().contains(searchText.toLowerCase())
                            || friend.getPinyin().toLowerCase().contains(searchText.toLowerCase())) {
                        filteredFriends.add(friend);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void showLetterHint(String letter) {
        // letterHint is first assigned here, and message 2 is posted only after this, so the
        // handler never touches a null view.
        letterHint = binding.currentWord;
        letterHint.setVisibility(View.VISIBLE);
        letterHint.setText(letter);

        if (!hintShowing) {
            hintShowing = true;
            ViewPropertyAnimator.animate(letterHint).scaleX(1).setInterpolator(new OvershootInterpolator())
                    .setDuration(450).start();
            ViewPropertyAnimator.animate(letterHint).scaleY(1).setInterpolator(new OvershootInterpolator())
                    .setDuration(450).start();

            if (mHandler.hasMessages(2)) {
                mHandler.removeMessages(2);
            }
            // The hide timer starts only when the hint first appears, so while the finger keeps
            // sliding the hint still disappears 1500 ms later and reappears on the next letter.
            mHandler.sendEmptyMessageDelayed(2, 1500);
        }

    }

    /**
     * Strips any "(n)" suffix before appending the new count; with the label 确认(3), a count of 0
     * gives 确认 and a count of 2 gives 确认(2). Only reached in picking modes, where confirmButton
     * exists.
     */
    private void updateSelectedCount(int count) {
        String confirmText = confirmButton.getText().toString();
        int index = confirmText.indexOf("(");
        if (index != -1) {
            confirmText = confirmText.substring(0, index);
        }
        if (count == 0) {
            confirmButton.setText(confirmText);
        } else {
            confirmButton.setText(confirmText + "(" + count + ")");
        }
    }

    private void setItemChecked(boolean checkState, int listViewCurrentPosition) {
        // Locked friends keep their check state, so pre-set members cannot be unchecked by
        // tapping.
        if (!filteredFriends.get(listViewCurrentPosition).isNotCancel()) {
            filteredFriends.get(listViewCurrentPosition).setChecked(checkState);
            refreshSelectedCount();
        }
    }

    /**
     * 所有事件监听
     */
    private void bindListeners() {
        // 触摸联系人列表时，隐藏键盘
        binding.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当搜索框获取了焦点时，点击列表区域，自动隐藏搜索框的焦点
                if (searchEditText.isFocused()) {
                    searchEditText.clearFocus();
                    InputMethodManager imm = ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(searchEditText.getApplicationWindowToken(), 0);
                    }
                }
                // Returning false lets the list still scroll and receive item clicks after the
                // keyboard is hidden.
                return false;
            }
        });
        // 前往验证界面
        validationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ValidationIMPartnerActivity.class);
            }
        });
        // 前往我的合伙人
        partnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MyPartnerActivity.class);
            }
        });
        // 前往群聊
        groupChatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(GroupChatActivity.class);
            }
        });
        // 指定快速索引的监听
        binding.indexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {

            @Override
            public void onTouchLetter(String word) {
                // 当监听手指移动过程中得到的当前字母
                for (int i = 0; i < filteredFriends.size(); i++) {
                    // Jumps to the first friend whose pinyin starts with exactly this letter; the
                    // header count is added because list positions include the header view, and
                    // when nothing matches the list stays put but the hint still shows.
                    if (word.equals(filteredFriends.get(i).getPinyin().charAt(0) + "")) {
                        binding.listView.setSelection(i + binding.listView.getHeaderViewsCount());
                        break;
                    }
                }

                showLetterHint(word);

            }
        });
        // 联系人列表项的点击事件监听
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // List positions count header views, so a negative index means the header itself
                // was tapped and is ignored.
                int listViewCurrentPosition = position - binding.listView.getHeaderViewsCount();
                if (listViewCurrentPosition < 0) {
                    return;
                }
                if (mFlag == 1) { // 打开会话
                    RongIM.getInstance().startPrivateChat(ConctactListActivity.this,
                            filteredFriends.get(listViewCurrentPosition).getUserId(),
                            filteredFriends.get(listViewCurrentPosition).getNickName());
                } else {  // 选取好友

                    if (filteredFriends.get(listViewCurrentPosition).isChecked()) {
                        setItemChecked(false, listViewCurrentPosition);
                        // Icons are tagged with the user ID string, which is how the icon-removal
                        // listener finds the friend again.
                        searchShowView.removeTagByName(filteredFriends.get(listViewCurrentPosition).getUserId() + "");
                    } else {
                        setItemChecked(true, listViewCurrentPosition);
                        // 动态添加选中的好友icon到顶部View控件
                        CircleImageView circleImageView = new CircleImageView(ConctactListActivity.this);
                        // Each newly checked friend gets a fresh circular avatar view, falling
                        // back to a local drawable when the image fails to load.
                        Glide.with(ConctactListActivity.this).load(filteredFriends.get(listViewCurrentPosition).getHead()).error(R.drawable.stations04).into(circleImageView);
                        searchShowView.addTag(circleImageView, filteredFriends.get(listViewCurrentPosition).getUserId() + "");
                    }

                    // Redraws the list so the row's check mark follows the new state.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Only created in mode 1, so in picking modes this listener is never attached.
        if (addFriendView != null) {
            // 前往添加好友
            addFriendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(AddFriendsActivity.class);
                }
            });
        }

        /**
         *  搜索按钮的监听实现
         */
        searchEditText.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {

            @Override
            public void onSearchClick(View v) {
                // The search button filters on the trimmed text, while the word-change listener
                // below filters on every change without any delay.
                filterContacts(searchEditText.getText().toString().trim());
            }
        });
        /**
         *  内容变化的监听实现
         */
        searchEditText.setOnSearchWordChangedListener(new SearchEditText.OnWordChangedListener() {
            @Override
            public void onWordChanged(String word) {
                filterContacts(word);
            }
        });
    }

    private void submitSelection(ArrayList<String> memberIds) {
        // 移除和添加成员时使用
        String tfgid = getIntent().getStringExtra("tfgid");
        if (mFlag == 2) {
            // The list's "[a, b]" form is turned into "a,b"; an empty selection becomes an empty
            // string. Flag values other than 2, 3 and 4 submit nothing.
            presenter.createGroupChat(memberIds.toString().replace("[", "").replace("]", "").replace(", ", ",").trim());
        } else if (mFlag == 3) {
            presenter.removeMember(tfgid, memberIds.toString().replace("[", "").replace("]", "").replace(", ", ",").trim());
        } else if (mFlag == 4) {
            presenter.addMember(tfgid, memberIds.toString().replace("[", "").replace("]", "").replace(", ", ",").trim());
        }
    }

    /**
     * 刷新选中的好友个数
     */
    private void refreshSelectedCount() {
        int currentSelected = 0;
        // Counts over all friends, not just the filtered ones, and skips locked members; with 2
        // pre-set members and 3 newly checked friends the button shows (3).
        for (FriendInfo friend : friends) {
            if (!friend.isNotCancel() && friend.isChecked()) {
                currentSelected++;
            }
        }
        updateSelectedCount(currentSelected);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_contact_list, null, false);
        setContentView(binding.getRoot());
        headView = UiUtils.inflateLayout(R.layout.activity_contact_list_head);
        // The header is added here, before populateList sets the adapter, which older ListView
        // versions require.
        binding.listView.addHeaderView(headView);
        presenter = new GroupMemberManageViewModel(getViewBinding());
        binding.setContact(presenter);
        // These header views are looked up before bindListeners runs, since it attaches listeners
        // to them.
        searchEditText = (SearchEditText) headView.findViewById(R.id.search);
        searchShowView = (SearchShowView) headView.findViewById(R.id.search_2);
        validationContainer = (LinearLayout) headView.findViewById(R.id.yanzheng_container);
        partnerContainer = (LinearLayout) headView.findViewById(R.id.huoban_container);
        groupChatContainer = (LinearLayout) headView.findViewById(R.id.qunliao_container);
        actionGroup = (LinearLayout) headView.findViewById(R.id.action_group);
        // Mode 1 gets an add-friend icon in the title bar; every other flag value sets up picking
        // mode with a confirm button.
        if (mFlag == 1) {
            // 标题栏右侧的添加好友按钮
            addFriendView = new TextView(this);
            addFriendView.setPadding(UiUtils.dp2px(20), 0, UiUtils.dp2px(20), 0);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.add_imfriend);
            addFriendView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            getViewBinding().baseTitle.setTitleWithActions(this, "通讯录", addFriendView);
        } else {
            // 选取好友模式：标题栏右侧为确认/删除按钮
            confirmButton = new TextView(this);
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            confirmButton.setTextColor(UiUtils.getColor(R.color.colorPrimary));
            // Only removal mode labels the button 删除; modes 2 and 4 share the 确认 label and title.
            if (mFlag == 3) {
                confirmButton.setText("删除");
                getViewBinding().baseTitle.setTitleWithRightButton(this, "移除伙伴", "取消", confirmButton);
            } else {
                confirmButton.setText("确认");
                getViewBinding().baseTitle.setTitleWithRightButton(this, "选择好友", "取消", confirmButton);
            }
            // Picking mode hides the search box and shortcut rows and filters through the text
            // typed in searchShowView instead.
            searchEditText.setVisibility(View.GONE);
            searchEditText.clearFocus();
            actionGroup.setVisibility(View.GONE);
            searchShowView.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> memberIds = new ArrayList<>();
                    for (FriendInfo friend : friends) {
                        // Mode 2 submits pre-set members too. Modes 3 and 4 submit only newly
                        // selected friends. All friends are considered, whatever the current
                        // filter.
                        if (friend.isChecked() && (!friend.isPreSet() || mFlag == 2)) {
                            memberIds.add(friend.getUserId());
                        }
                    }
                    submitSelection(memberIds);
                }
            });
            // 移除顶部图标时取消对应好友的选中状态
            searchShowView.setOnIconRemoveListener(new SearchShowView.OnIconRemoveListener() {
                @Override
                public void onIconRemoved(View v, String userId) {
                    FriendInfo removed = null;
                    // The removed icon is matched against all friends.
                    for (FriendInfo friend : friends) {
                        if (userId.equals(friend.getUserId())) {
                            removed = friend;
                            break;
                        }
                    }
                    // A user ID matching no friend is ignored; otherwise the friend is unchecked
                    // and the list and count are refreshed to match the removed icon.
                    if (removed != null) {
                        removed.setChecked(false);
                        adapter.notifyDataSetChanged();
                        refreshSelectedCount();
                    }
                }
            });
            // 输入停止500毫秒后再过滤联系人
            searchShowView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (mHandler.hasMessages(1)) {
                        mHandler.removeMessages(1);
                    }
                    // Each edit cancels the pending filter, so the filter runs once, 500 ms after
                    // the last keystroke.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });
        }
        // Called last, after confirmButton and addFriendView are set up for the current mode.
        bindListeners();
    }

    @Override
    protected void initViews() {
        extras = getIntent().getExtras();
        // Without extras mFlag stays 0, memberDatas stays null and no service is started.
        if (extras == null) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "通讯录");
        } else {
            mFlag = extras.getInt("flag");
            LogUtils.debug("收到的数据是：" + mFlag);
            memberDatas = extras.getParcelableArrayList("memberDatas");
            // LoadContactListService is started only when extras were passed.
            startService(new Intent(this, LoadContactListService.class));
        }
    }

    @Override
    public void initData() {
        /**
         *  加载数据
         */

        // 耗时操作,开启线程获取,在子线程获取
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // The repository call runs on a pool thread; until populateList runs, adapter is
                // null and filtering does nothing.
                friends = ConfigHub.getInstance().getDataRepository().getContacts().getFriends();

                // 去主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        populateList();
                    }
                });
            }
        });
    }

    /**
     * 创建adapter,给listview添加数据
     */
    private void populateList() {
        // Removal mode lists the group's members instead of friends; members with getHead_man()
        // equal to 1 start checked, locked and marked pre-set, and the list is re-sorted after
        // each member is added.
        if (mFlag == 3) {
            friends.clear();
            for (MemberDatas memberData : memberDatas) {
                FriendInfo info = new FriendInfo();
                info.setHead(memberData.getGroup_member_img());
                info.setNickName(memberData.getGroup_member_name());
                info.setUserId(memberData.getGroup_member_id() + "");
                if (memberData.getHead_man() == 1) {
                    info.setChecked(true);
                    info.setNotCancel(true);
                    info.setPreSet(true);
                }
                // Members already in the list by contains are skipped, so a member repeated in
                // memberDatas appears only once.
                if (!friends.contains(info)) {
                    friends.add(info);
                }
                Collections.sort(friends);
            }
        } else if (mFlag == 2 || mFlag == 4) {
            if (memberDatas != null) {
                for (MemberDatas memberData : memberDatas) {
                    for (FriendInfo info : friends) {
                        if (info.getUserId().equals(memberData.getGroup_member_id() + "")) {
                            info.setChecked(true);
                            info.setNotCancel(true);
                            info.setPreSet(true);
                        }
                    }
                }
            }
        }
        // filteredFriends is refilled in place rather than replaced, so it starts with every
        // friend and the new adapter holds this exact list.
        filteredFriends.clear();
        filteredFriends.addAll(friends);
        adapter = new ContactListAdapter(ConctactListActivity.this, filteredFriends);
        // The adapter gets the flag too, so it can draw rows for browsing or for picking.
        adapter.setFlag(mFlag);
        binding.listView.setAdapter(adapter);
    }

}
