/*
 * Success callback for the open-packet request that captures the three values handleOpenResult
 * needs. These are the dialog whose views change, the rotation animator that must be ended, and
 * the sendId passed to the received-packet screen when the status is 3. receiveRedPacket builds a
 * new one for each request, so each response ends the animator of the tap that started it.
 */
package com.telvavan.ugou.ui.message.redpacket;

import android.animation.ObjectAnimator;

import com.telvavan.ugou.model.BonusReceiveClickData;

import rx.functions.Action1;

final class OpenResultAction implements Action1<BonusReceiveClickData> {


    private final RedPacketDialog dialog;
    private final ObjectAnimator animator;
    private final Long sendId;

    private OpenResultAction(RedPacketDialog dialog, ObjectAnimator animator, Long sendId) {
        //region 说明: 初始化OpenResultAction, 并赋值给dialog, animator, sendId
        this.dialog = dialog;
        this.animator = animator;
        this.sendId = sendId;
        //endregion
    }


    public static Action1<BonusReceiveClickData> create(RedPacketDialog dialog, ObjectAnimator animator, Long sendId) {
        //region 说明: 获得OpenResultAction实例
        return new OpenResultAction(dialog, animator, sendId);
        //endregion
    }

    @Override
    public void call(BonusReceiveClickData bonusReceiveClickData) {
        //region 说明: handleOpenResult: 处理打开的结果
        dialog.handleOpenResult(animator, sendId, bonusReceiveClickData);
        //endregion
    }
}
