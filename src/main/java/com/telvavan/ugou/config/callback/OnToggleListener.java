package com.telvavan.ugou.config.callback;

public interface OnToggleListener {
	
	/**
	 * Reports which position changed and whether it is now selected.
	 */
	void onToggle(int position, boolean selected);

}
