/*
 * Shows one row per system message category. The icon and title are picked by message type 1 to 5,
 * and the unread badge comes from a type-to-count map. A tap reports the category through
 * SystemMessageViewModel when the item's own count is positive. It then opens the partner
 * validation screen for type 5, or the message list screen with the type for any other.
 * setUnreadCounts must be called before rows are bound, because onBindViewHolder reads the map
 * directly; setData supplies the listener used on tap.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemMessageLayoutBinding;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.ui.message.activity.MessageContentActivity;
import com.telvavan.ugou.ui.message.activity.ValidationIMPartnerActivity;
import com.telvavan.ugou.ui.message.presenter.SystemMessageViewModel;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private List<Messages> messages = new ArrayList<>();

    /**
     * Maps a message type to its unread count and is read once per bound row.
     */
    private Map<Integer, Integer> map;
    private SystemMessageViewModel listener;

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_layout, parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        ItemMessageLayoutBinding binding = holder.getBinding();
        final Messages message= messages.get(position);
        binding.setMessage(message);
        // A missing key gives null, which is treated like zero and hides the badge.
        Integer count = map.get(message.getType());
        if (count != null && count > 0) {
            binding.unreadCount.setVisibility(View.VISIBLE);
            // The badge is capped: a count of 150 shows "99+", while 42 shows "42".
            if (count > 99) {
                binding.unreadCount.setText("99+");
            } else {
                binding.unreadCount.setText(count + "");
            }
        } else {
            binding.unreadCount.setVisibility(View.GONE);
        }
        // Types outside 1 to 5 match no case, so this step sets neither icon nor title for them.
        switch (message.getType()) {
            case 1:
                binding.messageIcon.setImageResource(R.mipmap.message_notification);
                binding.messageTitle.setText("通知消息");
                break;
            case 2:
                binding.messageIcon.setImageResource(R.mipmap.message_activity);
                binding.messageTitle.setText("好必购活动");
                break;
            case 3:
                binding.messageIcon.setImageResource(R.mipmap.message_trading);
                binding.messageTitle.setText("交易消息");
                break;
            case 4:
                binding.messageIcon.setImageResource(R.mipmap.message_earnings);
                binding.messageTitle.setText("收益消息");
                break;
            case 5:
                binding.messageIcon.setImageResource(R.mipmap.message_partners_verify);
                binding.messageTitle.setText("伙伴验证");
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check reads the item's own count field, not the badge map.
                if (message.count > 0){
                    listener.setMessageStatus(2,message.getType());
                }

                // Type 5 opens a screen with no extras; every other type passes its number under
                // "type".
                if(message.getType() == 5){

                    ActivityUtils.startActivity(ValidationIMPartnerActivity.class);

                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",message.getType());
                    ActivityUtils.startActivity(MessageContentActivity.class,bundle);

                }

            }
        });
    }

    /**
     * The listener is stored even when newMessages is null; in that case the rows stay as they are
     * and nothing redraws.
     */
    public void setData(List<Messages> newMessages, SystemMessageViewModel listener) {
        this.listener = listener;
        if (newMessages != null) {
            messages.clear();
            addData(newMessages);
        }
    }

    /**
     * Appends without clearing and always notifies, even for a null list.
     */
    public void addData(List<Messages> newMessages) {
        if (newMessages != null) {
            messages.addAll(newMessages);
        }
        notifyDataSetChanged();
    }

    public void setUnreadCounts(Map<Integer, Integer> counts) {
        this.map = counts;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private ItemMessageLayoutBinding binding;

        public MessageViewHolder(ItemMessageLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public ItemMessageLayoutBinding getBinding() {
            return binding;
        }
    }
}
