package com.telvavan.ugou.config.callback;

import java.util.ArrayList;

/**
 * 列表加载
 */
public interface OnListLoadedListener {
	
	/**
	 * index says which list was loaded; list holds its string items.
	 */
	void onListLoaded(int index, ArrayList<String> list);

}
