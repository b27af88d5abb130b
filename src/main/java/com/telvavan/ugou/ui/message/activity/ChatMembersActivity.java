/*
 * Lists a group's members, passed in through the "memberDatas" extra, and filters them live by
 * name as the user types in the search field. The full list is kept in mMemberDatas, and each edit
 * hands GroupMembersViewModel.replaceMembers either that list or a filtered copy. The title shows
 * the "group_amount" extra.
 */
package com.telvavan.ugou.ui.message.activity;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChatMembersBinding;
import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.presenter.GroupMembersViewModel;
import com.telvavan.ugou.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatMembersActivity extends BaseActivity implements TextWatcher {

    private GroupMembersViewModel presenter;
    private ChatMembersBinding binding;
    /**
     * Holds the unfiltered member list for the whole session, so clearing the search can restore
     * every member.
     */
    private List<MemberDatas> mMemberDatas;

    @Override
    public void afterTextChanged(Editable s) {
        // The filter is a case-sensitive substring test on the member name, with the original
        // order kept; for example, typing "an" keeps "Jiang" and "Lan" but drops "AN".
        List<MemberDatas> filteredDates=new ArrayList<>();
        int size = mMemberDatas.size();
        for (int i=0;i<size;i++){
            MemberDatas member = mMemberDatas.get(i);
            if (member.getGroup_member_name().contains(s)){
                filteredDates.add(member);
            }
        }
        // For empty text every name matches anyway, but the original list object is passed rather
        // than the copy.
        if (TextUtils.isEmpty(s)){
            presenter.replaceMembers(mMemberDatas);
        }else {
            presenter.replaceMembers(filteredDates);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    protected void initViews() {
        // Defaults to 0 when the extra is absent, giving a title ending in "(0)".
        int amount = getIntent().getIntExtra("group_amount", 0);
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"聊天成员("+amount+")");
    }

    @Override
    public void initData() {
        presenter = new GroupMembersViewModel(getViewBinding());
        binding.setViewModel(presenter);
        // The view model gets the full list before the text listener is attached, so the screen is
        // filled before any filtering can run.
        mMemberDatas = getIntent().getParcelableArrayListExtra("memberDatas");
        LogUtils.error("list大小为："+mMemberDatas.size());
        presenter.replaceMembers(mMemberDatas);
        binding.chatMembersEditText.addTextChangedListener(this);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_chat_members,null,false);
        setContentView(binding.getRoot());
    }
}
