package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.CategoryGoodsDetailsBean;
import com.telvavan.ugou.model.GoodsCategory;
import com.telvavan.ugou.model.SalesInfo;
import com.telvavan.ugou.model.SearchHotWordsBean;
import com.telvavan.ugou.model.SearchUseFacetBean;
import com.telvavan.ugou.model.SearchWords;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 商品列表接口类
 */

public interface GoodsListApi {


    /**
     * 获取二级品类下的商品
     * @param classId 商品所属品类
     * @param orderBy 排序字段 0：默认 1.销量 2.销量 3.价格 4. 上架时间
     * @param orderType 排序方式 0.升序 1.降序
     * @param pageNumber 第几页
     * @param pageSize 每页数据条数
     * @return CategoryGoodsDetailsBean
     */
    @FormUrlEncoded
    @POST("i/goods/goodsData")
    Observable<CategoryGoodsDetailsBean> getGoodsData(@Field("classId") int classId, @Field("orderBy") int orderBy, @Field("orderType") int orderType,
                                     @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);


    /**
     * 搜索供应商下的商品列表
     * @param words 搜索词
     * @param gslid 供应商id
     * @param orderBy 排序字段 0：默认 1.销量 2.销量 3.价格 4. 上架时间
     * @param orderType 排序方式 0.升序 1.降序
     * @return CategoryGoodsDetailsBean
     */
    @FormUrlEncoded
    @POST("i/goods/supplierGoodsSearch")
    Observable<CategoryGoodsDetailsBean> searchSupplierGoods(@Field("gslid") int gslid, @Field("orderBy") int orderBy, @Field("orderType") int orderType,
                                     @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("words") String words);

    /**
     * 全场满减页面商品列表
     * @param gslid 商品所属供应商
     * @param tspfcid 全场满减id
     * @param pageNumber 第几页
     * @param pageSize 每页数据条数
     * @param orderBy 排序字段 0：默认 1.销量 2.销量 3.价格 4. 上架时间
     * @param orderType 排序方式 0.升序 1.降序
     * @return CategoryGoodsDetailsBean
     */
    @FormUrlEncoded
    @POST("i/goods/goodsDataByFullCut")
    Observable<CategoryGoodsDetailsBean> getGoodsDataByFullCut(@Field("gslid") int gslid, @Field("tspfcid") int tspfcid,
                                               @Field("words") String words, @Field("orderBy") int orderBy, @Field("orderType") int orderType,
                                               @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 全场满赠页面商品列表
     * @param pageNumber 第几页
     * @param pageSize 每页数据条数
     * @param orderBy 排序字段 0：默认 1.销量 2.销量 3.价格 4. 上架时间
     * @param orderType 排序方式 0.升序 1.降序
     * @return CategoryGoodsDetailsBean
     */
    @FormUrlEncoded
    @POST("i/goods/goodsDataByFullDelivery")
    Observable<CategoryGoodsDetailsBean> getGoodsDataByFullDelivery(@Field("godsid") int tspfdid, @Field("words") String words, @Field("orderBy") int orderBy,
                                                           @Field("orderType") int orderType, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 优惠券内商品列表
     * @param coupid 优惠券id
     * @param pageNumber 第几页
     * @param pageSize 每页数据条数
     * @param orderBy 排序字段 0：默认 1.销量 2.销量 3.价格 4. 上架时间
     * @param orderType 排序方式 0.升序 1.降序
     * @return CategoryGoodsDetailsBean
     */
    @FormUrlEncoded
    @POST("i/goods/goodsDataByCoupon")
    Observable<CategoryGoodsDetailsBean> getGoodsDataByCoupon(@Field("coupid") int coupid, @Field("orderBy") int orderBy, @Field("orderType") int orderType, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);


    /**
     * 获取商品类别
     * @return GoodsCategory
     */
    @GET("i/goodsClass/getGoodsClass")
    Observable<GoodsCategory> getGoodsClass();

    /**
     * 获取搜索热词
     * @param limit 热词数量限制
     * @return SearchHotWordsBean
     */
    @FormUrlEncoded
    @POST("i/search/getSearchHotWords")
    Observable<SearchHotWordsBean> getSearchHotWords(@Field("limit") int limit);

    /**
     * 获取搜索提示词
     * @param words 搜索提示词
     * @return SearchWords
     */
    @FormUrlEncoded
    @POST("i/search/getGoodsSearchWords")
    Observable<SearchWords> getGoodsSearchWords(@Field("words") String words);


    /**
     * 搜索商品列表，优先搜索品牌
     * @param maxPrice 搜索范围内较高价格
     * @param minPrice 搜索范围内较低价格
     * @param orderBy 排序字段 0：默认 1.销量 2.销量 3.价格 4. 上架时间
     * @param orderType 排序方式 0.升序 1.降序
     * @param pageNumber 第几页
     * @param pageSize 每页数据条数
     * @param searchFacetFields 只有一个参数值-分组查询条件 2 根据品牌和分类来筛选是否有数据存在，0 品牌 1 分类
     * @param words 搜索词
     * @return SearchUseFacetBean
     */
    @FormUrlEncoded
    @POST("i/search/searchGoodsUseFacet")
    Observable<SearchUseFacetBean> searchGoodsUseFacet(@Field("maxPrice") Integer maxPrice, @Field("minPrice") Integer minPrice,
                                                       @Field("orderBy") Integer orderBy, @Field("orderType") Integer orderType,
                                                       @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize,
                                                       @Field("searchFacetFields") String searchFacetFields, @Field("words") String words);

    /**
     * 购物车界面请求 优惠费用显示字段
     * @param deliveryType 1为全场满赠 2为全场满减 null/其他数据 为查询所有促销活动
     * @param gslid 供应商id
     * @param spfdid 全场满赠id
     * @param tspfcid 全场满减id
     * @return SalesInfo
     */
    @FormUrlEncoded
    @POST("i/cart/loadSalesInfo")
    Observable<SalesInfo> loadSalesInfo(@Field("deliveryType") String deliveryType, @Field("gslid") int gslid, @Field("spfdid") String spfdid, @Field("tspfcid") String tspfcid);

}
