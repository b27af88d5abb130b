/*
 * Passes the CartNumData result of a request to updateCartNum on the GoodsDetailViewModel bound
 * through create; any other item type fails the cast.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.CartNumData;

import rx.functions.Action1;

final /* synthetic */ class CartNumAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private CartNumAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new CartNumAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.updateCartNum((CartNumData) object);
	}
}
