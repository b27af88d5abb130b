/*
 * Retrofit endpoint that posts a godmoid and a quantity as form fields and emits the decoded
 * AddCartGoodsData through an rx Observable.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.AddCartGoodsData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 加入购物车接口类
 */

public interface AddCartApi {

    @FormUrlEncoded
    @POST("i/cart/addCartGoods")
    Observable<AddCartGoodsData> addCartGoods(@Field("godmoid") int godmoid, @Field("num") int num);

}
