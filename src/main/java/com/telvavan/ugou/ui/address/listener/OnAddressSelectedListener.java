/*
 * Callback through which a chosen address, as an AddressDatasBean, is handed to a listener.
 */
package com.telvavan.ugou.ui.address.listener;

import com.telvavan.ugou.model.AddressDatasBean;

/**
 *
 * @title: 选择地址接口
 *
 */
public interface OnAddressSelectedListener {
    public void onAddressSelected(AddressDatasBean address);
}
