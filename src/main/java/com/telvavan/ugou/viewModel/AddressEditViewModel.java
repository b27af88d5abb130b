/*
 * Runs the screen that adds or edits a delivery address: a non-null AddressDatasBean from the
 * constructor means edit mode, and null means create mode. Region ids come either from that bean
 * or from the three-level area picker. loadCityData fills the picker's data from a per-user file
 * cache and then refreshes it from the network. Every request is added to mCompositeSubscription,
 * runs on the io scheduler and is observed on the main thread. Most result handlers hide the
 * loading view, then post an AddressDatasEvent or set an activity result and finish the current
 * activity.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.AddEditAddressBinding;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.model.AddressBean;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.AllCityInfoBean;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.CityDatas;
import com.telvavan.ugou.model.CountyDatas;
import com.telvavan.ugou.model.ProvinceDatas;
import com.telvavan.ugou.model.Street;
import com.telvavan.ugou.model.StreetBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.AddressApi;
import com.telvavan.ugou.ui.address.activity.dialog.StreetDialog;
import com.telvavan.ugou.ui.view.pickerview.OptionsPickerView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.KeyboardUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.AddressDatasEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收货地址编辑新增
 */

public class AddressEditViewModel extends ListViewModel<BaseEntity> {
    private AddressApi addressApi = ApiClient.create(AddressApi.class);

    /**
     * Must be set through setBinding before onStreetClick, onSaveClick, a street choice or a
     * picker choice, because each of them reads or writes its views.
     */
    private AddEditAddressBinding binding;

    //所有城市信息
    private List<ProvinceDatas> cityDatas;
    //是否需要把结果返回给上一页面
    public ObservableBoolean isFromResult = new ObservableBoolean();
    //判断是否要显示代理商默认地址
    public ObservableBoolean isAgent = new ObservableBoolean();
    //地址实体类
    public AddressDatasBean addressDatasBean;

    //街道ID
    public String streetId;
    //街道名称，需要reset
    public ObservableField<String> streetName = new ObservableField<>();

    //选择区域的初始化值
    private int provinceId;
    private int cityId;
    /**
     * Zero means no choice yet; a new address starts with all three at zero, and a city without
     * counties leaves areaId at 0.
     */
    private int areaId;

    /**
     * In edit mode the saved province, city and area ids seed the fields, so saving without
     * reopening the picker resends the old region.
     */
    public AddressEditViewModel(ActivityBaseViewBinding baseBinding, AddressDatasBean addressDatasBean) {
        super(baseBinding);
        this.addressDatasBean = addressDatasBean;
        if (null != addressDatasBean) {
            provinceId = addressDatasBean.getProvinceId();
            cityId = addressDatasBean.getCityId();
            areaId = addressDatasBean.getAreaId();
        }
    }

    /**
     * Kept separately from the base binding because the form views live in the add/edit layout.
     */
    public void setBinding(AddEditAddressBinding binding) {
        this.binding = binding;
    }

    /**
     * isAgentAddress and isSetDefault use 1 for yes and 2 for no, as built in onSaveClick.
     */
    public void updateAddress(String description, int countyDatasId, int cityDatasId, int isAgentAddress, int isSetDefault,
                              String name, int madsid, String phoneNum, int provinceDatasId, String streetId) {
        checkNetwork();
        showLoading();
        // Adding the subscription lets onActivityDestroy cancel it, and observing on the main
        // thread lets the callbacks touch views and the activity. madsid names the address being
        // replaced.
        mCompositeSubscription.add(addressApi.updateAddress(description, countyDatasId, cityDatasId, isAgentAddress,
                isSetDefault, name, madsid, phoneNum, provinceDatasId, streetId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressUpdateAction.of(this), ErrorForwardAction.create(this)));
    }

