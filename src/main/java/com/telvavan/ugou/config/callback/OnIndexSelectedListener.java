package com.telvavan.ugou.config.callback;

/**
 * 选择回调
 */

public interface OnIndexSelectedListener {
	
	/**
	 * Receives the id of the agent application that was cancelled.
	 */
	void onAgentApplyCancelled(int applyId);
	
}
