/*
 * Passes account data from AccountLoader to RedpacketSettingActivity.showAccountData after casting
 * it to MemberAccountData, for the activity bound at creation.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class RedpacketSettingDataAction implements AccountLoader.AccountCallback {

    private final RedpacketSettingActivity activity;

    private RedpacketSettingDataAction(final RedpacketSettingActivity activity) {
        this.activity = activity;
    }

    public static AccountLoader.AccountCallback create(final RedpacketSettingActivity activity) {
        return new RedpacketSettingDataAction(activity);
    }

    /**
     * A payload of any other type throws ClassCastException before showAccountData runs.
     */
    @Override
    public void onData(final Object data) {
        activity.showAccountData((MemberAccountData) data);
    }
}
