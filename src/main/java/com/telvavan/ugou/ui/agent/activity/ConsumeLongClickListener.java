package com.telvavan.ugou.ui.agent.activity;

import android.view.View;

/**
 * OnLongClickListener that consumes all long click events.
 */
final class ConsumeLongClickListener implements View.OnLongClickListener {

    /**
     * The listener has no state, so one shared instance serves every WebView.
     */
    private static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    private ConsumeLongClickListener() { }

    /**
     * @return the single instance of this listener.
     */
    public static View.OnLongClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onLongClick(View v) {
        // Always true, so a long click never reaches the view's default handling.
        return AgentPrivilegeActivity.consumeLongClick(v);
    }
}
