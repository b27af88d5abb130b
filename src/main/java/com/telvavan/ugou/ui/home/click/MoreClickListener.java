/*
 * On click, logs and sends the held MoreData's id, type and URL to UrlActionRouter.dispatch,
 * passing an empty string where the other home click listeners pass a title.
 */
package com.telvavan.ugou.ui.home.click;

import android.view.View;

import com.telvavan.ugou.model.MoreData;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UrlActionRouter;

public class MoreClickListener implements View.OnClickListener {

    private MoreData moreData;

    public MoreClickListener(MoreData moreData) {
        this.moreData = moreData;
    }

    @Override
    public void onClick(View view) {
        LogUtils.error("更多的点击事件");
        UrlActionRouter.dispatch(moreData.getObjId(), moreData.getObjType(), moreData.getObjUrl(), "", 0);
    }
}
