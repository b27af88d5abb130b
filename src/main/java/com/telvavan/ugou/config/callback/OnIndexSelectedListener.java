package com.telvavan.ugou.config.callback;

/**
 * 选择回调
 */

public interface OnIndexSelectedListener {
	
	/**
	 * Receives the index of the chosen item as a plain int.
	 */
	void onIndexSelected(int index);
	
}
