/*
 * Forwards a request error to onDeliveryCheckError on the GoodsDetailViewModel bound through
 * create, casting the emitted item to Throwable first.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class DeliverableErrorAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private DeliverableErrorAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new DeliverableErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onDeliveryCheckError((Throwable) object);
	}
}
