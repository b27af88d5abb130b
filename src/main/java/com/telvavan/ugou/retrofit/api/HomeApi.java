/*
 * Declares the home-page, custom-page, cart, advertisement, UI-configuration, authorization,
 * client-info and address endpoints as one Retrofit interface. Methods with form fields post a
 * form-encoded body, and the others are plain GETs. Every method returns an rx Observable, so the
 * Retrofit instance that creates the implementation needs an RxJava call adapter. The cart methods
 * all send cityCode and provinceCode as boxed Integers and all return ShoppingCarBean, so each
 * cart change is answered with a cart of the same shape. fetchUrl skips the fixed paths and
 * fetches whatever URL it is given as a raw body.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.AddressCodeBean;
import com.telvavan.ugou.model.AdvertisementBean;
import com.telvavan.ugou.model.AuthorizeBean;
import com.telvavan.ugou.model.ClientInfoBean;
import com.telvavan.ugou.model.HomeBean;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.model.PagingBean;
import com.telvavan.ugou.model.ShoppingCarBean;
import com.telvavan.ugou.model.UIConfigBean;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path. A boxed
 * Integer field passed as null is left out of the form body, while int fields are always sent.
 */
public interface HomeApi {
    /**
     * 根据相应接口获取首页UI信息
     * @return
     */
    @GET("i/index_version2/loadIndex")
    Observable<HomeBean> loadIndex();

    /**
     * pcid is a nullable Integer and pid a primitive int, so a null pcid drops only that field.
     * For example, pageNumber 1, pageSize 10, pcid null and pid 5 post
     * pageNumber=1&pageSize=10&pid=5.
     */
    @FormUrlEncoded
    @POST("i/custom_page/getPageData")
    Observable<PageDataBean> loadPageData(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize
            , @Field("pcid") Integer pcid, @Field("pid") int pid);

    /**
     * 请求授权
     * @param clientId  客户端授权ID
     * @param responseType
     * @param rt    用于登录验证的Token
     * @return
     */
    @FormUrlEncoded
    @POST("oauth2/code/authorize")
    Observable<AuthorizeBean> authorize(@Field("clientId") String clientId, @Field("responseType") String responseType, @Field("rt") String rt);

    /**
     * 购物车
     * @param cityCode
     * @param provinceCode
     * @return
     */
    @FormUrlEncoded
    @POST("i/cartEx/loadCartData")
    Observable<ShoppingCarBean> loadCartData(@Field("cityCode") Integer cityCode, @Field("provinceCode") Integer provinceCode);

    /**
     * 已选中商品的购物车
     * @param cdtlids
     * @param cityCode
     * @param provinceCode
     * @return
     */
    @FormUrlEncoded
    @POST("i/cartEx/loadCheckCartData")
    Observable<ShoppingCarBean> loadCheckCartData(@Field("cdtlids") String cdtlids, @Field("cityCode") Integer cityCode, @Field("provinceCode") Integer provinceCode);

    /**
     * 购物车删除一条
     * @param cdtlid
     * @param cityCode
     * @param provinceCode
     * @return
     */
    @FormUrlEncoded
    @POST("i/cartEx/deleteCartGoods")
    Observable<ShoppingCarBean> deleteCartGoods(@Field("cdtlid") String cdtlid, @Field("cdtlids") String cdtlids, @Field("cityCode") Integer cityCode, @Field("provinceCode") Integer provinceCode);

    /**
     * Takes its ids as single strings rather than lists, so the caller must join them before
     * calling. Like deleteCartGoods, it also sends cdtlids and the region codes and gets a
     * ShoppingCarBean back.
     */
    @FormUrlEncoded
    @POST("i/cartEx/deleteCartGoodsByIds")
    Observable<ShoppingCarBean> deleteCartGoodsByIds(@Field("catids") String catids, @Field("cdtlids") String cdtlids, @Field("cityCode") Integer cityCode, @Field("provinceCode") Integer provinceCode);


    /**
     * 改变购物车商品的数量
     * @param cdtlid
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("i/cartEx/changeCartGoodsNum")
    Observable<ShoppingCarBean> changeCartGoodsNum(@Field("cdtlid") String cdtlid, @Field("cdtlids") String cdtlids, @Field("cityCode") Integer cityCode, @Field("provinceCode") Integer provinceCode, @Field("num") Integer num);

    /**
     * 获取开屏广告图片
     * @return
     */
    @GET("i/index/show_advertisement")
    Observable<AdvertisementBean> loadAdvertisement();

    /**
     * 周年庆促销活动
     * @return
     */
    @GET("i/index/show_anniversary_coupon")
    Observable<AdvertisementBean> loadAnniversaryCoupon();

    /**
     * 获取UI控制配置
     * @return
     */
    @GET("i/config/getUIConfig")
    Observable<UIConfigBean> getUIConfig();

    /**
     * 获取客户端信息
     * @param clientId  客户端授权ID
     * @param rt    用于登录验证的Token
     * @return
     */
    @FormUrlEncoded
    @POST("oauth2/code/getClientInfo")
    Observable<ClientInfoBean> getClientInfo(@Field("clientId") String clientId, @Field("rt") String rt);


    /**
     * 分页加载首页布局数据
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("i/index_version2/getLayoutDataByPage")
    Observable<PagingBean> loadLayoutDataByPage(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * Has the same four fields and result type as loadPageData but posts to a separate path. A
     * null pcid is again left out of the form, while pid is always sent.
     */
    @FormUrlEncoded
    @POST("i/custom_page/getIndexPageData")
    Observable<PageDataBean> loadIndexPageData(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize
            , @Field("pcid") Integer pcid, @Field("pid") int pid);

    /**
     * 将省市区名称转换为地址编码
     * @param cityName
     * @param districtName
     * @param provinceName
     * @return
     */
    @FormUrlEncoded
    @POST("i/goods/translateAddress")
    Observable<AddressCodeBean> translateAddress(@Field("cityName") String cityName, @Field("districtName") String districtName, @Field("provinceName") String provinceName);

    /**
     * 通用Url访问,适用于url已知的原样返回
     * @return
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);
}
