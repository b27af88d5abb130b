/*
 * Adapts an RxJava Action1 for FootprintsViewModel3: the delete request's emitted value is cast to
 * Footprints and passed to handleDeleteResult, which reloads the list.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.Footprints;

import rx.functions.Action1;

//删除足迹收藏列表
final class FootprintsAction implements Action1 {
    private final FootprintsViewModel3 owner;

    private FootprintsAction(FootprintsViewModel3 owner) {
        this.owner = owner;
    }

    public static Action1 create(FootprintsViewModel3 owner) {
        return new FootprintsAction(owner);
    }

    @Override
    public void call(Object arg) {
        owner.handleDeleteResult((Footprints) arg);
    }
}
