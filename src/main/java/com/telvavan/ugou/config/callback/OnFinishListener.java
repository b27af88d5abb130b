/*
 * Single no-argument callback, onFinish, that passes no data to implementers.
 */
package com.telvavan.ugou.config.callback;

public interface OnFinishListener {
	
	void onFinish();

}
