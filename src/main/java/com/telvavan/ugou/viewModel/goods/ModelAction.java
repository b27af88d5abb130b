/*
 * Sends a BaseModel result to onCancelFavoriteResult of the bound GoodsDetailViewModel, while
 * BaseModelAction sends the same type to onAddFavoriteResult.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

final /* synthetic */ class ModelAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private ModelAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new ModelAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.onCancelFavoriteResult((BaseModel) object);
	}
}
