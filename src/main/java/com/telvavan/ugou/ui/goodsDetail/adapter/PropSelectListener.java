/*
 * Relays a TagFlowLayout tag selection to onPropSelected on the GoodsPropKindsBaseAdapter, tagged
 * with the position fixed at creation, so the adapter knows which row's tags changed; instances
 * come only from create.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout;

import java.util.Set;

final class PropSelectListener implements TagFlowLayout.OnTagSelectListener {
    private final GoodsPropKindsBaseAdapter adapter;
    private final int position;

    private PropSelectListener(GoodsPropKindsBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static TagFlowLayout.OnTagSelectListener create(GoodsPropKindsBaseAdapter adapter, int position) {
        return new PropSelectListener(adapter, position);
    }

    @Override
    public void onSelected(Set selection) {
        this.adapter.onPropSelected(this.position, selection);
    }
}
