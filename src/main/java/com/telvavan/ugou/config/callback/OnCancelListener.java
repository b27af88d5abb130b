package com.telvavan.ugou.config.callback;

public interface OnCancelListener {
	
	/**
	 * Takes no arguments, so a cancel carries no data to the listener.
	 */
	void onCancel();

}
