/*
 * Keeps the cart badge count in an observable that title layouts bind to under two names, and
 * sends title clicks to the scanner or the search. The constructor registers with the shared
 * ConfigHub as a cart listener and loads the count at once. Each later cart change starts a fresh
 * server request. detachView() must run to unregister the listener and cancel the stored request.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.callback.OnCountChangedListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.CartNumData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CartApi;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.home.activity.ZXingCaptureActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Title bar of the home tab, the column pages and the cart: the cart count badge and the title's
 * clicks (left "scan" opens the QR scanner, the rest opens the search). The count is fetched when
 * signed in and again whenever the cart changes (ConfigHub.dispatchCartChanged).
 */
public class CartTitleViewModel extends BaseViewModel implements OnCountChangedListener {
    public final ObservableInt count = new ObservableInt(0);
    /** The cart title layout reads the same count under this name. */
    public final ObservableInt cartCount = count;
    private final ConfigHub controller;
    private Subscription subscription;

    public CartTitleViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        controller = ConfigHub.getInstance();
        controller.addCartChangedListener(this);
        loadCartCount();
    }

    public void loadCartCount() {
        // Without a token the badge is zeroed and no request is made.
        if (TextUtils.isEmpty(CommonUtils.getToken())) {
            count.set(0);
            return;
        }
        // The count is fetched on an IO thread and delivered on the main thread, where the
        // observable is set.
        subscription = ApiClient.create(CartApi.class).getCartNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CartNumData>() {
                    @Override
                    public void call(CartNumData response) {
                        // Any code other than "200", or missing data, shows 0. A thrown error only
                        // logs, so the badge keeps its last value.
                        if ("200".equals(response.getErrcode()) && response.data != null) {
                            count.set(response.data.cartNum);
                        } else {
                            count.set(0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtils.error("购物车数量---出错了:" + e.getMessage());
                    }
                });
    }

    @Override
    public void onCountChanged(int newCartCount) {
        loadCartCount();
    }

    public void onTitleClick(View v) {
        if (v.getId() == R.id.tv_base_title_left) {
            ActivityUtils.startActivity(ZXingCaptureActivity.class);
        } else {
            ActivityUtils.startActivity(SearchActivity.class);
        }
    }

    @Override
    public void detachView() {
        // The listener is removed first, so a cart change after detach cannot start a new request.
        controller.removeCartChangedListener(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.detachView();
    }
}
