/*
 * RxJava callback that passes each MemberLevelUpRecordDataNew it is called with to the held
 * MyBonusActivity's showLevelList. The constructor is private, so forBonusActivity is the only way
 * to build one, and each call returns a new instance.
 */
package com.telvavan.ugou.ui.my.activity;

import com.telvavan.ugou.model.MemberLevelUpRecordDataNew;

import rx.functions.Action1;

final class MemberLevelUpAction implements Action1<MemberLevelUpRecordDataNew> {
    private final MyBonusActivity bonusActivity;

    private MemberLevelUpAction(MyBonusActivity bonusActivity) {
        this.bonusActivity = bonusActivity;
    }

    public static Action1<MemberLevelUpRecordDataNew> forBonusActivity(MyBonusActivity bonusActivity) {
        return new MemberLevelUpAction(bonusActivity);
    }

    @Override
    public void call(MemberLevelUpRecordDataNew memberLevelUpRecordData) {
        bonusActivity.showLevelList(memberLevelUpRecordData);
    }
}
