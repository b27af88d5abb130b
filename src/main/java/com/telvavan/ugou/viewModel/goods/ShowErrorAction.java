/*
 * Forwards a request error to showError on the GoodsDetailViewModel bound through create, casting
 * the emitted item to Throwable first.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class ShowErrorAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private ShowErrorAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new ShowErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.showError((Throwable) object);
	}
}
