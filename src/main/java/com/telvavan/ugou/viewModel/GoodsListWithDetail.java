/*
 * Response model that pairs a brand's goods page with that brand's detail inside data, alongside
 * an apiCacheValue string. data and both of its parts stay null until filled.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.BrandGoodsList;
import com.telvavan.ugou.model.GoodsDetailBrand;

public class GoodsListWithDetail extends BaseModel {

    public String apiCacheValue;

    public DetailData data;

    public static class DetailData {
        public BrandGoodsList.BrandGoodses.Page page;//商品列表
        public GoodsDetailBrand.GoodsDetailB.BrandDetailData brandDetailData;//品牌详情
    }


}
