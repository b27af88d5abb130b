/*
 * Declares the Retrofit calls for payment passwords, real-name checks, phone binding with SMS
 * codes, recharges through WeChat Pay and Alipay, platform-balance payments, transfers and
 * withdrawals. Every method is a form-encoded POST returning an RxJava Observable of the converted
 * body. PayPwdBean is the shared result for the check, verify, SMS, binding and platform-payment
 * calls. The WeChat and Alipay calls return WXPayBean and AlipayBean, rechargeUb returns
 * ChargeBean, and checkTransferMember returns TransferMoneyBean. Form keys are fixed,
 * case-sensitive strings: transferAccount posts its amount as UB, platformPayOrder posts ub in
 * lower case, and the commission goes out as comson in platformPayOrder but comsion in
 * platformPayRechargeUb.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.AlipayBean;
import com.telvavan.ugou.model.ChargeBean;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.TransferMoneyBean;
import com.telvavan.ugou.model.WXPayBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 支付接口
 */
public interface PayApi {
    /**
     * Posts only rt and reads the reply into PayPwdBean. Amounts elsewhere in this interface are
     * doubles written with String.valueOf, so rechargeUb with amount 50 sends amount=50.0 and
     * transferAccount with UB 12.5 sends UB=12.5. checkTransferMember sends its toMemberId
     * argument under the key toMembid. Null String arguments, such as an absent remark, are left
     * out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("i/pay/checkMemberPayPwd")
    Observable<PayPwdBean> checkMemberPayPwd(@Field("rt") String rt);

    /**
     * 校验用户真实信息
     */
    @FormUrlEncoded
    @POST("i/pay/checkRealInfo")
    Observable<PayPwdBean> checkRealInfo(@Field("idcard") String idcard, @Field("realName") String realName,
                                         @Field("rt") String rt);

    /**
     * 验证支付密码
     */
    @FormUrlEncoded
    @POST("i/pay/verifyPayPwd")
    Observable<PayPwdBean> verifyPayPwd(@Field("payPwd") String payPwd, @Field("payPwdVerifyType") int payPwdVerifyType,
                                        @Field("rt") String rt);

    /**
     * 设置用户支付密码
     */
    @FormUrlEncoded
    @POST("i/pay/setPayPwd2")
    Observable<PayPwdBean> setPayPwd(@Field("payPwd") String payPwd, @Field("rt") String rt);

    /**
     * 发送绑定手机号短信验证码
     */
    @FormUrlEncoded
    @POST("i/member/sendBindPhonenumSms")
    Observable<PayPwdBean> sendBindPhonenumSms(@Field("phonenum") String phonenum);

    /**
     * 发送绑定新手机号短信验证码
     */
    @FormUrlEncoded
    @POST("i/member/sendNewBindPhonenumSms")
    Observable<PayPwdBean> sendNewBindPhonenumSms(@Field("phonenum") String phonenum, @Field("rt") String rt);

    /**
     * 校验设置真实信息短信验证码
     */
    @FormUrlEncoded
    @POST("i/pay/testSetMemberRealInfoSms")
    Observable<PayPwdBean> testSetMemberRealInfoSms(@Field("code") String code, @Field("rt") String rt);

    /**
     * 发送设置真实信息短信验证码
     */
    @FormUrlEncoded
    @POST("i/pay/sendSetMemberRealInfoSms")
    Observable<PayPwdBean> sendSetMemberRealInfoSms(@Field("rt") String rt);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("i/member/bindPhonenum")
    Observable<PayPwdBean> bindPhonenum(@Field("code") String code, @Field("phonenum") String phonenum);

    /**
     * 校验重置支付密码短信验证码
     */
    @FormUrlEncoded
    @POST("i/pay/testRebuildPayPwdSms")
    Observable<PayPwdBean> testRebuildPayPwdSms(@Field("code") String code, @Field("rt") String rt);

    /**
     * 发送重置支付密码短信验证码
     */
    @FormUrlEncoded
    @POST("i/pay/sendRebuildPayPwdSms")
    Observable<PayPwdBean> sendRebuildPayPwdSms(@Field("rt") String rt);

