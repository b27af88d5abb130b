/*
 * Renders Messages as data-bound cards, with an optional image sized to half the screen width less
 * margins. A tap routes the message's object id, type and URL through UrlActionRouter. A long
 * press asks for confirmation before deleting. On confirmation it asks MessageListViewModel to
 * delete the message, removes the item locally, redraws, and finishes the current activity once
 * the list is empty. setData must run before any delete, since it supplies the listener.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MessageTextBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.viewModel.MessageListViewModel;

import java.util.ArrayList;
import java.util.List;

public class TextMessageAdapter extends RecyclerView.Adapter<TextMessageAdapter.TextMessageViewHolder> {
    private List<Messages> messages = new ArrayList<>();
    private int type;
    private MessageListViewModel listener;

    @Override
    public TextMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_text, parent, false);
        return new TextMessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TextMessageViewHolder holder, int position) {
        final Messages message = messages.get(position);
        // 91 为绑定消息数据的变量 id
        holder.getBinding().setVariable(91, message);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last two router arguments are always an empty string and 0, whatever the
                // message holds.
                UrlActionRouter.dispatch(message.getObjId(),message.getObjType(),message.getObjUrl(),"",0);
            }
        });
        // With no picture the image view is hidden; otherwise it is shown and reloaded, so a
        // recycled row does not keep the previous image.
        if (TextUtils.isEmpty(message.getPic())) {
            holder.binding.iconView.setVisibility(View.GONE);
        } else {

            // The height is (screen width − 24dp) / 2. For a 1080 px screen where dp2px(24) gives
            // 72, that is (1080 − 72) / 2 = 504 px.
            holder.binding.iconView.getLayoutParams().height = (ScreenMetrics.screenWidth - UiUtils.dp2px(24)) / 2;
            holder.binding.iconView.setVisibility(View.VISIBLE);

            // Glide is given the application context, so the load is not tied to the current
            // activity's lifecycle.
            Glide.with(UgouApplication.getContext()).load(message.getPic())
                    .asBitmap().placeholder(R.drawable.stations04)
                    .error(R.drawable.stations04).into(holder.binding.iconView);

        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStack.getCurrentActivity());
                builder.setTitle("确认要删除这条消息吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.error("点击了确定");
                        listener.deleteMessage(3, message.getType(), message.getMsgid());
                        // Removes by the position captured when the row was bound, then redraws
                        // every row.
                        messages.remove(position);
                        notifyDataSetChanged();
                        // Once the last message is deleted, the screen showing the list is closed.
                        if (messages.size() == 0) {
                            ActivityStack.getCurrentActivity().finish();
                        }

                    }
                }).setNegativeButton("取消", null).show();
                return true;
            }
        });
    }

    public void setData(List<Messages> newMessages, int type, MessageListViewModel listener) {
        this.type = type;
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

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public class TextMessageViewHolder extends RecyclerView.ViewHolder {
        private MessageTextBinding binding;

        public TextMessageViewHolder(MessageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Returned as the generic binding, so outside callers use setVariable; inside the adapter
         * the typed field is read directly.
         */
        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
