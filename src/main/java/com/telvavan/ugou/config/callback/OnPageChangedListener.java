package com.telvavan.ugou.config.callback;

/**
 * 分页变化回调
 */

public interface OnPageChangedListener {
	
	/**
	 * Receives the new page number as a plain int value.
	 */
	void onPageChanged(int page);
	
}
