/*
 * Holds a list of AddressDatasBean that is set through the setter and stored exactly as passed.
 */
package com.telvavan.ugou.utils.event;

import com.telvavan.ugou.model.AddressDatasBean;

import java.util.List;

public class AddressDatasEvent {
    private List<AddressDatasBean> addressDatas;

    public void setAddressDatas(List<AddressDatasBean> addressDatas) {
        this.addressDatas=addressDatas;
    }
}
