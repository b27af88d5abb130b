package com.telvavan.ugou.config.callback;

public interface OnToggleListener {
	
	/**
	 * Receives the id of an agent application and whether applying succeeded.
	 */
	void onAgentApplyResult(int applyId, boolean isSuccess);

}
