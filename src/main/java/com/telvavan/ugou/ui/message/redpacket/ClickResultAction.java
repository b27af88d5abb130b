/*
 * Adapts the dialog's info-request result into an RxJava success callback. The create factory
 * binds one RedPacketDialog, and each emitted BonusReceiveClickData goes to its handleClickResult
 * on the thread the subscription observes on, which requestClickRedPacket sets to the main thread.
 */
package com.telvavan.ugou.ui.message.redpacket;

import com.telvavan.ugou.model.BonusReceiveClickData;

import rx.functions.Action1;

final class ClickResultAction implements Action1<BonusReceiveClickData> {

    private final RedPacketDialog dialog;

    private ClickResultAction(RedPacketDialog dialog) {
        //region 说明: 初始化ClickResultAction, 并赋值给dialog
        this.dialog = dialog;
        //endregion
    }


    public static Action1<BonusReceiveClickData> create(RedPacketDialog dialog) {
        //region 说明: 获得ClickResultAction实例
        return new ClickResultAction(dialog);
        //endregion
    }

    @Override
    public void call(BonusReceiveClickData bonusReceiveClickData) {
        //region 说明: handleClickResult: 处理红包信息结果
        dialog.handleClickResult(bonusReceiveClickData);
        //endregion
    }
}
