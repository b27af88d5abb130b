/*
 * Passes the CheckDeliverableData result of a request to updateDeliverable on the
 * GoodsDetailViewModel bound through create, casting the emitted item before the call.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.CheckDeliverableData;

import rx.functions.Action1;

final /* synthetic */ class CheckDeliverableAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private CheckDeliverableAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new CheckDeliverableAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.updateDeliverable((CheckDeliverableData) object);
	}
}
