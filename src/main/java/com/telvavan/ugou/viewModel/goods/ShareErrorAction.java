/*
 * Forwards a request error to shareError on the GoodsDetailViewModel bound through create, casting
 * the emitted item to Throwable first.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class ShareErrorAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private ShareErrorAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new ShareErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.shareError((Throwable) object);
	}
}
