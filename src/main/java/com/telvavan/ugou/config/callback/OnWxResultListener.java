package com.telvavan.ugou.config.callback;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 微信结果回调
 */

public interface OnWxResultListener {
	
	/**
	 * Passes the WeChat sign-in code along with the WeChat SDK response.
	 */
	void onWxResult(String code, BaseResp resp);
	
}
