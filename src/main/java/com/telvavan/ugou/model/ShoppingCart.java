/*
 * Holds a list of CartDatas together with a boolean flag.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class ShoppingCart extends BaseModel {

    /**
     * The flag starts false. Its getter keeps the is prefix, while the setter drops it, as the
     * boolean bean naming pattern does.
     */
    private boolean isNotifyDataSetChanged;
    private List<CartDatas> cartDatas;

    public List<CartDatas> getCartDatas() {
        return cartDatas;
    }

    public boolean isNotifyDataSetChanged() {
        return isNotifyDataSetChanged;
    }

    public void setCartDatas(List<CartDatas> cartDatas) {
        this.cartDatas = cartDatas;
    }

    public void setNotifyDataSetChanged(boolean notifyDataSetChanged) {
        isNotifyDataSetChanged = notifyDataSetChanged;
    }


}
