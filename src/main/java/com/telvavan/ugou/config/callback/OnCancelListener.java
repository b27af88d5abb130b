package com.telvavan.ugou.config.callback;

public interface OnCancelListener {
	
	/**
	 * Called after sign-in, adding to the cart or placing an order, so the listener reloads; it carries no data.
	 */
	void onReloadRequested();

}
