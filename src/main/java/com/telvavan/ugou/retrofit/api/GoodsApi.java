/*
 * Retrofit interface for goods endpoints: purchase limits, order confirmation, delivery and
 * freight checks, brand and sales listings, detail, recommendations and multi-item cart adds. The
 * three confirmOrder overloads post to one path and differ only in the keys they send, the second
 * adding madsid and the third madsid and mivcid; Java picks one by argument count. Retrofit omits
 * a @Field or @Query whose value is null, so boxed parameters (Long, Integer, Float) can be left
 * out while primitive ints are always sent: getBrandGoodsList(5, null, null, 1, 20) posts
 * braid=5&pageNumber=1&pageSize=20.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.BrandGoodsList;
import com.telvavan.ugou.model.CheckDeliverableData;
import com.telvavan.ugou.model.GoodsAstric;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.model.GoodsDetailBrand;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.GoodsExpressData;
import com.telvavan.ugou.model.GoodsSetMealInfo;
import com.telvavan.ugou.model.HotGoodsByGoodsData;
import com.telvavan.ugou.model.PreferentialBean;
import com.telvavan.ugou.model.TranslateAddressData;
import com.telvavan.ugou.viewModel.AddCartMoreGoods;
import com.telvavan.ugou.viewModel.GoodsListWithDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 商品模块 api
 */
public interface GoodsApi {


    /**
     * 商品购买限制
     */
    @GET("i/orderEx/checkAstrictBuy")
    Observable<GoodsAstric> checkAstrictBuy(@Query("godmoids") String godmoids, @Query("groupid") Long groupid, @Query("gsnum") String gsnum);

    /**
     * 商品确认
     */
    @FormUrlEncoded
    @POST("i/orderEx/confirm")
    Observable<GoodsConfirmData> confirmOrder(@Field("coupons") String coupons, @Field("godmoids") String godmoids, @Field("instant") int instant,
                                                              @Field("groupid") Long groupid, @Field("gsnum") String gsnum, @Field("rt") String rt);

    /**
     * 带地址的商品确认
     */
    @FormUrlEncoded
    @POST("i/orderEx/confirm")
    Observable<GoodsConfirmData> confirmOrder(@Field("coupons") String coupons, @Field("godmoids") String godmoids, @Field("instant") int instant,
                                              @Field("groupid") Long groupid, @Field("gsnum") String gsnum,@Field("madsid") int madsid, @Field("rt") String rt);

    /**
     * 带地址 + 发票 的商品确认
     */
    @FormUrlEncoded
    @POST("i/orderEx/confirm")
    Observable<GoodsConfirmData> confirmOrder(@Field("coupons") String coupons, @Field("godmoids") String godmoids, @Field("instant") int instant,
                                              @Field("groupid") Long groupid, @Field("gsnum") String gsnum,@Field("madsid") int madsid,@Field("mivcid") int mivcid, @Field("rt") String rt);

    /**
     * 查看商品是否可配送
     * @param province 省份id
     * @param city 城市id
     * @param godsid 商品id
     */
    @FormUrlEncoded
    @POST("i/goods/checkDeliverable")
    Observable<CheckDeliverableData> checkDeliverable(@Field("provinceCode") int province, @Field("cityCode") int city, @Field("godsid") int godsid);


    /**
     * 计算运费
     * @param amount 商品金额
     * @param gslid 商品仓库id
     * @param province 目标收货地址省份id
     * @param city 目标收货地址城市id
     * @param weight 总包裹重量 单位KG
     * @return GoodsExpressData
     */
    @FormUrlEncoded
    @POST("i/goods/getGoodsExpress")
    Observable<GoodsExpressData> getGoodsExpress(@Field("amount") Float amount, @Field("gslid") int gslid, @Field("province") int province, @Field("city") int city, @Field("weight") Float weight);


    /**
     * 查询品牌下的商品列表
     */
    @FormUrlEncoded
    @POST("i/goodsBrand/getBrandGoodsList")
    Observable<BrandGoodsList> getBrandGoodsList(@Field("braid") Integer braid, @Field("orderBy") Integer orderBy,
                                                       @Field("orderType") Integer orderType, @Field("pageNumber") Integer pageNumber,
                                                       @Field("pageSize") Integer pageSize);


    /**
     * 品牌名 品牌描述 品牌 logo
     */
    @FormUrlEncoded
    @POST("i/goodsBrand/getGoodsBrandDetail4Goods")
    Observable<GoodsDetailBrand> getGoodsBrandDetail4Goods(@Field("braid") Integer braid);

    /**
     * 品牌活动主题接口
     */
    @GET("i/goodsBrand/getBrandGoodsListWithDetail")
    Observable<GoodsListWithDetail> getBrandGoodsListWithDetail(@Query("braid") int braid);


    /**
     * 特惠频道列表
     */
    @FormUrlEncoded
    @POST("i/usales/salesIndexData")
    Observable<PreferentialBean> getSalesIndexData(@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    @GET("i/goods/getGoodsSetMealInfo")
    Observable<GoodsSetMealInfo> getGoodsSetMealInfo(@Query("godsid") int godsid);

    /**
     * 地址名称翻译成对应的id
     * @param provinceName 省份名称
     * @param cityName  城市名称
     * @param districtName 区域名称
     * @return 返回所对应的id
     */
    @FormUrlEncoded
    @POST("i/goods/translateAddress")
    Observable<TranslateAddressData> translateAddress(@Field("provinceName") String provinceName, @Field("cityName") String cityName, @Field("districtName") String districtName);

    /**
     * 商品详情
     * @param godsid 商品id
     */
    @GET("i/goods/detailsV2")
    Observable<GoodsDetailV2> getGoodsDetailV2(@Query("godsid") String godsid);
    /**
     * 推荐商品列表
     */
    @FormUrlEncoded
    @POST("i/goods/getHotGoodsByGoods")
    Observable<HotGoodsByGoodsData> getHotGoodsByGoods(@Field("godsid") String godsid);


    /**
     * 商品详情页加入购物车
     */
    @FormUrlEncoded
    @POST("i/cartEx/addCartMoreGoods")
    Observable<AddCartMoreGoods> addCartMoreGoods(@Field("godmoid_nums") String godmoid_nums, @Field("rt") String rt);

}
