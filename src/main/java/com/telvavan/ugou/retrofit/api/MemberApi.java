package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.AddToShareData;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.BindingAccountBean;
import com.telvavan.ugou.model.CommonBean;
import com.telvavan.ugou.model.DataSearchGoodsDataBean;
import com.telvavan.ugou.model.FeedbackBean;
import com.telvavan.ugou.model.Footprints;
import com.telvavan.ugou.model.GoodsSalesBean;
import com.telvavan.ugou.model.LoadSalesInfoBean;
import com.telvavan.ugou.model.LogisticsBean;
import com.telvavan.ugou.model.MemberLevelUpRecordData;
import com.telvavan.ugou.model.MemberLevelUpRecordDataNew;
import com.telvavan.ugou.model.NearExpirationCouponNum;
import com.telvavan.ugou.model.OrderPayInfoBean;
import com.telvavan.ugou.model.OrderTypeNum;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.UCouponBean;
import com.telvavan.ugou.model.UploadPhotoBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.model.UserLoginBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户
 */
public interface MemberApi {
    /**
     * 登录后用户个人信息
     *
     * @return
     */
    @POST("i/member/getMyBaseInfo")
    Observable<UserInformation> getMyBaseInfo();

    /**
     * 更换用户头像
     *
     * @return
     */
    @Multipart
    @POST("i/member/uploadMemberIcon")
    Observable<UserInformation> uploadMemberIcon(@PartMap Map<String, RequestBody> params);

    /**
     * 获取微信绑定信息
     *
     * @param code
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/getBindWeixinInfo")
    Observable<UserLoginBean> getBindWeixinInfo(@Field("code") String code, @Field("type") int type);

    /**
     * 绑定微信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/bindWeixin")
    Observable<PayPwdBean> bindWeixin(@Field("openid") String openid, @Field("unionid") String unionid, @Field("type") int type);

    /**
     * 获取绑定信息
     *
     * @return
     */
    @GET("i/member/bindedList")
    Observable<BindingAccountBean> getBindedList();

    /**
     * 更换用户昵称
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/uploadMemberNickname")
    Observable<UserInformation> uploadMemberNickname(@Field("newName") String newName, @Field("rt") String rt);

    /**
     * 获取全部商品销量
     *
     * @return
     */
    @POST("i/goods/getAllGoodsSales")
    Observable<GoodsSalesBean> getAllGoodsSales();

    /**
     * 各类订单数量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/order/getOrderTypeNum")
    Observable<OrderTypeNum> getOrderTypeNum(@Field("rt") String rt);

    /**
     * 获取会员荣耀等级列表
     *
     * @return
     */
    @GET("i/member_lvl/levelRewards")
    Observable<MemberLevelUpRecordData> getLevelRewards();

    /**
     * 获取会员荣耀等级列表
     *
     * @return
     */
    @GET("i/member_lvl/newLevelRewards")
    Observable<MemberLevelUpRecordDataNew> getNewLevelRewards();


    /**
     * 获取退货物流信息
     *
     * @param osaid
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/getReturnOrderLogisticInfo")
    Observable<LogisticsBean> getReturnOrderLogisticInfo(@Field("osaid") int osaid);

    /**
     * 获取优惠劵
     *
     * @return
     */
    @GET("i/coupon/getMemberCoupons")
    Observable<UCouponBean> getMemberCoupons(@Query("useType") int useType);


    /**
     * 加入分享
     *
     * @param godid
     * @return
     */
    @FormUrlEncoded
    @POST("i/share/addToShare")
    Observable<AddToShareData> addToShare(@Field("godid") int godid);

    /**
     * 获取浏览历史
     *
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/goods/getViewHistory")
    Observable<Footprints> getViewHistory(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("rt") String rt);

    /**
     * 获取我的分享记录
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("i/share/getShareList")
    Observable<Footprints> getShareList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("rt") String rt);

    /**
     * 获取我的收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/goods_favorite/favoriteGoods")
    Observable<Footprints> favoriteGoods(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("rt") String rt);

    /**
     * 删除浏览记录
     *
     * @return
     */
    @GET("i/goods/delViewHistory")
    Observable<BaseModel> delViewHistory(@Query("godsids") String godsids, @Query("rt") String rt);

