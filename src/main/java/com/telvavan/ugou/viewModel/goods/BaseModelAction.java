/*
 * Sends the BaseModel result of a request to onAddFavoriteResult of the bound
 * GoodsDetailViewModel, while ModelAction sends the same type to onCancelFavoriteResult.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

final /* synthetic */ class BaseModelAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private BaseModelAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new BaseModelAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onAddFavoriteResult((BaseModel) object);
	}
}
