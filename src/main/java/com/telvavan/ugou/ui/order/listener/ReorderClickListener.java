package com.telvavan.ugou.ui.order.listener;

import android.view.View;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;

/**
 * 再来一单: back to the home tab to shop again.
 */
public class ReorderClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ConfigHub.getInstance().dispatchMainTab(0);
        ActivityStack.backToHome();
    }
}
