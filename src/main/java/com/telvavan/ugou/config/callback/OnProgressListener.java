package com.telvavan.ugou.config.callback;

/**
 * 进度回调
 */

public interface OnProgressListener {
	
	/**
	 * Receives the album id of a photo that has just been uploaded.
	 */
	void onPhotoUploaded(int albumId);

}
