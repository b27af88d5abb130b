/*
 * Adapts the no-network view's retry callback into a call on a GoodsDetailViewModel: create wraps
 * the model, and each retry click passes the clicked view on to onNoNetworkRetry.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.ui.view.base.NoNetworkView;

final class NoNetworkRetryListener2 implements NoNetworkView.OnRetryClickListener {

    private final GoodsDetailViewModel owner;

    private NoNetworkRetryListener2(GoodsDetailViewModel owner) {
        this.owner = owner;
    }

    public static NoNetworkView.OnRetryClickListener create(GoodsDetailViewModel target) {
        return new NoNetworkRetryListener2(target);
    }

    @Override
    public void onRetryClick(NoNetworkView v) {
        owner.onNoNetworkRetry(v);
    }
}
