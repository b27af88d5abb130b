/*
 * Passes a GoodsDetailV2 result to onGoodsDetailRefreshed of the bound GoodsDetailViewModel, the
 * counterpart of DetailAction, which sends the same type to onGoodsDetailLoaded.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.GoodsDetailV2;

import rx.functions.Action1;

final /* synthetic */ class GoodsDetailAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private GoodsDetailAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new GoodsDetailAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onGoodsDetailRefreshed((GoodsDetailV2) object);
	}
}
