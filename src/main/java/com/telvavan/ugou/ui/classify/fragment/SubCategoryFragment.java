/*
 * Fills an expandable list from the ClassDatas passed as "sub_category". Its sub-goods classes
 * become the groups of GoodsCategoryExpandableListViewAdapter, all opened at once. Its brand nav
 * data feeds a footer grid through BrandViewModel, and the same view model instance is bound to
 * both the main layout and the footer.
 */
package com.telvavan.ugou.ui.classify.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FooterGoodsCategoryBinding;
import com.telvavan.ugou.databinding.SubCategoryBinding;
import com.telvavan.ugou.model.BrandNavData;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.classify.adapter.GoodsCategoryExpandableListViewAdapter;
import com.telvavan.ugou.viewModel.classify.BrandViewModel;

/**
 * Sub-category pane of one level-1 category (argument "sub_category", a ClassDatas): its level-2
 * groups with their level-3 grids, and the brand grid as footer.
 */
public class SubCategoryFragment extends BaseFragment {
    private SubCategoryBinding binding;
    private BrandViewModel brandViewModel;
    private GoodsCategoryExpandableListViewAdapter adapter = new GoodsCategoryExpandableListViewAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_category, null, false);
        brandViewModel = new BrandViewModel(getBaseViewBinding());
        binding.setViewModel(brandViewModel);

        // The footer is inflated on its own and added before setAdapter; older ListView versions
        // only accept footers added before the adapter is set.
        FooterGoodsCategoryBinding footerBinding = DataBindingUtil.inflate(inflater, R.layout.footer_goods_category_layout, null, false);
        footerBinding.setViewModel(brandViewModel);
        binding.subCategoryList.addFooterView(footerBinding.getRoot());
        binding.subCategoryList.setGroupIndicator(null);
        // Returning true consumes every group click, so groups cannot be collapsed and stay open.
        binding.subCategoryList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        binding.subCategoryList.setAdapter(adapter);

        ClassDatas classDatas = getArguments() == null ? null : (ClassDatas) getArguments().getSerializable("sub_category");
        if (classDatas != null) {
            adapter.replaceData(classDatas.getSubGoodsClasses());
            // Each group is expanded once after replaceData, so an empty sub-class list expands
            // nothing.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.subCategoryList.expandGroup(i);
            }
            BrandNavData navData = classDatas.getBrandNavData();
            brandViewModel.navData.set(navData);
            // With no brand nav data the footer is hidden and no brands are set. Without arguments
            // the footer keeps its default visibility over an empty view model.
            footerBinding.getRoot().setVisibility(navData == null ? View.GONE : View.VISIBLE);
            if (navData != null) brandViewModel.setGoodsBrandDatas(navData.getGoodsBrandDatas());
        }
        return binding.getRoot();
    }

    @Override
    public void onVisible() {
    }
}
