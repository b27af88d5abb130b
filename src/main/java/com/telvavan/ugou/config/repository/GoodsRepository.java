/*
 * Declares saving and reading the list of goods kept in local storage.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.model.GoodsDatas;

import java.util.List;

/**
 * 商品服务
 */

public interface GoodsRepository {

    void saveGoods(List<GoodsDatas> goods);

    List<GoodsDatas> getGoods();
}
