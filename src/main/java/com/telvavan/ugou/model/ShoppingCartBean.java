/*
 * Wraps a ShoppingCart as its data; getData returns null until setData is called.
 */
package com.telvavan.ugou.model;

public class ShoppingCartBean extends BaseModel {

    private ShoppingCart data;

    public ShoppingCart getData() {
        return data;
    }

    public void setData(ShoppingCart data) {
        this.data = data;
    }

}
