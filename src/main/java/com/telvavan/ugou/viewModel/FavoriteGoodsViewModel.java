/*
 * A list view model over BaseEntity that passes the base binding up to ListViewModel; its
 * position-change hook and its activity-destroy hook both have empty bodies.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FavoriteGoodsBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.viewModel.base.ListViewModel;

public class FavoriteGoodsViewModel extends ListViewModel<BaseEntity> {

    public FavoriteGoodsViewModel(ActivityBaseViewBinding baseBinding, FavoriteGoodsBinding favoriteBinding) {
        super(baseBinding);
    }

    public void onPositionChanged(int position) {

    }

    @Override
    public void onActivityDestroy() {

    }
}
