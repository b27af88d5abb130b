/*
 * Adapts the fragment's groupsLoaded handler to a raw RxJava Action1, so a data stream can deliver
 * results straight into HBGFightGroupFragment.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import com.telvavan.ugou.model.GroupGoodsDataBean;

import rx.functions.Action1;

final class GroupGoodsAction implements Action1 {
    private final HBGFightGroupFragment fragment;

    private GroupGoodsAction(HBGFightGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static Action1 create(HBGFightGroupFragment fragment) {
        return new GroupGoodsAction(fragment);
    }

    @Override
    public void call(Object data) {
        // The raw Object is cast to GroupGoodsDataBean, so the stream must emit that type or the
        // cast throws.
        fragment.groupsLoaded.call((GroupGoodsDataBean) data);
    }
}
