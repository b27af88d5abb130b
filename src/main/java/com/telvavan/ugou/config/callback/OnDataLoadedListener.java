package com.telvavan.ugou.config.callback;

import java.util.HashMap;

/**
 * 数据加载
 */
public interface OnDataLoadedListener {
	
	/**
	 * Called once an Alipay account is bound; params holds the parsed Alipay result fields, or is null.
	 */
	void onAlipayBound(HashMap<String, String> params);
	
}
