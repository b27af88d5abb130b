/*
 * View model for a brand screen: exposes a title and nav data as observable fields and feeds brand
 * entries straight into its own FooterGoodsCategoryAdapter rather than the inherited list. It uses
 * the one-argument base constructor, so no network check runs at creation, and its destroy hook
 * does nothing.
 */
package com.telvavan.ugou.viewModel.classify;

import android.databinding.ObservableField;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BoodsBrandDatas;
import com.telvavan.ugou.model.BrandNavData;
import com.telvavan.ugou.ui.classify.adapter.FooterGoodsCategoryAdapter;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

public class BrandViewModel extends ListViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<BrandNavData> navData = new ObservableField<>();

    public FooterGoodsCategoryAdapter adapter;

    public BrandViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        adapter = new FooterGoodsCategoryAdapter();

    }

    @Override
    public void onActivityDestroy() {
    }

    public void setGoodsBrandDatas(List<BoodsBrandDatas> datas) {
        adapter.replaceData(datas);
    }

}
