/*
 * Rx success callback that casts each emitted result to AddressCodeBean and passes it to
 * saveAddress on the view model given to create().
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AddressCodeBean;


import rx.functions.Action1;

final class ShoppingCartAddressCodeAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartAddressCodeAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartAddressCodeAction(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.saveAddress((AddressCodeBean) result);
    }
}
