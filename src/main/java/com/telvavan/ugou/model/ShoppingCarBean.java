/*
 * Wraps a ShoppingCarData payload together with an apiCacheValue string.
 */
package com.telvavan.ugou.model;

public class ShoppingCarBean extends BaseModel {
    public String apiCacheValue;
    public ShoppingCarData data;
}
