/*
 * Shows conversations from the RongIM library in a RecyclerView through data binding. For each
 * row, the latest message becomes a preview text chosen by its content type. The display name and
 * portrait come from the library's user cache. A tap opens a group or private chat. A long press
 * offers a pin toggle or delete and passes the chosen index to a ConversationActionListener. The
 * list is owned here and changes only through addData, which appends, or replaceData, which clears
 * first.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemRongMessageLayoutBinding;
import com.telvavan.ugou.component.rongCloud.message.GroupBonusMessage;
import com.telvavan.ugou.component.rongCloud.message.RedPacketMessage;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.utils.LogUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationViewHolder> {

    /**
     * Starts empty and is never reassigned, so getItemCount's null check never triggers.
     */
    private List<Conversation> conversations = new ArrayList<>();
    /**
     * Optional; while it is null, choices made in the long-press dialog are dropped.
     */
    private ConversationActionListener listener;

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemRongMessageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rong_message_layout, parent, false);
        return new ConversationViewHolder(binding);
    }

    public void setListener(ConversationActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, final int position) {
        ItemRongMessageLayoutBinding binding = holder.getBinding();
        final Conversation conversation = conversations.get(position);
        binding.setConversation(conversation);
        // A preview is picked by instanceof on the content; null content or any type not listed
        // falls through to the final fallback label.
        MessageContent content = conversation.getLatestMessage();
        LogUtils.error("消息类型" + content);
        if (content instanceof TextMessage) {//文本消息
            String text = ((TextMessage) content).getContent();
            binding.messageContentText.setText(text);
        } else if (content instanceof ImageMessage) {//图片消息
            binding.messageContentText.setText("[图片]");
        } else if (content instanceof VoiceMessage) {//语音消息
            binding.messageContentText.setText("[语音]");
        } else if (content instanceof RedPacketMessage) {//红包消息
            binding.messageContentText.setText("[红包]");
        } else if (content instanceof GroupNotificationMessage) {//群组通知消息
            String message = ((GroupNotificationMessage) content).getMessage();
            binding.messageContentText.setText(message);
        } else if (content instanceof InformationNotificationMessage) {
            String message = ((InformationNotificationMessage) content).getMessage();
            binding.messageContentText.setText(message);
        } else if (content instanceof RecallNotificationMessage) {
            binding.messageContentText.setText("你撤回了一条消息");
        } else if (content instanceof GroupBonusMessage) {
            // A group bonus shows only when its showMebid equals the logged-in user's member id.
            // With mebid 1024, showMebid "1024" displays the message, while "2048" blanks the
            // preview and deletes the latest message through RongIM.
            final GroupBonusMessage message = (GroupBonusMessage) content;
            // 群红包
            String mebId = String.valueOf(ConfigHub.getInstance().getSessionManager().getUserInformation().getMebid());
            if (message.getShowMebid().equals(mebId)) {
                // 是自己的就显示红包，不是自己的就删除消息
                binding.messageContentText.setText(message.getMessage());
            } else {
                binding.messageContentText.setText("");
                LogUtils.error("删除ID:" + conversation.getLatestMessageId());
                // The deletion is asynchronous; both outcomes are only logged and the row is not
                // rebound here.
                RongIM.getInstance().deleteMessages(new int[]{conversation.getLatestMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        LogUtils.error("删除某一条消息成功");

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        LogUtils.error("删除某一条消息失败" + e);
                    }
                });
            }

        } else {
            binding.messageContentText.setText("未知消息类型");
        }
        // 得到会话的未读消息数
        int unreadCount = conversation.getUnreadMessageCount();
        LogUtils.error(conversation.getTargetId() + "的未读消息数为：" + unreadCount);

        // This is only a cache lookup; with no entry, the target id is used as the display name.
        final UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());

        if (userInfo != null) {
            //设置头像和名称
            if (userInfo.getPortraitUri() != null) {
                // The portrait URL is overwritten only when the cache holds one, so any earlier
                // value stays otherwise.
                conversation.setPortraitUrl(userInfo.getPortraitUri().toString());
            }
            conversation.setObjectName(userInfo.getName());
        } else {
            conversation.setObjectName(conversation.getTargetId());
        }
        // Listeners are set on every bind so a recycled view acts on the conversation it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String targetName = conversation.getTargetId();
                if (userInfo != null) {
                    targetName = userInfo.getName();
                }
                // 启动会话页面
                if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    RongIM.getInstance().startGroupChat(ActivityStack.getCurrentActivity(), conversation.getTargetId(), targetName);
                } else if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(ActivityStack.getCurrentActivity(), conversation.getTargetId(), targetName);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The first label flips with isTop, but the dialog passes index 0 in both cases,
                // so the listener must read conversation.isTop() to decide between pinning and
                // unpinning.
                String setTop = "置顶聊天";
                if (conversation.isTop()) {
                    setTop = "取消置顶";
                }

                new AlertDialog.Builder(ActivityStack.getCurrentActivity())
                        .setTitle(conversation.getObjectName())
                        .setItems(new String[]{setTop, "删除该聊天"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    // which is 0 for the pin toggle and 1 for delete; position is
                                    // the index captured when the row was bound.
                                    listener.onAction(which, position, conversation);
                                }
                            }
                        }).create().show();
                // Returning true consumes the long press so no click fires after it.
                return true;
            }
        });
    }

    public void addData(List<Conversation> list) {
        if (list != null) {
            conversations.addAll(list);
        }
        // Notifies even for a null list, which redraws unchanged data.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    /**
     * A null argument leaves the current rows untouched and sends no notification.
     */
    public void replaceData(List<Conversation> data) {
        if (data != null) {
            conversations.clear();
            addData(data);
        }
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder {

        private ItemRongMessageLayoutBinding binding;

        public ConversationViewHolder(ItemRongMessageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemRongMessageLayoutBinding getBinding() {
            return binding;
        }
    }

    /**
     * options is the dialog item index: 0 toggles pinning and 1 deletes the chat.
     */
    public interface ConversationActionListener {
        void onAction(int options, int position, Conversation conversation);
    }
}
