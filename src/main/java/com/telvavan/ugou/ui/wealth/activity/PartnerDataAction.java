/*
 * Hands account data from AccountLoader to MyPartnerActivity.loadMemberRelation after casting it
 * to MemberAccountData, so the activity's member-relation loading starts from this callback.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class PartnerDataAction implements AccountLoader.AccountCallback {

    private final MyPartnerActivity activity;

    private PartnerDataAction(final MyPartnerActivity activity) {
        this.activity = activity;
    }

    public static AccountLoader.AccountCallback create(final MyPartnerActivity activity) {
        return new PartnerDataAction(activity);
    }

    /**
     * A payload of another type throws ClassCastException.
     */
    @Override
    public void onData(final Object data) {
        activity.loadMemberRelation((MemberAccountData) data);
    }
}
