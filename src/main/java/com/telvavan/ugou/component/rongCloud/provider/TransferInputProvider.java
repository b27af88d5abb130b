/*
 * Adds a transfer action to the chat input's extension panel, opening the transfer page on click.
 */
package com.telvavan.ugou.component.rongCloud.provider;

import android.view.View;

import com.telvavan.ugou.ui.payment.activity.TransferMoneyActivity;
import com.telvavan.ugou.utils.ActivityUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;

/**
 * 聊天输入栏“+”里的转账入口：打开转账页面。
 */
public class TransferInputProvider extends InputProvider.ExtendProvider {

    public TransferInputProvider(RongContext context) {
        super(context);
    }

    /**
     * The clicked view is not read, and no conversation data goes to the page; only its class is
     * given.
     */
    public void onPluginClick(View view) {
        ActivityUtils.startActivity(TransferMoneyActivity.class);
    }
}
