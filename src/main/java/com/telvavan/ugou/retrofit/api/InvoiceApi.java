package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.BaseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 发票相关
 */
public interface InvoiceApi {
    /**
     * 添加发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/addInvoice")
    Observable<BaseModel> addInvoice(@Field("addr") String addr,@Field("bank") String bank,@Field("bankAccount") String bankAccount,@Field("content") String content,@Field("phone") String phone,@Field("remark") String remark,@Field("rt") String rt,@Field("title") String title,@Field("titleType") int titleType, @Field("identityNumber") String identityNumber, @Field("type") int type);

    /**
     * 修改发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/updateInvoice")
    Observable<BaseModel> updateInvoice(@Field("addr") String addr,@Field("bank") String bank,@Field("bankAccount") String bankAccount,@Field("content") String content,@Field("phone") String phone,@Field("remark") String remark,@Field("rt") String rt,@Field("title") String title,@Field("titleType") int titleType, @Field("identityNumber") String identityNumber, @Field("mivcid") int mivcid, @Field("type") int type);

    /**
     * 修改发票（含邮箱）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/updateInvoice")
    Observable<BaseModel> updateInvoice(@Field("addr") String addr,@Field("bank") String bank,@Field("bankAccount") String bankAccount,@Field("content") String content,@Field("email") String email,@Field("phone") String phone,@Field("remark") String remark,@Field("rt") String rt,@Field("title") String title,@Field("titleType") int titleType, @Field("mivcid") int mivcid, @Field("identityNumber") String identityNumber, @Field("type") int type);

    /**
     * 添加发票（含邮箱）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/addInvoice")
    Observable<BaseModel> addInvoice(@Field("addr") String addr, @Field("bank") String bank, @Field("bankAccount") String bankAccount, @Field("content") String content, @Field("email") String email, @Field("phone") String phone, @Field("remark") String remark, @Field("rt") String rt, @Field("title") String title, @Field("titleType") int titleType, @Field("identityNumber") String identityNumber, @Field("type") int type);
}
