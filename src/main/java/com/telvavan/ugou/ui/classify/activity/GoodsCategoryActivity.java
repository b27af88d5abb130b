/*
 * Shows the goods category screen: setContentView inflates the layout, and initData reads "objId"
 * (default 0) from the intent and has a CategoryViewModel load that category into the binding.
 * Sub-category data comes back through the event bus as a ClassDatasEvent, and each such event
 * adds a SubCategoryFragment into fl_child_category with the data in its bundle.
 */
package com.telvavan.ugou.ui.classify.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityGoodsCategoryBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.classify.fragment.SubCategoryFragment;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.ClassDatasEvent;
import com.telvavan.ugou.viewModel.classify.CategoryViewModel;
import com.telvavan.ugou.viewModel.classify.SubCategoryViewModel;

import de.greenrobot.event.Subscribe;

/**
 *  分类界面
 */
public class GoodsCategoryActivity extends BaseActivity {
    private ActivityGoodsCategoryBinding binding;
    private CategoryViewModel viewModel;

    @Override
    protected void initViews() {
        // This screen hides the shared bottom bar.
        setBottomBarVisible(false);
    }

    @Override
    public void initData() {
        int objId = getIntent().getIntExtra("objId", 0);
        viewModel = new CategoryViewModel(mActivityBaseViewBinding, binding);
        binding.setViewModel(viewModel);
        viewModel.loadCategory(objId);

        RecyclerView recyclerView = binding.categoryRecyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Subscribe
    public void onCategoryLoaded(SubCategoryViewModel.CategoryEvent event) {
        LogUtils.error("event bus response.......");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is told about destruction after the base class has run its own onDestroy.
        viewModel.onActivityDestroy();
    }

    @Subscribe
    public void onSubCategoryLoaded(ClassDatasEvent event) {
        LogUtils.error("sub category loaded ");
        Bundle bundle = new Bundle();
        bundle.putSerializable("sub_category", event.getClassDatas());
        addFragment(R.id.fl_child_category, new SubCategoryFragment(), false, bundle);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_goods_category, null, false);
        setContentView(binding.getRoot());
    }
}
