/*
 * Click listener that sends the clicked view to onItemSelected of the GoodsDetailViewModel given
 * to create, where ItemClickAction calls onItemClick.
 */
package com.telvavan.ugou.viewModel.goods;

import android.view.View;

final /* synthetic */ class ItemClickListener implements View.OnClickListener {
	private final GoodsDetailViewModel owner;

	private ItemClickListener(GoodsDetailViewModel owner) {
		this.owner = owner;
	}

	public static View.OnClickListener create(GoodsDetailViewModel owner) {
		return new ItemClickListener(owner);
	}

	@Override
	public void onClick(View view) {
		owner.onItemSelected(view);
	}
}
