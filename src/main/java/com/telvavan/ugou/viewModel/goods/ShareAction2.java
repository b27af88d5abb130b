/*
 * Pairs the ShareBean fixed at create time with the CommonBean result of a request and hands both
 * to showShareDialog on the bound GoodsDetailViewModel.
 */
package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.CommonBean;
import com.telvavan.ugou.model.ShareBean;

import rx.functions.Action1;

final /* synthetic */ class ShareAction2 implements Action1 {
	private final GoodsDetailViewModel owner;
	/**
	 * Stored as given and reused for every result this action receives.
	 */
	private final ShareBean shareBean;

	private ShareAction2(GoodsDetailViewModel owner, ShareBean shareBean) {
		this.owner = owner;
		this.shareBean = shareBean;
	}

	public static Action1 create(GoodsDetailViewModel owner, ShareBean shareBean) {
		return new ShareAction2(owner, shareBean);
	}

	@Override
	public void call(Object object) {
		owner.showShareDialog(shareBean, (CommonBean) object);
	}
}
