/*
 * Maps a slider tap to an entry of the list given at construction and sends its id, type, URL and
 * title to UrlActionRouter.dispatch. The index is used directly, so the list must follow the
 * slider's item order.
 */
package com.telvavan.ugou.ui.home.click;

import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.ui.view.slider.SliderAdapter;
import com.telvavan.ugou.utils.UrlActionRouter;

import java.util.List;

public class SliderClickListener implements SliderAdapter.OnItemClickListener {

    private List<LayoutDatas> layoutDatas;

    public SliderClickListener(List<LayoutDatas> layoutDatas) {
        this.layoutDatas = layoutDatas;
    }

    @Override
    public void onItemClick(int index) {
        dispatchHomeClick(layoutDatas.get(index));
    }

    public void dispatchHomeClick(LayoutDatas layoutData) {
        UrlActionRouter.dispatch(layoutData.getObjId(), layoutData.getObjType(), layoutData.getObjUrl(), layoutData.getTitle(), 0);

    }

}
