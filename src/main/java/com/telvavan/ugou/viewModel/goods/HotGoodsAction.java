/*
 * Passes the HotGoodsByGoodsData result of a request to updateHotGoods on the GoodsDetailViewModel
 * bound through create, casting the emitted item before the call.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.HotGoodsByGoodsData;

import rx.functions.Action1;

final /* synthetic */ class HotGoodsAction implements Action1 {
	private final GoodsDetailViewModel owner;

	private HotGoodsAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GoodsDetailViewModel owner) {
		return new HotGoodsAction(owner);
	}

	@Override
	public void call(Object object) {
		owner.updateHotGoods((HotGoodsByGoodsData) object);
	}
}
