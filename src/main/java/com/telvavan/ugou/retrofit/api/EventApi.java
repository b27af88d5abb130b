package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.EventPageData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EventApi {
    /**
     * The third parameter is the login token, sent under the key rt.
     */
    @FormUrlEncoded
    @POST("i/activity/getPage")
    Observable<EventPageData> getEventPage(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("rt") String rt);
}
