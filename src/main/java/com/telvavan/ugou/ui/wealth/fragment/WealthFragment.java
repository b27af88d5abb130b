/*
 * Shows the wealth screen, bound to a WealthViewModel that does the loading and display. Most
 * triggers (MarkerEventN and MemberAccountEvent posts, reload callbacks, the retry button,
 * becoming user-visible) simply call loadWealthData. Two tabs switch the model's showTotalIncome
 * flag. A scroll listener slides the top icon and changes the scroll background when the scroll
 * crosses a tenth of the screen height. isScrolledPast makes each animation run once per crossing.
 * The fragment registers with controller as a reload listener when it creates its view and
 * unregisters and detaches the model in onDestroy.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnCancelListener;
import com.telvavan.ugou.databinding.FragmentWealthBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.utils.event.MarkerEventN;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.WealthViewModel;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WealthFragment extends BaseFragment implements OnCancelListener {
	private FragmentWealthBinding binding;
	private WealthViewModel viewModel;

	// 顶部icon是否在顶部,初始化状态为true，即在顶部位置
	private boolean isScrolledPast = true;

	@Subscribe
	public void ListenRefreshUI(MarkerEventN eventN) {
		viewModel.loadWealthData();
	}

	@Override
	public void onVisible() {
		// Hides the shared base title while this fragment is showing.
		activity.getViewBinding().baseTitle.setVisibility(View.GONE);
	}

	@Override
	public void onReloadRequested() {
		viewModel.loadWealthData();
	}

	@Override
	public void onReload() {
		// Reloads only when the content layout is showing and the network is connected; otherwise
		// nothing happens.
		if (binding != null && binding.contentLayout.getVisibility() == View.VISIBLE) {
			if (NetworkUtils.isConnected(UgouApplication.getContext())) {
				viewModel.loadWealthData();
			}
		}
	}

	public void initData() {
		getBaseViewBinding().baseTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
		List<String> titles = new ArrayList<>();
		titles.add("可用余额");
		titles.add("总收入");
		binding.tabStrip.setTitles(titles);
		// Tab 0 turns showTotalIncome off and any other tab turns it on, setting both the field
		// and the setter.
		binding.tabStrip.setTitleClickListener(newPosition -> {
			if (newPosition == 0) {
				viewModel.showTotalIncome = false;
				viewModel.setShowTotalIncome(false);
			} else {
				viewModel.showTotalIncome = true;
				viewModel.setShowTotalIncome(true);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wealth, container, false);
		// The model receives both the host's binding and this fragment's binding, so it can update
		// views in either one.
		viewModel = new WealthViewModel(activity.getViewBinding(), binding, getActivity());
		binding.setViewModel(viewModel);
		binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
				// 滑动超过阈值时，顶部icon向右平移
				if (y > ScreenMetrics.screenHeight / 10 && isScrolledPast) {
					// 滑动的控件背景不透明
					binding.scrollView.setBackgroundColor(Color.parseColor("#f3f3f3"));
					// 如果头部icon在顶部，则执行动画，并且修改头部icon的状态为“已经不在顶部”。
					isScrolledPast = false;
					// Slides the icon right through 100 to 250 pixels over one second; the reverse
					// animation below plays the same points backwards.
					ObjectAnimator trans = ObjectAnimator.ofFloat(binding.topIcon, "translationX", 0, 100, 250);
					trans.setDuration(1000);
					trans.start();
				}
				// 滑回阈值以内时，顶部icon回到初始位置
				if (y <= ScreenMetrics.screenHeight / 10 && !isScrolledPast) {
					// Restores the background that the opaque grey replaced when scrolling past
					// the threshold.
					binding.scrollView.setBackgroundResource(R.color.status_b);
					// 如果不是顶部icon在顶部，则执行动画，并且修改头部icon的状态为“在顶部”。
					isScrolledPast = true;
					ObjectAnimator trans = ObjectAnimator.ofFloat(binding.topIcon, "translationX", 250, 100, 0);
					trans.setDuration(1000);
					trans.start();
				}
			}
		});
		binding.noNetworkView.btnRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.loadWealthData();
			}
		});
		// Paired with removeReloadListener in onDestroy; both calls must stay together so the
		// controller holds no stale fragment.
		controller.addReloadListener(this);
		initData();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		controller.removeReloadListener(this);
		if (viewModel != null) {
			viewModel.detachView();
		}
	}

	@Subscribe
	public void onMammonEvent(MemberAccountEvent event) {
		viewModel.loadWealthData();
	}

	@Override
	public void setUserVisibleHint(final boolean isVisible) {
		super.setUserVisibleHint(isVisible);
		// setUserVisibleHint can be called before onCreateView, so the delayed task checks binding
		// and loads only when the fragment became visible.
		UgouApplication.mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isVisible && binding != null) {
					viewModel.loadWealthData();
				}
			}
		}, 100L);
	}
}
