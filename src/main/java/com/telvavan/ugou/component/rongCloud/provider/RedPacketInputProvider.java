/*
 * Adds a red packet action to the chat input's extension panel, opening the send page on click.
 */
package com.telvavan.ugou.component.rongCloud.provider;

import android.view.View;

import com.telvavan.ugou.ui.wealth.activity.SendRedpacketMainActivity;
import com.telvavan.ugou.utils.ActivityUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;

/**
 * 聊天输入栏“+”里的红包入口：打开发红包页面。
 */
public class RedPacketInputProvider extends InputProvider.ExtendProvider {

    public RedPacketInputProvider(RongContext context) {
        super(context);
    }

    /**
     * The clicked view is not read, and no conversation data goes to the page; only its class is
     * given.
     */
    public void onPluginClick(View view) {
        ActivityUtils.startActivity(SendRedpacketMainActivity.class);
    }
}
