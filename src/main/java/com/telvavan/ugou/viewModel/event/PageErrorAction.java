/*
 * Forwards the error of the event page request to EventPageViewModel.onLoadError, casting it to
 * Throwable; create binds the view model that receives it.
 */
package com.telvavan.ugou.viewModel.event;

import rx.functions.Action1;

final /* synthetic */ class PageErrorAction implements Action1 {
	private final EventPageViewModel viewModel;

	private PageErrorAction(EventPageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action1 create(EventPageViewModel viewModel) {
		return new PageErrorAction(viewModel);
	}

	@Override
	public void call(Object object) {
		viewModel.onLoadError((Throwable) object);
	}
}
