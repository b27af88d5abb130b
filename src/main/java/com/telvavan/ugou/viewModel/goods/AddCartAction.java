package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.AddCartGoodsData;

import rx.functions.Action1;

/**
 * goodsId and goodsNum are fixed when the action is created and handed back with the
 * AddCartGoodsData result. Being Integer, either may be null.
 */
final /* synthetic */ class AddCartAction implements Action1 {
	private final GoodsDetailViewModel owner;
	private final Integer goodsId;
	private final Integer goodsNum;

	private AddCartAction(GoodsDetailViewModel owner, Integer goodsId,
			Integer goodsNum) {
		this.owner = owner;
		this.goodsId = goodsId;
		this.goodsNum = goodsNum;
	}

	public static Action1 create(GoodsDetailViewModel owner,
			Integer goodsId, Integer goodsNum) {
		return new AddCartAction(owner, goodsId, goodsNum);
	}

	@Override
	public void call(Object object) {
		owner.onAddCartResult(goodsId, goodsNum, (AddCartGoodsData) object);
	}
}
