/*
 * Declares the Retrofit form POSTs for a member's QR codes and for loading and binding an inviter
 * relation, each returning an RxJava Observable of QrCodeBean.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.QrCodeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface QrCodeApi {

    @FormUrlEncoded
    @POST("i/member/getMemberCurrencyQrCode")
    Observable<QrCodeBean> getMemberCurrencyQrCode(@Field("rt") String rt);

    @FormUrlEncoded
    @POST("i/member/getMemberWeixinQrCode")
    Observable<QrCodeBean> getMemberWeixinQrCode(@Field("rt") String rt);


    /**
     * fromMebid is a String here, so it is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("i/member_relation/loadInviteInfo")
    Observable<QrCodeBean> loadInviteInfo(@Field("fromMebid") String fromMebid,@Field("rt") String rt);

    /**
     * Posts only fromMebid, with no rt field, unlike the three calls above.
     */
    @FormUrlEncoded
    @POST("i/member_relation/bindMemberRelation")
    Observable<QrCodeBean> bindMemberRelation(@Field("fromMebid") String fromMebid);
}
