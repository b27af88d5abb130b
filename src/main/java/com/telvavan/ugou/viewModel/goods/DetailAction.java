/*
 * Passes a GoodsDetailV2 result to onGoodsDetailLoaded of the bound GoodsDetailViewModel;
 * GoodsDetailAction takes the same type to onGoodsDetailRefreshed instead.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.GoodsDetailV2;

import rx.functions.Action1;

final /* synthetic */ class DetailAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private DetailAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new DetailAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onGoodsDetailLoaded((GoodsDetailV2) object);
	}
}
