package com.telvavan.ugou.viewModel.goods;

import com.telvavan.ugou.model.GoodsAstric;

import rx.functions.Action1;

/**
 * text, sendType and enabled are captured when the action is created and passed back unchanged to
 * onAstrictChecked, together with the GoodsAstric result.
 */
final /* synthetic */ class AstricAction implements Action1 {
	private final GoodsDetailViewModel owner;
	private final String text;
	private final int sendType;
	private final boolean enabled;

	private AstricAction(GoodsDetailViewModel owner, String text, int sendType,
			boolean enabled) {
		this.owner = owner;
		this.text = text;
		this.sendType = sendType;
		this.enabled = enabled;
	}

	public static Action1 create(GoodsDetailViewModel owner, String text,
			int sendType, boolean enabled) {
		return new AstricAction(owner, text, sendType, enabled);
	}

	@Override
	public void call(Object object) {
		owner.onAstrictChecked(text, sendType, enabled, (GoodsAstric) object);
	}
}
