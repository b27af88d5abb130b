/*
 * Shows a native shopping cart whose data comes from a ShoppingCarViewModel, with one Baidu
 * location lookup before the first load. When the fragment becomes visible and a token exists,
 * setUserVisibleHint waits 100 ms and then either starts location or calls fetchCart, using
 * needLocation to choose. LocationReceiver writes the resolved address into the shared
 * UgouApplication.addressCodeBean and passes city, district and province to loadRegionCodes. When
 * no province comes back, it calls fetchCart instead. Pull-to-refresh, the retry buttons and the
 * controller's resume, collapse and reload callbacks all end in fetchCart. onDestroy detaches the
 * presenter, drops any EventBus registration and stops a running location client.
 */
package com.telvavan.ugou.ui.shoppingCart.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnCancelListener;
import com.telvavan.ugou.config.callback.OnDismissListener;
import com.telvavan.ugou.config.callback.OnRetryListener;
import com.telvavan.ugou.databinding.ShoppingCarFragmentBinding;
import com.telvavan.ugou.model.AddressCodeBean;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.base.NoNetworkView;
import com.telvavan.ugou.ui.view.recyclerview.OnRefreshLoadMoreListener;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.ShoppingCarViewModel;

import de.greenrobot.event.EventBus;

/**
 * 购物车Fragment
 */
public class ShoppingCarFragment extends BaseFragment implements OnRetryListener, OnCancelListener, OnDismissListener, XRecyclerView.LoadingListener {
    /**
     * True until the first location attempt. setUserVisibleHint and LocationReceiver both clear
     * it, so every later visible call fetches the cart instead of locating again.
     */
    private boolean needLocation = true;

    public ShoppingCarFragmentBinding binding;

    private CartTitleViewModel headViewModel;
    private ShoppingCarViewModel presenter;

    public View headView;
    private LinearLayout headContainer;
    public LinearLayout starLayout;
    public TextView starText;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Treats the keyboard as shown when the visible window frame ends more than 100 dp above the
     * view's bottom edge. For example, at density 3 the threshold is 300 px, so a bottom of 2000
     * with a frame ending at 1200 gives 800 and returns true.
     */
    private boolean isKeyboardVisible(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Creates a client only when none exists, so a call made while a lookup is still running does
     * not start a second one.
     */
    private void startLocation() {
        if (locationClient == null) {
            presenter.showLoading();
            //-----------location config --------
            locationClient = new LocationClient(getContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);//需要地址信息
            option.setIsNeedLocationDescribe(true);//需要位置描述信息
            locationClient.setLocOption(option);
            // The listener is registered before start() so that the first result is delivered to
            // LocationReceiver.
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
        }
    }

    /**
     * Non-null only between startLocation and either the first result or onDestroy. Both of those
     * unregister the listener, stop the client and reset this field to null.
     */
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();

    /**
     * Handles one result per started client: it records the address or the failure, then stops and
     * discards the client, so another lookup needs a fresh startLocation call.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            needLocation = false;
            // An empty province counts as a failed fix: the label shows the failure text and the
            // cart loads without any region data.
            if (TextUtils.isEmpty(location.getAddress().province)) {
                binding.locationText.setText("定位失败");
                presenter.fetchCart();
            } else {
                // Joined with no separators, in province, city, district, street order. The same
                // string is stored as addressCodeBean.address.
                String address =  location.getAddress().province
                        + location.getAddress().city
                        + location.getAddress().district
                        + location.getAddress().street;
                binding.locationText.setText(address);
                // The bean is shared across the app and created lazily here; fields of an existing
                // bean are overwritten one by one.
                if (UgouApplication.addressCodeBean == null) {
                    UgouApplication.addressCodeBean = new AddressCodeBean();
                }
                UgouApplication.addressCodeBean.address = address;
                UgouApplication.addressCodeBean.city = location.getAddress().city;
                UgouApplication.addressCodeBean.province = location.getAddress().province;
                UgouApplication.addressCodeBean.distric = location.getAddress().district;

                // Unlike the failure branch, this branch does not call fetchCart itself; the next
                // step is left to loadRegionCodes. Note the argument order: city, district,
                // province.
                presenter.loadRegionCodes(location.getAddress().city, location.getAddress().district, location.getAddress().province);
            }
            // Stops the client only if it reports started. Clearing the field lets a later
            // startLocation build a new one.
            if (locationClient != null) {
                if (locationClient.isStarted()) {
                    if (locationClient != null) {
                        locationClient.unRegisterLocationListener(locationListener);
                    }
                    //停止百度定位
                    locationClient.stop();
                    locationClient = null;
                }
            }
        }
    }

    private void initView() {
        //背景颜色
        getBaseViewBinding().llContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        //处理statusbar高度
        binding.titleBinding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        // Once the keyboard is no longer visible, this moves focus to the root layout so that a
        // text field loses it. It then removes itself, so it acts only once per registration.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /**
                 *判断当前EditText失去焦点是不是由于弹出键盘导致的
                 */
                if (!isKeyboardVisible(binding.rootLayout)) {
                    //使某个无关的view获得焦点解决
                    binding.rootLayout.setFocusable(true);
                    binding.rootLayout.setFocusableInTouchMode(true);
                    binding.rootLayout.requestFocus();
                    //执行完毕后，移除监听器
                    binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
            }
        };
        getBaseViewBinding().noNetworkView.setOnRetryClickListner(new NoNetworkView.OnRetryClickListener() {
            @Override
            public void onRetryClick(NoNetworkView noNetworkView) {
                if ( presenter != null) {
                    presenter.fetchCart();
                }
            }
        });
        // The fragment registers itself for resume, collapse and reload callbacks, and each of
        // them refetches the cart through presenter.
        controller.addResumeListener(this);
        controller.addCollapseListener(this);
        controller.addReloadListener(this);

