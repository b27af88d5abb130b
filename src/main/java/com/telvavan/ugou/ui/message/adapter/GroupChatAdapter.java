/*
 * Lists GroupInfo entries in a RecyclerView through data binding. Tapping a row opens the RongIM
 * group chat, with the group's tfgid as the target id and its group name as the title. Data enters
 * through addData, which appends, or replaceData, which clears and then appends; both redraw the
 * whole list.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemGroupChatBinding;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.GroupInfo;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<GroupChatAdapter.GroupChatViewHolder> {
    private List<GroupInfo> groups = new ArrayList<>();

    @Override
    public GroupChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated as the generic type, and the holder casts it to
        // ItemGroupChatBinding, so the layout must stay item_group_chat.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group_chat, parent, false);
        return new GroupChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GroupChatViewHolder holder, int position) {
        final GroupInfo groupInfo = groups.get(position);
        holder.binding.setGroupInfo(groupInfo);
        // The listener is reset on each bind so a recycled row opens its current group.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 启动群聊会话界面
                String targetId = String.valueOf(groupInfo.getTfgid());
                String targetName = groupInfo.getGroup_name();
               RongIM.getInstance().startGroupChat(ActivityStack.getCurrentActivity(),targetId,targetName);
            }
        });

    }

    public void addData(List<GroupInfo> list) {
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void replaceData(List<GroupInfo> data) {
        // A null argument keeps the current groups and triggers no redraw.
        if (data != null) {
            groups.clear();
            addData(data);
        }
    }

    public class GroupChatViewHolder extends RecyclerView.ViewHolder {

        ItemGroupChatBinding binding;

        public GroupChatViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemGroupChatBinding) binding;
        }
    }
}
