package com.telvavan.ugou.ui.my.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentMy1Binding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.wealth.PersonalCenterViewModel;

/**
 * 我的 (main tab 4). The page draws its own title bars (navTrans / navTrans2), so the activity's
 * title is hidden while it shows; all clicks and loads go through PersonalCenterViewModel.
 */
public class MyFragment1 extends BaseFragment {
    private FragmentMy1Binding binding;
    private PersonalCenterViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my1, null, false);
        viewModel = new PersonalCenterViewModel(getBaseViewBinding(), getActivity());
        viewModel.bindView(binding);
        binding.setViewModel(viewModel);
        // The tab may have been made visible before its view existed.
        if (getUserVisibleHint()) onReload();
        return binding.getRoot();
    }

    /**
     * uiColorType of the head-bar config: 2 shows the second (picture) title bar instead of the
     * plain one.
     */
    public void setTitleStyle(int uiColorType) {
        if (binding == null) return;
        binding.navTrans2.setVisibility(uiColorType == 2 ? View.VISIBLE : View.GONE);
        binding.navTrans.setVisibility(uiColorType == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onVisible() {
        if (getBaseViewBinding() != null) getBaseViewBinding().baseTitle.setVisibility(View.GONE);
        onReload();
    }

    @Override
    public void onReload() {
        if (viewModel == null) return;
        viewModel.loadUserData("");
        viewModel.loadCouponData(CommonUtils.getToken());
        refreshUnreadCount();
    }

    /** Badge on the message icons: the local unread count, "99+" above 99. */
    private void refreshUnreadCount() {
        int count = controller.getDataRepository().getMessages().getCountByType(controller.getSessionManager().getUserInformation().getMebid());
        String text = count > 99 ? "99+" : String.valueOf(count);
        binding.tvNum.setText(text);
        binding.tvNum2.setText(text);
        binding.tvNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvNum2.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) viewModel.onActivityDestroy();
        super.onDestroy();
    }
}
