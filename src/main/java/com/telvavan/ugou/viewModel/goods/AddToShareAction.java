/*
 * Passes the AddToShareData result of a request to updateShareCount on the GoodsDetailViewModel
 * given to create; each create call makes a new instance.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.AddToShareData;

import rx.functions.Action1;

final /* synthetic */ class AddToShareAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private AddToShareAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new AddToShareAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.updateShareCount((AddToShareData) object);
	}
}
