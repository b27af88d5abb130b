/*
 * Retrofit interface for account endpoints: mobile and code-based login, registration, logout,
 * password check, change and reset, SMS code sending and checking, and Weixin login and mobile
 * binding. Every method returns UserLoginBean, so callers read each outcome from that one model.
 * @GET methods put their arguments in the URL query; @FormUrlEncoded @POST methods send them as a
 * form body, which is where every password field goes.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.UserLoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 登录接口类
 */

public interface LoginApi {

    @FormUrlEncoded
    @POST("i/login/mobileLogin")
    Observable<UserLoginBean> loginByMobile(@Field("mobile") String mobile,@Field("password") String password);

    @GET("i/login/weixinLogin")
    Observable<UserLoginBean> loginByWeixin(@Query("code") String code);

    /**
     * Retrofit leaves out any field whose String is null, so a registration without a Weixin
     * account can pass null for openid and unionid and those keys are not sent.
     */
    @FormUrlEncoded
    @POST("i/login/mobileReg")
    Observable<UserLoginBean> registerByMobile(@Field("password") String password,@Field("confirm") String confirm,
                                               @Field("mobile") String mobile,@Field("openid") String openid,
                                               @Field("unionid") String unionid,@Field("rt") String rt);

    @GET("i/login/memberQuitLogin")
    Observable<UserLoginBean> logout();

    /**
     * Registration SMS codes are sent and checked over GET, so the mobile and code appear in the
     * URL; the reset pair below uses form POST instead.
     */
    @GET("i/login/sendRegSMSCode")
    Observable<UserLoginBean> sendRegSmsCode(@Query("mobile") String mobile);

    @GET("i/login/checkRegSMSCode")
    Observable<UserLoginBean> checkRegSmsCode(@Query("code") String code,@Query("mobile") String mobile);

    @GET("i/login/quickLogin")
    Observable<UserLoginBean> loginQuick(@Query("mobile") String mobile,@Query("code") String code);

    /**
     * Sends only the old password; modifyPassword below sends it again together with the new one
     * and its confirmation.
     */
    @FormUrlEncoded
    @POST("i/member/checkOldPassword")
    Observable<UserLoginBean> checkOldPassword(@Field("old_password") String password);

    @FormUrlEncoded
    @POST("i/member/modifyPwd")
    Observable<UserLoginBean> modifyPassword(@Field("confirm_password") String confirm_password,@Field("new_password") String new_password,
                                             @Field("old_password") String old_password);

    @GET("i/member/checkLoginPassword")
    Observable<UserLoginBean> checkLoginPassword();

    @FormUrlEncoded
    @POST("i/login/resetPwd")
    Observable<UserLoginBean> resetPassword(@Field("mobile") String mobile,@Field("password") String password,
                                            @Field("confirm") String confirm,@Field("rt") String rt);

    @FormUrlEncoded
    @POST("i/login/sendResetSMSCode")
    Observable<UserLoginBean> sendResetSmsCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("i/login/checkResetSMSCode")
    Observable<UserLoginBean> checkResetSmsCode(@Field("code") String code,@Field("mobile") String mobile);

    /**
     * Takes the code plus rt, as the bind-SMS send and check and bindWeixinMobile below also pass
     * rt alongside the mobile.
     */
    @GET("i/login/getWeixinUserInfo")
    Observable<UserLoginBean> getWeixinUserInfo(@Query("code") String code,@Query("rt") String rt);

    @FormUrlEncoded
    @POST("i/login/checkWXBindSMSCode")
    Observable<UserLoginBean> checkWeixinBindSmsCode(@Field("code") String code,@Field("mobile") String mobile,@Field("rt") String rt);

    @GET("i/login/sendQuickLoginSMSCode")
    Observable<UserLoginBean> sendQuickLoginSmsCode(@Query("mobile") String mobile);

    @GET("i/login/sendWXBindSMSCode")
    Observable<UserLoginBean> sendWeixinBindSmsCode(@Query("mobile") String mobile,@Query("rt") String rt);

    @FormUrlEncoded
    @POST("i/login/WeinxinBindMobile")
    Observable<UserLoginBean> bindWeixinMobile(@Field("mobile") String mobile, @Field("openid") String openid,
                                               @Field("unionid") String unionid,@Field("rt") String rt);
}
