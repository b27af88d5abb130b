/*
 * Holds one LayoutDatas entry from construction. On each click of the view it is set on, it sends
 * that entry's id, type, URL and title to UrlActionRouter.dispatch.
 */
package com.telvavan.ugou.ui.home.click;

import android.view.View;

import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.UrlActionRouter;

public class LayoutDataClickListener implements View.OnClickListener {

    private LayoutDatas layoutData;

    public LayoutDataClickListener(LayoutDatas layoutData) {
        this.layoutData = layoutData;
    }

    @Override
    public void onClick(View view) {
        dispatchHomeClick(layoutData);
    }

    public void dispatchHomeClick(LayoutDatas layoutData) {
        UrlActionRouter.dispatch(layoutData.getObjId(), layoutData.getObjType(), layoutData.getObjUrl(), layoutData.getTitle(), 0);
    }

}
