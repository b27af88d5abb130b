/*
 * Bridges the CityPicker selection callback to BindBankViewModel.onAddressSelected, passing
 * province, city and county through unchanged; the view model ignores a selection missing the
 * province or city.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.CityDatas;
import com.telvavan.ugou.model.CountyDatas;
import com.telvavan.ugou.model.ProvinceDatas;
import com.telvavan.ugou.ui.view.CityPicker;

final class CitySelectListener implements CityPicker.OnCitySelectedListener {
    private final BindBankViewModel owner;

    private CitySelectListener(BindBankViewModel owner) {
        this.owner = owner;
    }

    public static CityPicker.OnCitySelectedListener of(BindBankViewModel owner) {
        return new CitySelectListener(owner);
    }

    @Override
    public void onCitySelected(ProvinceDatas province, CityDatas city, CountyDatas county) {
        owner.onAddressSelected(province, city, county);
    }
}
