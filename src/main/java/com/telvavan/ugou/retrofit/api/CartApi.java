/*
 * Declares the Retrofit GET that reads the shopping cart count.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.CartNumData;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 购物车接口
 */
public interface CartApi {
    @GET("i/cart/getCartNum")
    Observable<CartNumData> getCartNum();
}
