/*
 * Feeds group members to an AdapterView and binds each MemberDatas to a data-bound row. Tapping a
 * row opens DetailedInformationActivity with the member's group_member_id under the key "userId".
 * Rows are reused by keeping the binding in the root view's tag. addData appends, and replaceData
 * clears and then appends.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemGroupMembersBinding;
import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.ui.message.activity.DetailedInformationActivity;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersAdapter extends BaseAdapter {

    private List<MemberDatas> mMemberDatas = new ArrayList<>();

    public void addData(List<MemberDatas> memberDatas) {
        if (memberDatas != null) {
            mMemberDatas.addAll(memberDatas);
        }
        // Observers get onInvalidated rather than onChanged, even when rows were only appended.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return mMemberDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGroupMembersBinding mBinding;
        if (convertView == null) {
            // The binding is stored as the tag so that the reuse branch below can recover it; the
            // tag must hold only this binding type.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group_members, parent, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemGroupMembersBinding) convertView.getTag();
        }
        final MemberDatas memberDatas = mMemberDatas.get(position);
        mBinding.setMemberDatas(memberDatas);
        // The listener is reset on every bind so a reused row opens the member it now shows.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("userId",memberDatas.getGroup_member_id());
                ActivityUtils.startActivity(DetailedInformationActivity.class,bundle);
            }
        });

        return convertView;
    }

    public void replaceData(List<MemberDatas> memberDatas) {
        // A null argument leaves the list and the view untouched.
        if (memberDatas != null) {
            mMemberDatas.clear();
            addData(memberDatas);
        }
    }
}
