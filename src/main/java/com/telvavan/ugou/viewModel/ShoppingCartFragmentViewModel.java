/*
 * Sets up a cart view model with an empty ShoppingCart, a CartApi client and a bindable loading
 * flag, and on activity destroy unsubscribes the stored subscription when one is set.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableBoolean;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.ShoppingCart;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CartApi;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;

public class ShoppingCartFragmentViewModel extends ListViewModel<BaseEntity> {
    private ShoppingCart shoppingCart;
    private CartApi api;
    private Subscription subscription;
    public ObservableBoolean loading;

    public ShoppingCartFragmentViewModel(ActivityBaseViewBinding mActivityBaseViewBinding) {
        super(mActivityBaseViewBinding);

        shoppingCart = new ShoppingCart();
        api = ApiClient.create(CartApi.class);
        // A new ObservableBoolean starts false, so bound views begin in the not-loading state.
        loading = new ObservableBoolean();
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
