/*
 * Main category tab: SubCategoryViewModel loads the level-1 categories into the recycler view, and
 * a category pick arrives as a CategoryEvent that swaps a SubCategoryFragment into the child pane.
 * Loading runs on create, each time the tab becomes visible, and on a tap of the no-network view.
 * setNavStyle restyles the title bar from the server's head-bar config, and onDestroy releases the
 * view model.
 */
package com.telvavan.ugou.ui.classify.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentGoodsCategoryBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.viewModel.classify.SubCategoryViewModel;

import de.greenrobot.event.Subscribe;

/**
 * 分类 (main tab 2): level-1 categories on the left; each pick shows its SubCategoryFragment in
 * fl_child_category.
 */
public class GoodsCategoryFragment extends BaseFragment {
    private FragmentGoodsCategoryBinding binding;
    private SubCategoryViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_category, null, false);
        viewModel = new SubCategoryViewModel(getBaseViewBinding(), binding);
        binding.setViewModel(viewModel);
        binding.superRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tvSearchBaseTitle.setOnClickListener(v -> ActivityUtils.startActivity(SearchActivity.class));
        // Tapping the no-network placeholder retries the same load the tab runs on create.
        binding.noNetworkView.getRoot().setOnClickListener(v -> viewModel.loadCategory());
        viewModel.loadCategory();
        return binding.getRoot();
    }

    @Override
    public void onVisible() {
        // The page draws its own title bar, so the activity's shared title is hidden whenever this
        // tab shows, and the categories are reloaded each time.
        if (getBaseViewBinding() != null) getBaseViewBinding().baseTitle.setVisibility(View.GONE);
        if (viewModel != null) viewModel.loadCategory();
    }

    /**
     * The pick of a level-1 category: its sub-categories and brands replace the pane.
     */
    @Subscribe
    public void onCategorySelected(SubCategoryViewModel.CategoryEvent event) {
        // Drops picks that arrive while the fragment is not attached to its activity.
        if (!isAdded()) return;
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        // The whole ClassDatas of the pick travels as the argument "sub_category", which
        // SubCategoryFragment reads back.
        bundle.putSerializable("sub_category", event.getClassData());
        fragment.setArguments(bundle);
        // replace keeps a single sub-category pane at a time. commitAllowingStateLoss lets the
        // swap go through even after the activity has saved its state.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_child_category, fragment).commitAllowingStateLoss();
    }

    /**
     * Title bar look chosen by the server's head-bar config (2: picture background, white text).
     */
    public void setNavStyle(int uiColorType) {
        // Only type 2 changes anything, and the change only goes one way: a later call with
        // another type does not bring back the plain look. A call before the view exists is
        // ignored.
        if (binding == null || uiColorType != 2) return;
        binding.llBasicTitleContainer.setBackgroundResource(R.mipmap.img_statusandnavebg);
        binding.vStatus.setVisibility(View.INVISIBLE);
        binding.tvBaseTitleLeft.setTextColor(Color.WHITE);
        binding.tvBaseTitleRight.setTextColor(Color.WHITE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released after the base class has run its own teardown.
        if (viewModel != null) viewModel.onActivityDestroy();
    }
}