    /**
     * 取消已收藏
     *
     * @param godids
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/goods_favorite/cacelFavoriteMulti")
    Observable<BaseModel> cancelFavoriteMulti(@Field("godids") String godids, @Field("rt") String rt);

    /**
     * 删除我的分享记录
     *
     * @param shareIds
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/share/delShareGoodsByIds")
    Observable<Footprints> delShareGoodsByIds(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("shareIds") String shareIds, @Field("rt") String rt);

    /**
     * 获取物流信息
     *
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/getOrderLogisticInfo")
    Observable<LogisticsBean> getOrderLogisticInfo(@Field("odid") int odid, @Field("rt") String rt);

    /**
     * 意见反馈
     * <p>
     * "rt": 请求token
     * "mobile": 用户手机号
     * "content": 意见反馈内容
     *
     * @return
     */
    @FormUrlEncoded
    @POST("i/member/saveOption")
    Observable<FeedbackBean> saveOption(@Field("content") String content, @Field("mobile") String mobile, @Field("rt") String rt);


    /**
     * 批量获取优惠卷
     *
     * @param mcconids
     * @return
     */
    @FormUrlEncoded
    @POST("i/coupon/getMemberCouponsByMcconids")
    Observable<UCouponBean> getMemberCouponsByMcconids(@Field("mcconids") String mcconids);


    /**
     * 获取即将到期优惠劵
     *
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/coupon/getNearExpirationCouponNum")
    Observable<NearExpirationCouponNum> getNearExpirationCouponNum(@Field("rt") String rt);

    /**
     * 详细分享
     *
     * @param godsid
     * @param maxMarketPrice
     * @param maxPrice
     * @param minMarketPrice
     * @param minPrice
     * @param ubean
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/goods/generateSharePic")
    Observable<CommonBean> generateSharePic(@Field("godsid") int godsid, @Field("maxMarketPrice") double maxMarketPrice, @Field("maxPrice") double maxPrice, @Field("minMarketPrice") double minMarketPrice, @Field("minPrice") double minPrice, @Field("ubean") String ubean, @Field("rt") String rt);

    /**
     * 绑定支付宝
     *
     * @param alipayAccount
     * @param realName
     * @return
     */
    @FormUrlEncoded
    @POST("i/alipay/login/bindByInfo")
    Observable<PayPwdBean> bindAlipayByInfo(@Field("alipay_account") String alipayAccount, @Field("real_name") String realName);

    /**
     * 下单支付信息
     *
     * @param odno
     * @param rt
     * @return
     */
    @FormUrlEncoded
    @POST("i/orderEx/getOrderPayInfo")
    Observable<OrderPayInfoBean> getOrderPayInfo(@Field("odno") String odno, @Field("rt") String rt);

    /**
     * 上传评论图片
     *
     * @return
     */
    @Multipart
    @POST("i/evaluate/uploadEvalateImg")
    Observable<UploadPhotoBean> uploadEvaluateImg(@PartMap Map<String, RequestBody> params);

    /**
     * 商品销量查询
     *
     * @param from     订单来源
     * @param godsid   商品id
     * @param gslid    详细销量编号
     * @param orderBy  排序字段
     * @param orderType 分类排序
     * @param pageNumber   第几页
     * @param pageSize  一页多少条记录
     * @param srbiId    商家id
     * @param words     商品名称关键字
     * @return
     */
    @FormUrlEncoded
    @POST("i/goods/goodsDataBySales")
    Observable<DataSearchGoodsDataBean> loadGoodsDataBySales(@Field("from") int from , @Field("godsid") Integer godsid , @Field("gslid") Integer gslid
            , @Field("orderBy") int orderBy  , @Field("orderType") int orderType
            , @Field("pageNumber") int pageNumber , @Field("pageSize") int pageSize , @Field("srbiId") Integer srbiId
            , @Field("words") String words);


    /**
     * 下单页面接口
     *
     * @param cityCode
     * @param from       订单来源
     * @param godmoids
     * @param godsId
     * @param madsid
     * @param provinceCode
     * @param rtCode
     * @param srbiId     卖家id
     * @param gslid
     * @param godmoId
     * @return
     */
    @FormUrlEncoded
    @POST("i/cartEx/loadSalesInfo")
    Observable<LoadSalesInfoBean> loadSalesInfo(@Field("cityCode") Integer cityCode
            , @Field("from") int from , @Field("godmoids") String godmoids , @Field("godsId") Integer godsId
            , @Field("madsid") Integer madsid , @Field("provinceCode") Integer provinceCode
            , @Field("rtCode") Integer rtCode , @Field("srbiId") Integer srbiId
            , @Field("gslid") Integer gslid , @Field("godmoId") Integer godmoId);

}
