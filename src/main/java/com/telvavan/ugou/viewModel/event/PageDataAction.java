/*
 * Passes each item emitted by the event page request to EventPageViewModel.onPageLoaded, casting
 * it to EventPageData, so any other item type throws ClassCastException.
 */
package com.telvavan.ugou.viewModel.event;

import com.telvavan.ugou.model.EventPageData;

import rx.functions.Action1;

final /* synthetic */ class PageDataAction implements Action1 {
	private final EventPageViewModel viewModel;

	private PageDataAction(EventPageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action1 create(EventPageViewModel viewModel) {
		return new PageDataAction(viewModel);
	}

	@Override
	public void call(Object object) {
		viewModel.onPageLoaded((EventPageData) object);
	}
}
