/*
 * Declares the Retrofit calls for group-buy goods: the class list, a paged and sorted goods query,
 * and the member's paged group-shopping orders, each returning an RxJava Observable.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.GroupGoodsClassBean;
import com.telvavan.ugou.model.GroupGoodsDataBean;
import com.telvavan.ugou.model.GroupShoppingListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 团购商品列表
 */
public interface GroupGoodsApi {
    @GET("i/goods/searchGroupGoodsClass")
    Observable<GroupGoodsClassBean> searchGroupGoodsClass();

    /**
     * classId may be null, which leaves it out of the body. isGetAll is posted as the text true or
     * false.
     */
    @FormUrlEncoded
    @POST("i/goods/groupGoodsData")
    Observable<GroupGoodsDataBean> getGroupGoodsData(@Field("classId") Integer classId, @Field("isGetAll") boolean isGetAll,
                                                     @Field("orderBy") int orderBy, @Field("orderType") int orderType,
                                                     @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * status is boxed, so null omits the status field. The page and PageSize arguments are posted
     * as pageNumber and pageSize.
     */
    @FormUrlEncoded
    @POST("i/groupShopping/getMemberGroupShoppingList")
    Observable<GroupShoppingListBean> getMemberGroupShoppingList(@Field("pageNumber") int page,
                                                                 @Field("pageSize") int PageSize,
                                                                 @Field("status") Integer status);
}
