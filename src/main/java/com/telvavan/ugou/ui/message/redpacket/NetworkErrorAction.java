/*
 * Error callback for the dialog's info request that holds no dialog. One shared instance therefore
 * serves every subscription and only passes the throwable to the static logFailure, leaving the
 * views unchanged.
 */
package com.telvavan.ugou.ui.message.redpacket;

import rx.functions.Action1;

final class NetworkErrorAction implements Action1<Throwable> {
    private static final NetworkErrorAction INSTANCE = new NetworkErrorAction();

    private NetworkErrorAction() {
    }


    public static Action1<Throwable> getInstance() {
        //region 说明: 获得NetworkErrorAction实例
        return INSTANCE;
        //endregion
    }

    @Override
    public void call(Throwable throwable) {
        //region 说明: logFailure: 记录联网失败
        RedPacketDialog.logFailure(throwable);
        //endregion
    }
}
