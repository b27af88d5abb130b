/*
 * Retrofit interface for a goods promotion-start alarm and for adding, cancelling and checking a
 * goods favorite; the three favorite calls post the goods id under the uppercase key GODSID
 * together with rt.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.CheckFavoriteData;
import com.telvavan.ugou.model.GoodsAlarm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 商品收藏相关类
 */

public interface FavoriteApi {

    /**
     * A GET, so godsid, rt and srbiId travel as URL query parameters under lowercase keys, not as
     * form fields.
     */
    @GET("i/goods/setPromotionStartAlarm")
    Observable<GoodsAlarm> setPromotionStartAlarm(@Query("godsid") String godsid, @Query("rt") String rt, @Query("srbiId") int srbiId);
    /**
     * 取消关注商品
     *
     * @param godsid 商品ID
     * @param rt     防重名字
     * @return BaseModel
     */
    @FormUrlEncoded
    @POST("i/goods_favorite/cacelFavorite")
    Observable<BaseModel> cancelFavorite(@Field("GODSID") String godsid, @Field("rt") String rt);

    /**
     * 加入关注商品
     *
     * @param godsid 商品ID
     * @param rt     防重名字
     * @return BaseModel
     */
    @FormUrlEncoded
    @POST("i/goods_favorite/addFavorite")
    Observable<BaseModel> addFavorite(@Field("GODSID") String godsid, @Field("rt") String rt);

    /**
     * 检查商品是否被收藏
     */
    @FormUrlEncoded
    @POST("i/goods_favorite/checkFavorite")
    Observable<CheckFavoriteData> checkFavorite(@Field("GODSID") String godsid, @Field("rt") String rt);

}
