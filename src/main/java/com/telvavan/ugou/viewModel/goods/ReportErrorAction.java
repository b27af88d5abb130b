/*
 * Holds no state, so get always returns one shared instance, which hands each error to the static
 * GoodsDetailViewModel.reportError.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class ReportErrorAction implements Action1 {
	private static final ReportErrorAction INSTANCE = new ReportErrorAction();

	private ReportErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.reportError((Throwable) object);
	}
}