        headViewModel = new CartTitleViewModel(getBaseViewBinding());
        binding.setTitleViewModel(headViewModel);

        // presenter must exist before the listeners below can fire, because they call it without a
        // null check; only the no-network retry checks it.
        presenter = new ShoppingCarViewModel(getBaseViewBinding(), this);
        binding.setShoppingCarViewModel(presenter);

        binding.cartRecyclerView.setPullRefreshEnabled(true);
        binding.cartRecyclerView.setLoadingMoreEnabled(false);
        ((SimpleItemAnimator) binding.cartRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.cartRecyclerView.setPullToRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.fetchCart();
            }

            @Override
            public void onLoadMore() {
            }
        });

        binding.noNetworkBinding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showLoading();
                presenter.fetchCart();
            }
        });
        //添加头部header
        headView = View.inflate(getContext(), R.layout.view_shopping_car_head, null);
        // The header is inflated without a parent. starText, starLayout and headContainer keep
        // references into it so other code can reach those views.
        starText  = (TextView) headView.findViewById(R.id.cd_star_content);
        starLayout = (LinearLayout) headView.findViewById(R.id.ll_star);
        headContainer = (LinearLayout) headView.findViewById(R.id.ll);

        // Both this header link and goPlayText switch the host activity to tab 0, which requires
        // the host to be MainActivity.
        headView.findViewById(R.id.tv_go_consume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).switchTab(0);
            }
        });

        binding.goPlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).switchTab(0);
            }
        });

        binding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the state the click just toggled to, then unchecks the box again, so the
                // box does not keep the checked state from the click.
                presenter.selectAll(binding.selectAllCheckBox.isChecked());
                binding.selectAllCheckBox.setChecked(false);
            }
        });

        binding.settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //结算
                presenter.onCheckoutClick();
            }
        });
    }

    /**
     * Only index 2 changes anything; index 1 and any other value leave the title unchanged.
     */
    public void applyTitleStyle(int index) {
        switch (index) {
            case 1:
                break;
            case 2:
                //设置title的样式
                binding.titleBinding.titleContainer.setBackgroundResource(R.mipmap.img_statusandnavebg);
                // INVISIBLE hides the status bar spacer but keeps its height in the layout.
                binding.titleBinding.statusBar.setVisibility(View.INVISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_notice);
                // setCompoundDrawables draws nothing unless bounds are set, so the icon is given
                // its own minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.titleBinding.titleLeftText.setCompoundDrawables(drawable, null, null, null);
                binding.titleBinding.searchTitleText.setTextColor(Color.parseColor("#ffffff"));
                binding.titleBinding.titleRightText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示时隐藏title
     */
    @Override
    public void onVisible() {
        // Hides the host activity's shared title, since this layout has its own title bar in
        // titleBinding.
        activity.getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        presenter.fetchCart();
    }

    @Override
    public void onReloadRequested() {
        presenter.fetchCart();
    }

    @Override
    public void onDismiss() {
        presenter.fetchCart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. initView must run after this line because it reads binding
        // throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_car, null, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if onCreateView never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        // Checks registration first, so destruction works whether or not the fragment was
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Same teardown as in the receiver, for the case where the fragment is destroyed before a
        // location result arrives.
        if (locationClient != null) {
            if (locationClient.isStarted()) {

                if (locationClient != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                }

                //停止百度定位
                locationClient.stop();
                locationClient = null;
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        presenter.fetchCart();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forces the visible path, so saving state also schedules the delayed fetch or location
        // step. The base title is then hidden again.
        setUserVisibleHint(true);
        getBaseViewBinding().baseTitle.setVisibility(View.GONE);
    }

    /**
     * The host may call this before onCreateView, which is why the posted task checks both
     * bindings before doing anything.
     */
    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
        //只有拿到token之后才处理
        if (!TextUtils.isEmpty(CommonUtils.getToken())) {
            // visible is captured from this call, so a hide call still queues a task, but that
            // task does nothing.
            UgouApplication.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getBaseViewBinding() != null && visible && binding != null) {
                        // Example: the first visible call with a token starts location and clears
                        // needLocation, and any later call runs fetchCart. Because the flag is
                        // cleared at once, a lookup that never reports a result is not retried.
                        if (needLocation == false) {
                            presenter.fetchCart();
                        } else {
                            startLocation();
                            needLocation = false;
                        }
                    }
                }
            }, 100);
        }
    }
}
