package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.ConfirmOrderData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 确认订单接口
 */
public interface ConfirmOrderApi {
    /**
     * 后台确认订单信息
     */
    @FormUrlEncoded
    @POST("i/order/confirm")
    Observable<ConfirmOrderData> confirmOrder(@Field("coupons") String coupons, @Field("godmoids") String godmoids,
                                              @Field("instant") Integer instant, @Field("madsid") Integer madsid,
                                              @Field("mivcid") Integer mivcid);
}
