package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.AfterApplyCheckData;
import com.telvavan.ugou.model.AlipayBean;
import com.telvavan.ugou.model.ApplyRefundData;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.CalcRefundMoney;
import com.telvavan.ugou.model.ContinuePayBean;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.model.EditAfterApplyData;
import com.telvavan.ugou.model.EvaluateBean;
import com.telvavan.ugou.model.GoodsCommentsBean;
import com.telvavan.ugou.model.HotGroupGoodsDataBean;
import com.telvavan.ugou.model.LoadShipInfoData;
import com.telvavan.ugou.model.OrderBean;
import com.telvavan.ugou.model.OrderConfirmBean;
import com.telvavan.ugou.model.OrderDetailBean;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.model.SaleAfterDetailData;
import com.telvavan.ugou.model.WXPayBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 订单
 */
public interface OrderApi {


    /**
     * 我的订单
     *
     * @param pageNumber
     * @param pageSize
     * @param judge
     * @param status
     */
    @FormUrlEncoded
    @POST("i/member/getOrderList")
    Observable<OrderBean> loadOrderList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("judge") String judge, @Field("status") String status);

    /**
     * 订单详情
     * odid
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/getOrderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Field("odid") int odid, @Field("rt") String rt);

    /**
     * 获取待评论商品
     *
     * @param odid
     */
    @FormUrlEncoded
    @POST("i/evaluate/getOrderGoodsEvaluate")
    Observable<EvaluateBean> getOrderGoodsEvaluate(@Field("odid") int odid);

    /**
     * 商品评价
     *
     * @param odid
     * @param str
     * @return
     */
    @FormUrlEncoded
    @POST("i/evaluate/saveEvaluate")
    Observable<GoodsCommentsBean> saveEvaluate(@Field("odid") int odid, @Field("str") String str);

    // //------------------------------售后-------------------------------/////

    /**
     * 申请售后前检查
     */
    @GET("i/order/afterApplyCheck")
    Observable<AfterApplyCheckData> checkAfterApply(@Query("afterType") int afterType, @Query("odgid") int odgid);

    /**
     * 获取售后适用退货金额
     *
     * @return
     */
    @GET("i/order/calcRefundMoney")
    Observable<CalcRefundMoney> calcRefundMoney(@Query("afterType") int afterType, @Query("odgid") int odgid, @Query("returnNum") int returnNum);

    /**
     * 编辑退换货数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/editAfterApply")
    Observable<EditAfterApplyData> editAfterApply(@Field("osaid") int osaid);

    /**
     * 提交申请数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/afterApplySave")
    Observable<ApplyRefundData> saveAfterApply(@Field("afterPics") String afterPics, @Field("afterType") int afterType,
                                               @Field("odgid") int odgid, @Field("reason") int reason,
                                               @Field("remarks") String remarks, @Field("returnMoney") float returnMoney,
                                               @Field("returnNum") int returnNum, @Field("rt") String rt);

    /**
     * 更新售后申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/updateAfterApply")
    Observable<BaseModel> updateAfterApply(@Field("afterPics") String afterPics, @Field("afterType") int afterType,
                                           @Field("osaid") int osaid, @Field("reason") int reason,
                                           @Field("remarks") String remarks, @Field("returnMoney") float returnMoney,
                                           @Field("returnNum") int returnNum, @Field("rt") String rt);


    /**
     * 取消售后申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/cancelSaleApply")
    Observable<BaseModel> cancelSaleApply(@Field("osaid") Integer osaid, @Field("rt") String rt);

    /**
     * 我的退货——换货订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/returnGoodsSave")
    Observable<BaseModel> saveReturnGoods(@Field("freightCompany") int code, @Field("freightNo") String number,
                                          @Field("osaid") int osaid, @Field("return_msg") String return_msg, @Field("rt") String rt);

    /**
     * 获取售后详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/saleAfterDetail")
    Observable<SaleAfterDetailData> getSaleAfterDetail(@Field("odgid") Integer odgid,
                                                       @Field("osaid") Integer osaid, @Field("rt") String rt,
                                                       @Field("isGroupOrder") boolean isGroupOrder);

    /**
     * 加载物流
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/loadShipInfo")
    Observable<LoadShipInfoData> loadShipInfo(@Field("rt") String rt);


    /**
     * 下单支付微信接口
     *
     * @param orderNo
     * @param payOndo
     * @return
     */
    @FormUrlEncoded
    @POST("i/weixin/pay/orderPay")
    Observable<WXPayBean> payWeixinOrder(@Field("orderNo") String orderNo, @Field("payOndo") String payOndo);


    /**
     * 下单支付支付宝接口
     *
     * @param orderNo
     * @param payOndo
     * @return
     */
    @FormUrlEncoded
    @POST("i/alipay/orderPay")
    Observable<AlipayBean> payAlipayOrder(@Field("orderNo") String orderNo, @Field("payOndo") String payOndo);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("i/order/submit")
    Observable<CreateOrder> submitOrder(@Field("godmoids") String godmoids,
                                        @Field("instant") String instant,
                                        @Field("madsid") int madsid,
                                        @Field("mivcid") int mivcid,
                                        @Field("orderGroups") String orderGroups,
                                        @Field("voucher") double voucher,
                                        @Field("comsion") double comsion,
                                        @Field("ub") double ub);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("i/orderEx/submit")
    Observable<CreateOrder> submitOrder(@Field("clientType") int clientType,
                                        @Field("godmoids") String godmoids,
                                        @Field("groupid") Long groupid,
                                        @Field("gsnum") String gsnum,
                                        @Field("instant") String instant,
                                        @Field("madsid") int madsid,
                                        @Field("mivcid") int mivcid,
                                        @Field("orderGroups") String orderGroups,
                                        @Field("voucher") double voucher,
                                        @Field("comsion") double comsion,
                                        @Field("ub") double ub);


    /**
     * 进入支付方式页面前请求
     *
     * @param odid
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/loadPayFinishOrder")
    Observable<PayFinishOrderBean> loadPayFinishOrder(@Field("odid") long odid, @Field("rt") String rt);

    /**
     * 取消订单
     *
     * @param odid
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/cacelOrder")
    Observable<BaseModel> cancelOrder(@Field("odid") int odid, @Field("rt") String rt);

    /**
     * 继续支付
     *
     * @param odid
     * @return
     */
    @GET("i/order/continuePay")
    Observable<ContinuePayBean> continuePay(@Query("odid") int odid, @Query("rt") String rt);

    /**
     * 确认收货
     *
     * @param odid
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/confirmTakeDelivery")
    Observable<OrderConfirmBean> confirmTakeDelivery(@Field("odid") int odid,
                                                     @Field("payPwdVerifyType") int payPwdVerifyType,
                                                     @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                                     @Field("rt") String rt);


    /**
     * 确认换货
     *
     * @param osaid
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/confirmExchangeGoods")
    Observable<BaseModel> confirmExchangeGoods(@Field("osaid") Integer osaid, @Field("rt") String rt);

    /**
     * 热门拼团商品
     *
     * @return
     */
    @POST("i/goods/hotGroupGoodsData")
    Observable<HotGroupGoodsDataBean> loadHotGroupGoods();

}
