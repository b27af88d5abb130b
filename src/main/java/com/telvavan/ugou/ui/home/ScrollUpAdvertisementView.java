/*
 * Subclass of BaseAutoScrollUpTextView that gives the text for each item as its LayoutDatas title
 * and returns a fixed 23 from getAdertisementHeight.
 */
package com.telvavan.ugou.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.ui.home.base.BaseAutoScrollUpTextView;

public class ScrollUpAdvertisementView extends BaseAutoScrollUpTextView {
    public ScrollUpAdvertisementView(Context context) {
        super(context);
    }


    public ScrollUpAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollUpAdvertisementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String titleOf(LayoutDatas goods) {
        return goods.getTitle();
    }


    @Override
    public String getItemText(Object object) {
        // Every item passed in must be a LayoutDatas; any other type throws ClassCastException.
        return titleOf((LayoutDatas) object);
    }

    @Override
    protected int getAdertisementHeight() {
        return 23;
    }
}
