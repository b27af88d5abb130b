/*
 * Shows every location message as one fixed placeholder, both as the chat row and as the
 * conversation summary. The message's coordinates are never read.
 */
package com.telvavan.ugou.component.rongCloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.LocationMessage;

/**
 * 位置消息的模板：应用不提供定位（RongImManager.onStartLocation 为空），只显示“[位置]”。
 */
@ProviderTag(messageContent = LocationMessage.class)
public class LocationItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new TextView(context);
    }

    /**
     * The row text comes from getContentSummary, so the list and the summary always show the same
     * placeholder.
     */
    @Override
    public void bindView(View view, int position, LocationMessage content, UIMessage message) {
        ((TextView) view).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(LocationMessage data) {
        return new SpannableString("[位置]");
    }

    /**
     * Tapping does nothing, and no map is opened.
     */
    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
    }
}
