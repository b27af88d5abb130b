package com.telvavan.ugou.config.callback;

/**
 * 分页变化回调
 */

public interface OnPageChangedListener {
	
	/**
	 * Receives the index of the main tab to switch to.
	 */
	void onSwitchMainTab(int tabIndex);
	
}
