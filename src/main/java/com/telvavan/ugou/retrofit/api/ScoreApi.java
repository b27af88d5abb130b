package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.ScoreBySignData;
import com.telvavan.ugou.model.ScoreCountData;
import com.telvavan.ugou.model.ScoreDetailByMemberData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 荣耀积分
 */
public interface ScoreApi {

    /**
     * 获取荣耀积分统计
     *
     * @return
     */
    @GET("i/score/getScoreCount")
    Observable<ScoreCountData> getScoreCount(@Query("rt") String rt);
    
    /**
     * 签到赠送荣耀积分
     *
     * @return
     */
    @GET("i/score/getScoreBySign")
    Observable<ScoreBySignData> loadSignScore(@Query("rt") String rt);


    /**
     * 是否签到
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/score/isSign")
    Observable<BaseModel> isSign(@Field("rt") String rt);


    /**
     * 获取荣耀积分交易记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member_lvl/honourScoreRecord")
    Observable<ScoreDetailByMemberData> loadScoreRecord(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("rt") String rt);
}
