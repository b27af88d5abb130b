/*
 * Hosts the favorite-goods list: onCreateView inflates the layout, then initView creates a
 * FavoriteGoodsViewModel from the base and screen bindings, binds it to the layout and calls
 * onPositionChanged(1) to start it. onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.my.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FavoriteGoodsBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.viewModel.FavoriteGoodsViewModel;

/**
 * 我 > 我的收藏 {@link FavoriateGoodsFragment}
 */
public class FavoriateGoodsFragment extends BaseFragment{
    
    private FavoriteGoodsBinding binding;
	private FavoriteGoodsViewModel presenter;

	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = (FavoriteGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.frag_favorite_goods, null, false);
		initView();
		return binding.getRoot();
	}

	private void initView() {
		presenter = new FavoriteGoodsViewModel(getBaseViewBinding(), binding);
		binding.setViewModel(presenter);
		presenter.onPositionChanged(1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// presenter stays null if onCreateView never ran.
		if(presenter != null){
			presenter.detachView();
		}
	}

	@Override
	public void onVisible() {

	}
}
