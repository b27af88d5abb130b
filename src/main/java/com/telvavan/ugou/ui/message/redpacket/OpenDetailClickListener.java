/*
 * Click adapter for the view-detail button. create binds one RedPacketDialog, and each click goes
 * to its onViewDetailClick, which opens the received-packet screen for the dialog's bsendid and
 * then dismisses the dialog.
 */
package com.telvavan.ugou.ui.message.redpacket;

import android.view.View;

final class OpenDetailClickListener implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private OpenDetailClickListener(RedPacketDialog dialog) {
        //region 说明: 初始化OpenDetailClickListener, 并赋值给dialog
        this.dialog = dialog;
        //endregion
    }


    public static View.OnClickListener create(RedPacketDialog dialog) {
        //region 说明: 获得OpenDetailClickListener实例
        return new OpenDetailClickListener(dialog);
        //endregion
    }

    @Override
    public void onClick(View v) {
        //region 说明: 执行dialog中的onViewDetailClick()方法
        dialog.onViewDetailClick(v);
        //endregion
    }
}
