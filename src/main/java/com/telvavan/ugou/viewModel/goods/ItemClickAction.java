/*
 * Click listener that sends the clicked view to onItemClick of the GoodsDetailViewModel given to
 * create; ItemClickListener sends it to onItemSelected instead.
 */
package com.telvavan.ugou.viewModel.goods;

import android.view.View;

final /* synthetic */ class ItemClickAction implements View.OnClickListener {
	private final GoodsDetailViewModel owner;

	private ItemClickAction(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static View.OnClickListener create(GoodsDetailViewModel owner) {
		return new ItemClickAction(owner);
	}

	@Override
	public void onClick(View view) {
		owner.onItemClick(view);
	}
}
