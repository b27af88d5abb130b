/*
 * Single-method callback that hands an int status value to implementers.
 */
package com.telvavan.ugou.config.callback;

public interface OnStatusListener {
	
	void onStatus(int status);

}
