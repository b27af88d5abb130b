/*
 * Zooms pages as they scroll: pages at the centre have full scale, and scale falls linearly to
 * mMinScale at one page away, with the pivot moved toward the edge nearest the centre.
 */
package com.telvavan.ugou.ui.my.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class ZoomPageTransformer extends BasePageTransformer {

    /**
     * Scale for pages one or more page-widths from the centre.
     */
    private float mMinScale = 0.85f;//页尺寸的最小比例

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void applyTransformation(View page, float position) {

        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1) 页面在屏幕左侧
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            // A page off to the left shrinks toward its right edge.
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0){ // [-1,0)
                //使用比例计算页面缩小（0.85到1）从左到右
                //(1 + position)从0到1
                float scaleFactor = mMinScale + (1 - mMinScale) * (1 + position);
                // For position -0.5: scale = 0.85 + 0.15 × 0.5 = 0.925, and pivotX = 0.75 of the
                // width; at 0 the scale is 1 with pivotX at the middle.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                //使页（0.5到最大宽度）的中心
                page.setPivotX(pageWidth * (0.5f * (-position)+0.5f));

            }else { // [0,1]
                //使页面缩小(0.85到1)从右至左
                //(1 - position)从1到0
                float scaleFactor = mMinScale + (1 - mMinScale) * (1 - position);
                // For position 0.5 the scale is again 0.925, with pivotX at 0.25 of the width; at
                // 1 the scale is 0.85 and the pivot is at the left edge.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                //页的中心(0到最大宽度的0.5)
                page.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        }else { // (1,+Infinity]
            //此页面在屏幕右侧
            page.setPivotX(0);
            // A page off to the right shrinks toward its left edge, the pivot set just above.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
