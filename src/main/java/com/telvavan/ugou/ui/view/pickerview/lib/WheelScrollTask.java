/*
 * Timer task that moves a wheel view by a given pixel offset in easing steps. Each run adds a
 * tenth of the distance left, at least one pixel, to totalScrollY and posts message 1000 to the
 * view's handler. Once within one pixel, or when a non-looping wheel would reach its first or last
 * item, it stops the scroll and posts 3000, undoing the step in the bounds case.
 */
package com.telvavan.ugou.ui.view.pickerview.lib;

import java.util.TimerTask;

final class WheelScrollTask extends TimerTask {
    final WheelView wheelView;
    int offset;
    int remaining;
    int step;

    WheelScrollTask(WheelView wheelView,int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // MAX_VALUE marks a first run, which copies offset into remaining.
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if(remaining == Integer.MAX_VALUE) {
            remaining = offset;
        }
        // Example: remaining 57 gives step 5, while remaining 7 gives 0, which is then forced to 1
        // or -1 so the motion always finishes.
        step = (int)((float)remaining*0.1F);
        if(step == 0) {
            if(remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if(Math.abs(remaining) <= 1) {
            wheelView.stopScroll();
            wheelView.handler.sendEmptyMessage(3000);
        } else {
            wheelView.totalScrollY = wheelView.totalScrollY + step;
            if(!wheelView.isLoop) {
                float itemHeight = wheelView.itemHeight;
                float minOffset = (-wheelView.initPosition) * itemHeight;
                float maxOffset = (float)(wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
                // Undoing the step keeps totalScrollY strictly between item 0 and the last item,
                // measured from initPosition.
                if(wheelView.totalScrollY <= minOffset || wheelView.totalScrollY >= maxOffset) {
                    wheelView.totalScrollY = wheelView.totalScrollY - step;
                    wheelView.stopScroll();
                    wheelView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.handler.sendEmptyMessage(1000);
            remaining -= step;
        }

    }
}
