/*
 * Loads the region tree over Retrofit and RxJava and turns it into a three-level options picker.
 * requestCityData fetches on an IO thread and stores the provinces on the main thread. While
 * nothing is loaded, showPicker only sets a flag so the next successful load shows the picker, and
 * it refetches first if the last load failed. The picker is built on first show, and onSelected
 * resolves its selected indices back against provinces before they reach the listener.
 */
package com.telvavan.ugou.ui.view;

import android.app.Activity;

import com.telvavan.ugou.model.AllCityInfoBean;
import com.telvavan.ugou.model.CityDatas;
import com.telvavan.ugou.model.CountyDatas;
import com.telvavan.ugou.model.ProvinceDatas;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.AddressApi;
import com.telvavan.ugou.ui.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Province / city / district chooser: requestCityData loads the regions from the server,
 * showPicker shows them on three linked wheels (at once, or as soon as they have arrived), and the
 * listener gets the chosen province, city and district (null when the city has none).
 */
public class CityPicker {

    private final Activity activity;
    /**
     * Built on the first showPicker call that has data, then reused, so provinces loaded later do
     * not change its wheels.
     */
    public OptionsPickerView<String> pickerView;
    private List<ProvinceDatas> provinces;
    private OnCitySelectedListener onCitySelectedListener;
    /**
     * Set when showPicker is called before data has arrived, and cleared once the picker shows.
     */
    private boolean showWhenLoaded;
    /**
     * True only after the request's error callback. A response with missing data leaves it false,
     * so showPicker then makes no new request.
     */
    private boolean loadFailed;

    public CityPicker(Activity activity) {
        this.activity = activity;
    }

    public void requestCityData() {
        loadFailed = false;
        ApiClient.create(AddressApi.class).loadAllCityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AllCityInfoBean>() {
                    @Override
                    public void call(AllCityInfoBean bean) {
                        // Any level may be null. An incomplete response stores nothing and leaves
                        // provinces as it was.
                        if (bean != null && bean.getData() != null && bean.getData().getCityDatas() != null) {
                            provinces = bean.getData().getCityDatas();
                            if (showWhenLoaded) {
                                showPicker();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        loadFailed = true;
                    }
                });
    }

    public void showPicker() {
        if (provinces == null) {
            showWhenLoaded = true;
            // When no load has failed, no request is made here; a later successful load sees
            // showWhenLoaded and shows the picker.
            if (loadFailed) {
                requestCityData();
            }
            return;
        }
        showWhenLoaded = false;
        if (pickerView == null) {
            List<String> names = new ArrayList<>();
            List<List<String>> cities = new ArrayList<>();
            List<List<List<String>>> counties = new ArrayList<>();
            // The three lists are built in provinces order, so the indices the picker returns
            // point back into provinces and each province's getCityDatas in onSelected. This
            // relies on getCityNameList and getDisNameList following that same order.
            for (ProvinceDatas province : provinces) {
                names.add(province.getPickerViewText());
                cities.add(province.getCityNameList());
                counties.add(province.getDisNameList());
            }
            pickerView = new OptionsPickerView<>(activity);
            pickerView.setPicker(names, cities, counties, true);
            pickerView.setCyclic(false);
            pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    onSelected(options1, options2, options3);
                }
            });
        }
        pickerView.show();
    }

    private void onSelected(int options1, int options2, int options3) {
        // Out-of-range indices are dropped or mapped to null rather than thrown. For example, (2,
        // 0, 5), where city 0 of province 2 has three districts, gives a null county.
        if (onCitySelectedListener == null || options1 >= provinces.size()) {
            return;
        }
        ProvinceDatas province = provinces.get(options1);
        List<CityDatas> cities = province.getCityDatas();
        CityDatas city = cities != null && options2 < cities.size() ? cities.get(options2) : null;
        List<CountyDatas> counties = city != null ? city.getCityDatas() : null;
        CountyDatas county = counties != null && options3 < counties.size() ? counties.get(options3) : null;
        onCitySelectedListener.onCitySelected(province, city, county);
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.onCitySelectedListener = listener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(ProvinceDatas province, CityDatas city, CountyDatas county);
    }
}
