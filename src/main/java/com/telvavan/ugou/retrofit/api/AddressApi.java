/*
 * Retrofit interface for member address endpoints; each method returns an rx Observable, and a
 * Retrofit built with RxJavaCallAdapterFactory, as ApiClient does, starts the request on
 * subscription.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.AddressBean;
import com.telvavan.ugou.model.AllCityInfoBean;
import com.telvavan.ugou.model.StreetBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 地址相关接口
 */

public interface AddressApi {

    /**
     * 获取用户地址列表
     */
    @FormUrlEncoded
    @POST("i/member/getAddressList")
    Observable<AddressBean> getAddressList(@Field("mebid") int mebid);

    /**
     * 获取全部地址
     */
    @POST("i/member/loadAllCityInfo")
    Observable<AllCityInfoBean> loadAllCityInfo();

    /**
     * Takes the province, city and area ids as Strings, while addAddress takes them as ints; form
     * encoding sends both kinds as text.
     */
    @FormUrlEncoded
    @POST("i/member/getStreet")
    Observable<StreetBean> getStreet(@Field("proId")String proId, @Field("cityId")String cityId, @Field("areaId")String areaId);


    /**
     * These form keys are uppercase and must match exactly; the int fields cannot be null, so each
     * is always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("i/member/addAddress")
    Observable<AddressBean> addAddress(@Field("ADDRESS")String ADDRESS, @Field("AREA")int AREA, @Field("CITY")int CITY, @Field("ISAGENT")int ISAGENT,
                                       @Field("ISDEFAULT")int ISDEFAULT, @Field("LINKMAN")String LINKMAN, @Field("MOBILE")String MOBILE, @Field("PROVINCE")int PROVINCE, @Field("STREET")String STREET);


    @FormUrlEncoded
    @POST("i/member/updateAddress")
    Observable<AddressBean> updateAddress(@Field("ADDRESS")String ADDRESS, @Field("AREA")int AREA, @Field("CITY")int CITY, @Field("ISAGENT")int ISAGENT,
                                       @Field("ISDEFAULT")int ISDEFAULT, @Field("LINKMAN")String LINKMAN, @Field("MADSID")int MADSID, @Field("MOBILE")String MOBILE
    ,@Field("PROVINCE")int PROVINCE, @Field("STREET")String STREET);


    /**
     * Deletion uses the lowercase key madsid, unlike MADSID in updateAddress; keys are sent
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("i/member/deleteAddress")
    Observable<AddressBean> deleteAddress(@Field("madsid")int madsid, @Field("rt")String rt);


    @GET("i/member/checkAgentAddress")
    Observable<AddressBean> checkAgentAddress();

}
