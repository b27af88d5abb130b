package com.telvavan.ugou.config.callback;

import java.util.ArrayList;

/**
 * 列表加载
 */
public interface OnListLoadedListener {
	
	/**
	 * position says which photo picker the photos belong to; photos is its list after a deletion.
	 */
	void onPhotosChanged(int position, ArrayList<String> photos);

}
