/*
 * Error callback for the open-packet request. It carries only the spinning animator, not the
 * dialog, because the static handleOpenError needs nothing else: it stops the animator, shows a
 * toast with the error message and logs it.
 */
package com.telvavan.ugou.ui.message.redpacket;

import android.animation.ObjectAnimator;

import rx.functions.Action1;

final class OpenErrorAction implements Action1<Throwable> {
    private final ObjectAnimator animator;

    private OpenErrorAction(ObjectAnimator animator) {
        //region 说明: 初始化OpenErrorAction, 并赋值animator给animator
        this.animator = animator;
        //endregion
    }


    public static Action1<Throwable> create(ObjectAnimator animator) {
        //region 说明: 获得OpenErrorAction实例
        return new OpenErrorAction(animator);
        //endregion
    }

    @Override
    public void call(Throwable throwable) {
        //region 说明: handleOpenError: 处理打开的错误
        RedPacketDialog.handleOpenError(animator, throwable);
        //endregion
    }
}