    /**
     * 修改绑定新手机号码
     */
    @FormUrlEncoded
    @POST("i/member/bindNewPhonenum")
    Observable<PayPwdBean> bindNewPhonenum(@Field("code") String code, @Field("phonenum") String phonenum,
                                           @Field("rt") String rt);

    /**
     * 重置支付密码
     */
    @FormUrlEncoded
    @POST("i/pay/rebuildPayPwdByRealInfo2")
    Observable<PayPwdBean> rebuildPayPwdByRealInfo(@Field("payPwd") String payPwd, @Field("rt") String rt);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("i/pay/updateMemberPwd")
    Observable<PayPwdBean> updateMemberPwd(@Field("newPayPwd") String newPayPwd,
                                           @Field("payPwdVerifyType") int payPwdVerifyType,
                                           @Field("payPwdVerifyValue") String payPwdVerifyValue, @Field("rt") String rt);

    /**
     * 微信充值生成预订单
     */
    @FormUrlEncoded
    @POST("i/weixin/pay/rechargeUbPay")
    Observable<WXPayBean> weixinRechargeUbPay(@Field("urecid") int urecid, @Field("rt") String rt);

    /**
     * 微信支付，申请加盟
     */
    @FormUrlEncoded
    @POST("i/weixin/pay/applyAgentPay")
    Observable<WXPayBean> weixinApplyAgentPay(@Field("apagid") int apagid);

    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("i/alipay/rechargeUbPay")
    Observable<AlipayBean> alipayRechargeUbPay(@Field("urecid") int urecid);

    /**
     * 支付宝，申请加盟
     */
    @FormUrlEncoded
    @POST("i/alipay/applyAgentPay")
    Observable<AlipayBean> alipayApplyAgentPay(@Field("apagid") int apagid);

    /**
     * 用户充值
     */
    @FormUrlEncoded
    @POST("i/member_bill/rechargeUb")
    Observable<ChargeBean> rechargeUb(@Field("type") int type, @Field("amount") double amount,
                                      @Field("payway") int payway, @Field("rt") String rt);

    /**
     * 平台支付，普通订单
     */
    @FormUrlEncoded
    @POST("i/pay/platformPayOrder")
    Observable<PayPwdBean> platformPayOrder(@Field("comson") double commission,
                                            @Field("orderNo") String orderNo,
                                            @Field("payPwdVerifyType") int payPwdVerifyType,
                                            @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                            @Field("ub") double ub, @Field("voucher") double voucher);

    /**
     * 平台支付e转购买
     */
    @FormUrlEncoded
    @POST("i/pay/platformPayRechargeUb")
    Observable<PayPwdBean> platformPayRechargeUb(@Field("comsion") double comsion,
                                                 @Field("payPwdVerifyType") int payPwdVerifyType,
                                                 @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                                 @Field("urecid") int urecid);

    /**
     * 平台支付，申请加盟
     */
    @FormUrlEncoded
    @POST("i/pay/platformPayApplyAgent")
    Observable<PayPwdBean> platformPayApplyAgent(@Field("apagid") int apagid,
                                                 @Field("payPwdVerifyType") int payPwdVerifyType,
                                                 @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                                 @Field("payway") int payway);

    /**
     * 转账，校验用户
     */
    @FormUrlEncoded
    @POST("i/member_bill/checkTransferMember")
    Observable<TransferMoneyBean> checkTransferMember(@Field("phoneNum") String phoneNum,
                                                      @Field("toMembid") String toMemberId,
                                                      @Field("rt") String rt);

    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("i/member_bill/transferAccount")
    Observable<PayPwdBean> transferAccount(@Field("UB") double UB,
                                           @Field("payPwdVerifyType") int payPwdVerifyType,
                                           @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                           @Field("remark") String remark,
                                           @Field("toMebid") String toMebid,
                                           @Field("rt") String rt);
    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("i/member_bill/applyWithdraw")
    Observable<PayPwdBean> applyWithdraw(@Field("amount") double amount,
                                           @Field("associateType") int associateType,
                                           @Field("payPwdVerifyType") int payPwdVerifyType,
                                           @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                           @Field("rt") String rt);

}
