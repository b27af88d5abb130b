/*
 * Shows the favourite goods screen by hosting a FavoriateGoodsFragment in the layout's container.
 * setContentView does all the setup in one pass: it inflates the layout, binds an
 * ActivityViewModel built from the base view binding, then puts the fragment in place, while
 * initData adds nothing.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFavoriteBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.my.fragment.FavoriateGoodsFragment;
import com.telvavan.ugou.viewModel.ActivityViewModel;

public class FavoriateActivity extends BaseActivity {
    private ActivityFavoriteBinding binding;
    private ActivityViewModel viewModel;

    private void addFragment(int resId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in the container is removed first;
        // commit schedules the change rather than running it at once.
        transaction.replace(resId, fragment);
        transaction.commit();
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "收藏商品");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_favorite, null, false);
        setContentView(binding.getRoot());
        viewModel = new ActivityViewModel(getViewBinding());
        binding.setViewModel(viewModel);
        addFragment(R.id.activity_favorite_container, new FavoriateGoodsFragment());
    }
}
