package com.telvavan.ugou.config.callback;

/**
 * 错误回调
 */

public interface OnErrorListener {
	
	/**
	 * Takes no arguments, so no error details reach the listener.
	 */
	void onError2();

}
