/*
 * Implements GoodsRepository by passing both calls straight to the GoodsSellDao from the shared
 * DaoProvider.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.config.repository.GoodsRepository;
import com.telvavan.ugou.model.GoodsDatas;

import java.util.List;

/**
 * 商品存储
 */

public class GoodsRepositoryImpl implements GoodsRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public GoodsRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        // DataRepository never replaces its DaoProvider after construction, so the reference read
        // here stays current.
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public void saveGoods(List<GoodsDatas> goods) {
        // The list reaches the DAO as given; how existing rows are treated is decided by
        // GoodsSellDao.saveGoods.
        daoProvider.getGoodsSellDao().saveGoods(goods);
    }

    @Override
    public List<GoodsDatas> getGoods() {
        return daoProvider.getGoodsSellDao().getGoods();
    }
}
