/*
 * Declares the Retrofit calls for red-packet bonuses: listing sent and received packets, reading
 * one packet's details, opening and saving a received packet, counting, sending, and per-level
 * friend counts. All methods except getFriendByLevelCount are form-encoded POSTs. Every method
 * returns an RxJava Observable of the converted response, and its request runs on subscribe.
 * clickBonusReceive and saveBonusReceive take the same two boxed Long ids and differ only in path.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.BonusCountData;
import com.telvavan.ugou.model.BonusDetailData;
import com.telvavan.ugou.model.BonusReceiveClickData;
import com.telvavan.ugou.model.MyPartnerFilterBean;
import com.telvavan.ugou.model.ReceivedBonusListData;
import com.telvavan.ugou.model.SendRedpacketData;
import com.telvavan.ugou.model.SendedBonusListData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Numeric arguments are sent as their decimal text, so sendBonus with bonusTotal 5 posts
 * bonusTotal=5.0 because the double is written via String.valueOf. year in the two list calls is a
 * String, not a number. A null Long for brcvid or bsendid omits that field. toMebids is one
 * String, so any list of recipients must already be joined into it.
 */
public interface BonusApi {
    /**
     * 我发的红包接口
     */
    @FormUrlEncoded
    @POST("i/bonus/sendedBonusList")
    Observable<SendedBonusListData> getSendedBonusList(@Field("pageNumber") int pageNumber,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("rt") String rt,  @Field("year") String year);

    /**
     * 我收到的红包接口
     */
    @FormUrlEncoded
    @POST("i/bonus/receivedBonusList")
    Observable<ReceivedBonusListData> getReceivedBonusList(@Field("pageNumber") int pageNumber,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("rt") String rt,@Field("year") String year);

    /**
     * 红包明细
     */
    @FormUrlEncoded
    @POST("i/bonus/bonusDetails")
    Observable<BonusDetailData> getBonusDetails(@Field("bsendid") int bsendid,
                                                @Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize,
                                                @Field("rt")  String rt);

    /**
     * 点击拆红包接口
     */
    @FormUrlEncoded
    @POST("i/bonus/bonusReceiveClick")
    Observable<BonusReceiveClickData> clickBonusReceive(@Field("brcvid") Long brcvid,
                                                        @Field("bsendid")Long bsendid);

    /**
     * 保存拆红包接口
     */
    @FormUrlEncoded
    @POST("i/bonus/bonusReceiveSave")
    Observable<BonusReceiveClickData> saveBonusReceive(@Field("brcvid") Long brcvid,
                                                       @Field("bsendid") Long bsendid);

    /**
     * 红包数量
     */
    @FormUrlEncoded
    @POST("i/bonus/bonusCount")
    Observable<BonusCountData> getBonusCount(@Field("rt") String rt);

    /**
     * 红包保存
     * 发送红包
     */
    @FormUrlEncoded
    @POST("i/bonus/bonusSendSave")
    Observable<SendRedpacketData> sendBonus(@Field("bonusCount") int bonusCount,
                                            @Field("bonusSourceType") int bonusSourceType,
                                            @Field("bonusTotal") double bonusTotal,
                                            @Field("bonusType") int bonusType,
                                            @Field("checkAll") int checkAll,
                                            @Field("payPwdVerifyType") int payPwdVerifyType,
                                            @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                            @Field("remark") String remark,
                                            @Field("toMebids") String toMebids,
                                            @Field("tfgid") String tfgid);

    /**
     * 合伙人统计数据
     */
    @GET("i/rebate/getFriendByLevelCount")
    Observable<MyPartnerFilterBean> getFriendByLevelCount();

}
