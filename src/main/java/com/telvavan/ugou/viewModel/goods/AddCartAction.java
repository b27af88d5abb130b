package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.AddCartGoodsData;

import rx.functions.Action1;

/**
 * categoryId and sortType are fixed when the action is created and handed back with the
 * AddCartGoodsData result. Being Integer, either may be null.
 */
final /* synthetic */ class AddCartAction implements Action1 {
	private final GoodsDetailViewModel owner;
	private final Integer categoryId;
	private final Integer sortType;

	private AddCartAction(GoodsDetailViewModel owner, Integer categoryId,
			Integer sortType) {
		this.owner = owner;
		this.categoryId = categoryId;
		this.sortType = sortType;
	}

	public static Action1 create(GoodsDetailViewModel owner,
			Integer categoryId, Integer sortType) {
		return new AddCartAction(owner, categoryId, sortType);
	}

	@Override
	public void call(Object object) {
		owner.onAddCartResult(categoryId, sortType, (AddCartGoodsData) object);
	}
}
