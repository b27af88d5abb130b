/*
 * Hands a request error to onAlarmError of the AlarmClickHandler given to create, casting the
 * emitted item to Throwable first.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class AlarmErrorAction implements Action1 {
	private final AlarmClickHandler owner;

	private AlarmErrorAction(AlarmClickHandler owner) {
		this.owner = owner;
	}

	public static Action1 create(AlarmClickHandler owner) {
		return new AlarmErrorAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onAlarmError((Throwable) object);
	}
}
