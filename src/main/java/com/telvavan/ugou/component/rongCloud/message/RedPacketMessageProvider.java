/*
 * Renders red-packet chat messages in the Rong IM conversation list and reacts to taps on them.
 * newView inflates the layout and caches its child views in a ViewHolder stored as the view's tag.
 * fillView later reads that tag to pick a background by message direction and to show the content
 * text. A tap may open a RedPacketDialog whose status callback decides whether to show it, open
 * the received-packet screen or show a toast. The shared index counter holds back repeated taps,
 * and a long press offers a single delete option.
 */
package com.telvavan.ugou.component.rongCloud.message;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.ui.message.redpacket.RedPacketDialog;
import com.telvavan.ugou.ui.wealth.activity.UgouRedpacketReceivedActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Binds this provider to RedPacketMessage, so the IM kit uses it to draw messages of that content
 * type.
 */
@ProviderTag(messageContent = RedPacketMessage.class)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {

    /**
     * Captured in newView and later passed to the dialog, so openRedPacket depends on newView
     * having run at least once.
     */
    private Context mContext;
    // Debounces item clicks; reset once the click has been handled
    private int index = 0;

    /**
     * Caches the inflated child views so binding can skip repeated findViewById lookups; it is
     * kept as the row view's tag.
     */
    private static class ViewHolder {

        RelativeLayout background;
        TextView messageText;
        TextView targetText;

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_red_packet_message, null);

        ViewHolder holder = new ViewHolder();
        holder.background = (RelativeLayout) view.findViewById(R.id.bri_bg);
        holder.messageText = (TextView) view.findViewById(R.id.tv_bri_mess);
        holder.targetText = (TextView) view.findViewById(R.id.tv_bri_target);
        // Link movement lets clickable spans in either text react to touches.
        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.targetText.setMovementMethod(LinkMovementMethod.getInstance());
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int position, RedPacketMessage content, final UIMessage message) {
        fillView(view, position, content, message);
    }

    public void fillView(View v, int position, final RedPacketMessage message, final UIMessage data) {

        // Relies on the tag set in newView, so the view passed here must come from newView.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the outgoing background; every other direction gets the incoming one.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.background.setBackgroundResource(R.mipmap._bg_from_hongbao);
        } else {
            holder.background.setBackgroundResource(R.mipmap._bg_to_hongbao);
        }
        holder.messageText.setText(message.getContent());
    }

    @Override
    public Spannable getContentSummary(RedPacketMessage data) {
        return buildSummary(data);
    }

    /**
     * Returns the same fixed text for every red-packet message; the argument is never read.
     */
    public Spannable buildSummary(RedPacketMessage message) {
        String content = "发来一个[红包]";
        return new SpannableString(content);

    }

    @Override
    public void onItemClick(View view, int position, RedPacketMessage content, UIMessage message) {
        handleItemClick(view, position, content, message);

    }

    public void handleItemClick(View view, final int position, final RedPacketMessage message, final UIMessage data) {
        // Only the tap that brings index from 0 to 1 gets through. Later taps push it to 2, 3 and
        // so on and are ignored until index is set back to 0.
        index++;
        if (index == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("bsendid", message.getBsendid());
            // The sender's own packet in a non-group chat goes straight to the received screen and
            // resets index at once. Group packets and incoming ones go through the dialog, whose
            // reset is delayed.
            if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                if (data.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    openRedPacket(message, bundle, data);
                } else {
                    ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class, bundle);
                    index = 0;
                }
            } else {
                openRedPacket(message, bundle, data);
            }
        }
    }

    private void openRedPacket(final RedPacketMessage message, final Bundle bundle, final UIMessage data) {
        final RedPacketDialog dialog = new RedPacketDialog(mContext, data.getMessageDirection());
        dialog.setBsendid(message.getBsendid());
        // The dialog is not shown here; it appears only when the listener reports status 1, 2 or
        // 3.
        dialog.setStatusListener(new RedPacketDialog.OnBonusStatusListener() {
            @Override
            public void onBonusStatusChanged(int status) {
                // The reported status is written back onto the message content before branching.
                message.setBonusStatus(status);
                switch (status) {
                    case 1:
                        dialog.show();
                        break;
                    case 2:
                        dialog.show();
                        break;
                    case 3:
                        dialog.show();
                        break;
                    case 4:
                        LogUtils.error("2222222222222222222走了跳转对话框外");
                        // Status 4 adds the qiang flag to the bundle that already holds bsendid
                        // and opens the received screen instead of the dialog.
                        bundle.putInt("qiang", 1);
                        ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class, bundle);
                        break;
                    case 5:
                        ToastUtils.showShortToast("系统繁忙,请稍后再试！");
                        break;
                }

            }
        });
        // Resets index one second after the listener is set, whatever the status turns out to be,
        // so a tap inside that second is dropped.
        ConfigHub.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 0;
            }
        }, 1000);
    }

    @Override
    public void onItemLongClick(View view, int position, RedPacketMessage content, UIMessage message) {
        showDeleteDialog(view, position, content, message);

    }

    public void showDeleteDialog(View view, int position, RedPacketMessage content, final UIMessage message) {
        // The menu has one item, so a click on it reports which as 0.
        String[] items = {view.getContext().getResources().getString(R.string.de_dialog_item_message_delete)};
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Deletes by local message id. The null callback means the result is not
                        // observed.
                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

}
