/*
 * Response model whose data holds only errMsg; data is null until assigned.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

/**
 * 添加多个商品到购物车
 */
public class AddCartMoreGoods extends BaseModel {

    public AddCartData data;

    public static class AddCartData{
        public String errMsg;//错误提示信息
    }

}
