/*
 * Holds no state; get always returns one shared instance that hands each error to the static
 * GoodsDetailViewModel.printStack.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class LogErrorAction implements Action1 {
	private static final LogErrorAction INSTANCE = new LogErrorAction();

	private LogErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.printStack((Throwable) object);
	}
}
