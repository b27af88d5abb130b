/*
 * Passes the CheckFavoriteData result of a request to updateFavorite on the GoodsDetailViewModel
 * bound through create, casting the emitted item before the call.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.CheckFavoriteData;

import rx.functions.Action1;

final /* synthetic */ class CheckFavoriteAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private CheckFavoriteAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new CheckFavoriteAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.updateFavorite((CheckFavoriteData) object);
	}
}
