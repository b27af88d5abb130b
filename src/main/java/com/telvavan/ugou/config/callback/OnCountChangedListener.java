/*
 * Single-method callback that hands an int count to its implementer.
 */
package com.telvavan.ugou.config.callback;

/**
 * 数量变化回调
 */

public interface OnCountChangedListener {
	
	void onCountChanged(int count);
	
}
