package com.telvavan.ugou.config.callback;

/**
 * 错误回调
 */

public interface OnErrorListener {
	
	/**
	 * Called after the stored messages or their statuses change. Takes no arguments.
	 */
	void onMessagesChanged();

}
