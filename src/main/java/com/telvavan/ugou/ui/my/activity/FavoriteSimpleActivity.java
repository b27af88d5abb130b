/*
 * Lists favourite goods through a FootprintsViewModel bound to the list layout, with an edit
 * action in the title bar. setContentView inflates the layout and hooks the empty view to the
 * list, initData then creates the view model, starts loading and binds it, and onDestroy detaches
 * it.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFavoriteSimpleBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.FootprintsViewModel;

/**
 * Desc: 商品收藏
 */
public class FavoriteSimpleActivity extends BaseActivity {
    private ActivityFavoriteSimpleBinding binding;
    private FootprintsViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightText(this, "收藏商品", "编辑");
    }

    @Override
    public void initData() {
        viewModel = new FootprintsViewModel(getViewBinding(), binding);
        // Asks for page 1 with Integer.MAX_VALUE as the page size, so no paging is requested, and
        // passes the current token.
        viewModel.loadFootprints(1, Integer.MAX_VALUE, CommonUtils.getToken());
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_favorite_simple, null, false);
        setContentView(binding.getRoot());
        UiUtils.bindEmptyView(binding.favoriteListView);
    }
}
