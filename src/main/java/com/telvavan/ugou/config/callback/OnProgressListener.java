package com.telvavan.ugou.config.callback;

/**
 * 进度回调
 */

public interface OnProgressListener {
	
	/**
	 * Receives the current progress as a plain int value.
	 */
	void onProgress(int progress);

}
