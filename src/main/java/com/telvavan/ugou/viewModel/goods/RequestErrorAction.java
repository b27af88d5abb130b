/*
 * Forwards a request error to onRequestError on the GoodsDetailViewModel bound through create,
 * casting the emitted item to Throwable first.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class RequestErrorAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private RequestErrorAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new RequestErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onRequestError((Throwable) object);
	}
}
