package com.telvavan.ugou.ui.message.redpacket;

import android.view.View;

/**
 * Forwards close-icon clicks to onCloseClick, which only dismisses; it holds the dialog for as
 * long as the view keeps it.
 */
final class CancelClickListener implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private CancelClickListener(RedPacketDialog dialog) {
        //region 说明: 初始化CancelClickListener, 并赋值给dialog
        this.dialog = dialog;
        //endregion
    }


    public static View.OnClickListener create(RedPacketDialog dialog) {
        //region 说明: 获取CancelClickListener实例
        return new CancelClickListener(dialog);
        //endregion
    }

    @Override
    public void onClick(View v) {
        //region 说明: 关闭dialog
        dialog.onCloseClick(v);
        //endregion
    }
}
