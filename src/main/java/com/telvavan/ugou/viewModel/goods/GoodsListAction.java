/*
 * Passes a GoodsListWithDetail item to updateBrandGoods on the GoodsDetailViewModel bound through
 * create, casting it first; any other item type throws ClassCastException.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.viewModel.GoodsListWithDetail;

import rx.functions.Action1;

final /* synthetic */ class GoodsListAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private GoodsListAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new GoodsListAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.updateBrandGoods((GoodsListWithDetail) object);
	}
}
