/*
 * Declares the friend endpoints as a Retrofit interface. Each method posts a form-encoded body to
 * a path resolved against the Retrofit base URL. Each returns an rx Observable of the parsed
 * response.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.CommonIMRespData;
import com.telvavan.ugou.model.IMFriendListData;
import com.telvavan.ugou.model.SendFriendApplyData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit generates the implementation from these annotations. Every field here is a primitive
 * int or a String, so the int fields are always present in the form body.
 */
public interface FriendApi {

    /**
     *      发送好友申请
     */
    @FormUrlEncoded
    @POST("i/friend/sendFriendApply")
    Observable<SendFriendApplyData> sendFriendApply(@Field("desc") String desc, @Field("friendMebid") int friendMebid);

    /**
     *      好友通讯录
     */
    @FormUrlEncoded
    @POST("i/friend/loadFriendListByPage")
    Observable<IMFriendListData> loadFriendListByPage(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);


    /**
     *      处理好友申请
     * @param afrrid
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/passFriendApply")
    Observable<CommonIMRespData> passFriendApply(@Field("afrrid") int afrrid, @Field("status") int status);
}
