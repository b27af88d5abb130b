package com.telvavan.ugou.config.callback;

import java.util.HashMap;

/**
 * 数据加载
 */
public interface OnDataLoadedListener {
	
	/**
	 * The loaded data arrives as string keys mapped to string values.
	 */
	void onDataLoaded(HashMap<String, String> address);
	
}
