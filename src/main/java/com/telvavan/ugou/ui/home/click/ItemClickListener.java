/*
 * Turns a tap on an AdapterView row into navigation. The row position indexes the list held from
 * construction, and that entry's id, type, URL and title go to UrlActionRouter.dispatch. The list
 * must therefore follow the adapter's row order.
 */
package com.telvavan.ugou.ui.home.click;

import android.view.View;
import android.widget.AdapterView;

import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.UrlActionRouter;

import java.util.List;

public class ItemClickListener implements AdapterView.OnItemClickListener {

    private List<LayoutDatas> layoutDatas;

    public ItemClickListener(List<LayoutDatas> layoutDatas) {
        this.layoutDatas = layoutDatas;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        dispatchHomeClick(layoutDatas.get(position));
    }

    public void dispatchHomeClick(LayoutDatas layoutData) {
        UrlActionRouter.dispatch(layoutData.getObjId(), layoutData.getObjType(), layoutData.getObjUrl(), layoutData.getTitle(), 0);
    }

}
