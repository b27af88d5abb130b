/*
 * Relays SwitchHeaderButton switch events to BalanceActiviy, passing the button and the chosen
 * index unchanged to switchPage on the activity given to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.ui.view.SwitchHeaderButton;

final class BalanceSwitchListener implements SwitchHeaderButton.OnSwitchedListener {

    private final BalanceActiviy activity;

    private BalanceSwitchListener(final BalanceActiviy activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener that keeps a strong reference to the activity.
     */
    public static SwitchHeaderButton.OnSwitchedListener create(final BalanceActiviy activity) {
        return new BalanceSwitchListener(activity);
    }

    @Override
    public void onSwitched(final SwitchHeaderButton button, final int index) {
        activity.switchPage(button, index);
    }
}
