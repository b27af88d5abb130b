/*
 * Passes the GoodsAlarm result to onAlarmResult of the AlarmClickHandler given to create;
 * AlarmErrorAction takes errors to onAlarmError on that handler type.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.GoodsAlarm;

import rx.functions.Action1;

final /* synthetic */ class GoodsAlarmAction implements Action1 {
	private final AlarmClickHandler owner;

	private GoodsAlarmAction(AlarmClickHandler owner) {
		this.owner = owner;
	}

	public static Action1 create(AlarmClickHandler owner) {
		return new GoodsAlarmAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onAlarmResult((GoodsAlarm) object);
	}
}
