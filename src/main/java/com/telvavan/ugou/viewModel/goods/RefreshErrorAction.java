/*
 * Forwards a request error to refreshError on the GoodsDetailViewModel bound through create,
 * casting the emitted item to Throwable first.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class RefreshErrorAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private RefreshErrorAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new RefreshErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.refreshError((Throwable) object);
	}
}