    public void createAddress(String description, int countyDatasId, int cityDatasId, int isAgentAddress, int isSetDefault,
                              String name, String phoneNum, int provinceDatasId, String streetId) {
        checkNetwork();
        showLoading();
        // Same parameters as updateAddress minus madsid, since the server assigns the id of a new
        // address.
        mCompositeSubscription.add(addressApi.addAddress(description, countyDatasId, cityDatasId, isAgentAddress,
                isSetDefault, name, phoneNum, provinceDatasId, streetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(AddressSaveAction.create(this), AddressErrorAction2.create(this)));
    }

    /**
     * Unsubscribing drops every pending request, so no handler runs after the screen is gone.
     */
    @Override
    public void onActivityDestroy() {
        if (null != mCompositeSubscription) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Static and without hideLoading; the error callback in deleteAddress hides the loading view
     * before calling this.
     */
    static void onDeleteError(Throwable throwable) {
        LogUtils.error("删除收货地址---出错了:" + throwable.getMessage());
    }

    final void onEditSaveError(Throwable throwable) {
        hideLoading();
        LogUtils.error("编辑保存收货地址---出错了:" + throwable.getMessage());
    }

    final void onAddSaveError(Throwable throwable) {
        hideLoading();
        LogUtils.error("新增保存收货地址---出错了:" + throwable.getMessage());
    }

    /**
     * Unlike handleAddressList, this does not check errcode: it posts the returned list and closes
     * the screen.
     */
    final void onAddressDeleted(AddressBean bean) {
        hideLoading();
        List<AddressDatasBean> data = bean.getData().getAddressDatas();
        AddressDatasEvent datasEvent = new AddressDatasEvent();
        datasEvent.setAddressDatas(data);
        EventBus.getDefault().post(datasEvent);
        ActivityStack.getCurrentActivity().finish();
    }

    /**
     * Does nothing in create mode. An agent address (agent flag 1) or a default address (isdefault
     * 1) is refused with a toast, and otherwise a confirmation dialog asks before deleting.
     */
    public void onDeleteClick(View view) {
        if (addressDatasBean != null) {
            int mIsDefault = addressDatasBean.getIsdefault();
            if (addressDatasBean.getAgentAddress() == 1) {
                ToastUtils.showLongToast("代理商地址不能删除");
                return;
            }
            if (mIsDefault == 1) {   //是默认值时不能删除
                ToastUtils.showLongToast("默认地址不能删除");
                return;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStack.getCurrentActivity());
                builder.setTitle("确认删除？"); //设置标题
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //选择确定时回调
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.error("点击了确定");
                        // Read when the user confirms, so the id is that of the bean held at that
                        // moment.
                        int madsid = addressDatasBean.getMadsid();
                        deleteAddress(madsid, CommonUtils.getToken());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.error("点击了取消");
                    }
                }).show();
            }
        }
    }

    /**
     * The error callback is an anonymous action here, so the loading view is hidden before the
     * static onDeleteError logs the error.
     */
    public void deleteAddress(int madsid, String token) {
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(addressApi.deleteAddress(madsid, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressLoadAction.create(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        onDeleteError(throwable);
                    }
                }));
    }

    /**
     * If cityDatas is still null, because the cache missed and the network has not answered, the
     * picker opens with empty lists.
     */
    public void onSelectArea(View view) {
        KeyboardUtils.hideKeyboard(ActivityStack.getCurrentActivity());
        showAreaPicker(cityDatas);
    }

    public void onStreetClick(View view) {
        // A street list only makes sense for a chosen area, so an empty region text blocks the
        // request.
        if (TextUtils.isEmpty(binding.regionText.getText().toString().trim())) {
            ToastUtils.showShortToast("请先选择所在地区");
        } else {
            // The ids are turned into strings for the request; an area of 0 is sent as "0".
            fetchStreets("" + provinceId, "" + cityId, "" + areaId);
        }

    }

    /**
     * Checks run in order and only the first failure is shown: name, phone, detail address,
     * region, then phone format. After that, edit mode updates and create mode creates.
     */
    public void onSaveClick(View view) {
        //收货人
        String name = binding.consigneeEdit.getText().toString();
        //手机号
        String phoneNum = binding.phoneEdit.getText().toString();
        //详细地址
        String description = binding.addressEdit.getText().toString();
        //是否为默认地址
        boolean checked = binding.defaultCheckBox.isChecked();
        // This box feeds isAgentAddress and the default box feeds isSetDefault; see the mapping
        // below.
        boolean aboutMe = binding.agentCheckBox.isChecked(); //是否为代理商地址
        LogUtils.error("name=" + name + ",phone=" + phoneNum + ",description=" + description + ",checked-=" + checked);
        // The server takes 1 for yes and 2 for no, so a checked default box sends isSetDefault 1
        // and an unchecked one sends 2.
        int isSetDefault = checked ? 1 : 2;
        int isAgentAddress = aboutMe ? 1 : 2;
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入收货人");
        } else if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShortToast("请输入手机号");
        } else if (TextUtils.isEmpty(description)) {
            ToastUtils.showShortToast("请填写详细地址");
        } else if (areaId == 0 && cityId == 0 & provinceId == 0) {
            ToastUtils.showShortToast("输选择所在区域");
        } else if (!CommonUtils.containsPattern("^[1]\\d{10}$", phoneNum)) {
            ToastUtils.showShortToast("输入手机号码不正确");
        } else if (addressDatasBean != null) {    //不为空是修改
            LogUtils.error("是编辑的");
            int madsid = addressDatasBean.getMadsid();

            LogUtils.error("mCountyDatasId-=" + areaId + ",mCityDatasId-=" + cityId
                    + ",mProvinceDatasId-=" + provinceId + ",madsid-=" + madsid);
            // streetId may be null when no street was chosen or after the region was changed.
            updateAddress(description, areaId, cityId, isAgentAddress, isSetDefault, name, madsid, phoneNum, provinceId, streetId);
        } else {
            LogUtils.error("不是是编辑的");
            createAddress(description, areaId, cityId, isAgentAddress, isSetDefault, name, phoneNum, provinceId, streetId);
        }
    }

    /**
     * Ids are strings because the street request takes them that way; the result goes to
     * handleStreetResult or onLoadStreetError through the subscribed actions.
     */
    public void fetchStreets(String provinceId, String cityId, String areaId) {
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(addressApi.getStreet(provinceId, cityId, areaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(StreetResultAction.create(this), StreetErrorAction.create(this)));
    }

    /**
     * 网络返回结果
     *
     * @param streetBean 街道信息
     */
    final void handleStreetResult(StreetBean streetBean) {
        String errcode = streetBean.getErrcode();
        hideLoading();
        // Only errcode "200" counts as success; any other code shows a generic server-error toast,
        // and an empty street list shows a no-street toast instead of the dialog.
        if ("200".equals(errcode)) {
            final List<Street> streets = streetBean.getData().getStreetDatas();
            LogUtils.error("streetBean.toString():" + streetBean.toString());
            if (streets.size() != 0) {
                showStreetDialog(streets);
            } else {
                ToastUtils.showShortToast("暂无街道信息");
            }
        } else {
            ToastUtils.showShortToast("服务器出错了！");
        }
    }

    final void onLoadStreetError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取街道---出错了：" + throwable.getMessage());

    }

    /**
     * Dialog positions index into the same streets list given to the dialog, so position n picks
     * streets.get(n).
     */
    private void showStreetDialog(final List<Street> streets) {
        final StreetDialog streetDialog = new StreetDialog(ActivityStack.getCurrentActivity(), streets);
        streetDialog.show();
        //点击街道条目
        streetDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                streetDialog.dismiss();
                Street street = streets.get(position);
                // Kept as a string because save requests send streetId as a string, and the detail
                // text is cleared because it belongs to the old street.
                streetId = String.valueOf(street.getStreetId());
                streetName.set(street.getStreet());
                //清空详细地址
                binding.addressEdit.setText("");
            }
        });
    }

    /**
     * When the caller wants a result, the first returned address goes back as the extra
     * "addressDatasBean" with RESULT_OK. Otherwise the full list is posted as an event.
     */
    final void onAddressResult(AddressBean addressBean) {
        hideLoading();
        List<AddressDatasBean> datas = addressBean.getData().getAddressDatas();
        if (isFromResult.get()) {
            // An empty list sets no result, yet the screen still closes below.
            if (datas.size() > 0) {
                AddressDatasBean addressDatasBean = datas.get(0);
                Intent intent = new Intent();
                intent.putExtra("addressDatasBean", addressDatasBean);
                ActivityStack.getCurrentActivity().setResult(Activity.RESULT_OK, intent);
            }
        } else {
            AddressDatasEvent datasEvent = new AddressDatasEvent();
            datasEvent.setAddressDatas(datas);
            EventBus.getDefault().post(datasEvent);
        }
        // Runs on both branches, so the screen always closes once a save result arrives.
        ActivityStack.getCurrentActivity().finish();
    }

    /**
     * No hideLoading here because checkAgent never shows the loading view; the flag drives the
     * isAgent observable that the layout can bind to.
     */
    final void handleAgentResult(AddressBean bean) {
        boolean flag = bean.getData().isAgent();
        LogUtils.error("是否是代理商=" + flag);
        isAgent.set(flag);
    }

    /**
     * Runs without checkNetwork or showLoading, so it is a silent background check.
     */
    public void checkAgent() {
        mCompositeSubscription.add(addressApi.checkAgentAddress()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressAction.create(this), ErrorLogAction.get()));
    }

    static void onCheckAgentError(Throwable throwable) {
        LogUtils.error("检查是否显示代理商默认地址---出错了=" + throwable.getMessage());
    }

    /**
     * Success posts the list and closes the screen; any other errcode shows the server's message
     * and keeps the form open for another try.
     */
    final void handleAddressList(AddressBean addressBean) {
        hideLoading();
        if ("200".equals(addressBean.getErrcode())) {
            List<AddressDatasBean> datas = addressBean.getData().getAddressDatas();
            AddressDatasEvent datasEvent = new AddressDatasEvent();
            datasEvent.setAddressDatas(datas);
            EventBus.getDefault().post(datasEvent);
            ActivityStack.getCurrentActivity().finish();
        } else {
            ToastUtils.showLongToast(addressBean.getData().getErrMsg());
        }
    }

    /**
     * The cache path is keyed by the member id, so each user has a separate cached area file.
     */
    public void loadCityData() {
        checkNetwork();
        String path = CacheManager.getCityInfoCachePath(controller.getSessionManager().getUserInformation().getMebid());
        //只把区域信息做缓存
        AllCityInfoBean bean = FileUtils2.readObject(path, AllCityInfoBean.class);
        // On a cache hit the picker can open at once without a loading view; on a miss the loading
        // view stays until the network answers.
        if (bean != null) {
            cityDatas = bean.getData().getCityDatas();
        } else {
            showLoading();
        }
        // The network request runs even after a cache hit, so the cached data is replaced by fresh
        // data when it arrives.
        mCompositeSubscription.add(addressApi.loadAllCityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CityInfoAction.create(this, path), CartErrorAction.wrap(this)));
    }

    final void onLoadAllCityError(Throwable throwable) {
        hideLoading();
        LogUtils.error("加载全部省市区信息---出错了=" + throwable.getMessage());
    }

    /**
     * Writes the fresh data back to the same path that loadCityData read, then replaces cityDatas
     * for the next picker opening.
     */
    final void cacheAllCityInfo(String path, AllCityInfoBean allCityInfoBean) {
        hideLoading();
        FileUtils2.writeObject(allCityInfoBean, path);
        cityDatas = allCityInfoBean.getData().getCityDatas();
    }

    public void showAreaPicker(final List<ProvinceDatas> datas) {
        final List<List<String>> selectedCityDatas = new ArrayList<>();
        final List<List<List<String>>> selectedDisDatas = new ArrayList<>();
        final List<String> selectedProvinceDatas = new ArrayList<>();
        // Builds three parallel lists indexed by province: the names, each province's city names,
        // and each province's per-city county names. For example, index 2 in all three lists
        // belongs to datas.get(2).
        if (datas != null && datas.size() > 0) {
            for (ProvinceDatas province : datas) {
                selectedProvinceDatas.add(province.getPickerViewText());
                selectedCityDatas.add(province.getCityNameList());
                selectedDisDatas.add(province.getDisNameList());
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView<>(ActivityStack.getCurrentActivity());
        pvOptions.setPicker(selectedProvinceDatas, selectedCityDatas, selectedDisDatas, true);
        pvOptions.setCyclic(false);
        pvOptions.show();
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                LogUtils.error("options1=" + options1 + ",options2=" + options2 + ",options3=" + options3);
                // The picker indices point back into datas: options1 = 1 and options2 = 0 select
                // the second province's first city, and options3 selects that city's county.
                ProvinceDatas province = datas.get(options1);
                CityDatas city = province.getCityDatas().get(options2);
                List<CountyDatas> counties = city.getCityDatas();
                String areaName = "";
                // areaId is reset to 0 when the city has no counties; areaName then stays
                // empty and only province and city make up the region text.
                if (counties != null && counties.size() != 0) {
                    CountyDatas countyDatas = counties.get(options3);
                    areaName = countyDatas.getName();
                    areaId = countyDatas.getId();
                } else {
                    areaId = 0;
                }
                // With no counties areaName stays empty, so the region text is the province and
                // city names only.
                String regionName = province.getName() + city.getName() + areaName;
                //地区名回显完整地址
                binding.regionText.setText(regionName);
                //置空街道名
                streetName.set(null);
                // The street belongs to the old area, so it is reset and the street must be chosen
                // again.
                streetId = null;
                //清空详细地址
                binding.addressEdit.setText("");

                // Stored only after the selection, so onStreetClick and onSaveClick use the new
                // province, city and area together.
                provinceId = province.getId();
                cityId = city.getId();
                LogUtils.error("provinceDatasId-=" + provinceId + ",cityDatasId-=" + cityId + ",countyDatasId-=" + areaId);
            }
        });
    }
}
