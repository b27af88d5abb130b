/*
 * Forwards a request error to the instance method onStackError of the bound GoodsDetailViewModel,
 * unlike LogErrorAction, which calls the static printStack.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class StackErrorAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private StackErrorAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new StackErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onStackError((Throwable) object);
	}
}
