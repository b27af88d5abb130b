/*
 * Renders a group bonus notice as a bare TextView, both in the chat list and as the conversation
 * summary. Both paths use the same test: the signed-in member's id, turned into a string, must
 * equal showMebid.
 */
package com.telvavan.ugou.component.rongCloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.ugou.config.ConfigHub;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 群红包通知的消息模板：只给 showMebid 对应的会员显示通知文本。
 */
@ProviderTag(messageContent = GroupBonusMessage.class)
public class GroupBonusProvider extends IContainerItemProvider.MessageProvider<GroupBonusMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new TextView(context);
    }

    @Override
    public void bindView(View view, int position, GroupBonusMessage content, UIMessage message) {
        String mebId = String.valueOf(ConfigHub.getInstance().getSessionManager().getUserInformation().getMebid());
        // A null showMebid never equals the id, so such a notice stays hidden for every member.
        boolean shown = mebId.equals(content.getShowMebid());
        ((TextView) view).setText(shown ? content.getMessage() : "");
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public Spannable getContentSummary(GroupBonusMessage data) {
        String mebId = String.valueOf(ConfigHub.getInstance().getSessionManager().getUserInformation().getMebid());
        // Other members get an empty summary rather than the notice text.
        return new SpannableString(mebId.equals(data.getShowMebid()) ? data.getMessage() : "");
    }

    /**
     * Tapping a notice does nothing.
     */
    @Override
    public void onItemClick(View view, int position, GroupBonusMessage content, UIMessage message) {
    }
}
