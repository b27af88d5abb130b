package com.telvavan.ugou.ui.home.section;

import android.widget.GridView;

import com.telvavan.ugou.model.PagingBean;

import rx.functions.Action1;

/**
 * An Rx callback that passes each page result to the owner, together with the grid and item count
 * captured when it was created.
 */
final class PagingAction implements Action1 {

    private final HomeSectionBuilder owner;
    private final GridView gridView;
    private final int dataSize;

    private PagingAction(HomeSectionBuilder owner, GridView gridView, int dataSize) {
        this.owner = owner;
        this.gridView = gridView;
        this.dataSize = dataSize;
    }

    public static Action1 create(HomeSectionBuilder owner, GridView gridView, int dataSize) {
        return new PagingAction(owner, gridView, dataSize);
    }

    @Override
    public void call(Object o) {
        // The cast requires the observable to emit PagingBean.
        owner.onPageLoaded(gridView, dataSize, (PagingBean) o);
    }
}
