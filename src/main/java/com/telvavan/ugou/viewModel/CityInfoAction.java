/*
 * Adapts loadAllCityInfo's success callback. It remembers the view model and the cache path, then
 * hands each emitted value, cast to AllCityInfoBean, to cacheAllCityInfo.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AllCityInfoBean;

import rx.functions.Action1;

/**
 * Rx success callback of loadAllCityInfo: caches the regions under the given path.
 */
final class CityInfoAction implements Action1 {
    private final AddressEditViewModel viewModel;
    private final String path;

    private CityInfoAction(AddressEditViewModel viewModel, String path) {
        this.viewModel = viewModel;
        this.path = path;
    }

    public static Action1 create(AddressEditViewModel viewModel, String path) {
        return new CityInfoAction(viewModel, path);
    }

    @Override
    public void call(Object allCityInfo) {
        // Action1 is raw here, so a value of any other type fails at this cast with a
        // ClassCastException.
        viewModel.cacheAllCityInfo(path, (AllCityInfoBean) allCityInfo);
    }
}
