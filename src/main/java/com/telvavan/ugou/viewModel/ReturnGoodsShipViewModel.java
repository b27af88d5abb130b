/*
 * Collects the return-shipping details for one after-sale record and sends them to the server.
 * loadShipCompanies fetches the company list into shipInfo, and itemSelect shows that list in a
 * dialog. A ShipNameEvent of type 1 sets shipCompanyId and the company label. onSubmit checks the
 * company, the tracking number and the note, in that order, before saveShipInfo posts them
 * together with osaid, which setOsaid must supply. Each instance registers with the default
 * EventBus when it is constructed and needs onActivityDestroy to unregister it and to cancel any
 * pending company load.
 */
package com.telvavan.ugou.viewModel;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityReturnGoodsSaveBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.LoadShipInfoData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.order.adapter.ReturnGoodsSaveDialogBaseAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.ShipNameEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 保存物流
 */

public class ReturnGoodsShipViewModel extends ListViewModel<BaseEntity> {

    /**
     * Null until loadShipCompanies succeeds. While it is null, itemSelect asks for it again
     * instead of opening the dialog.
     */
    private LoadShipInfoData shipInfo;
    /**
     * Holds the latest company-list request, so that itemSelect can cancel it before retrying and
     * onActivityDestroy can cancel it on teardown.
     */
    private Subscription subscription;

    private final ActivityReturnGoodsSaveBinding binding;
    private final Context mContext;
    private final OrderApi apiService;

    /**
     * shipCompanyId stays -1 until a type-1 ShipNameEvent arrives, and onSubmit treats -1 as "no
     * company chosen". osaid is 0 until setOsaid is called.
     */
    private int osaid, shipCompanyId = -1;


    public ReturnGoodsShipViewModel(ActivityBaseViewBinding contentViewBinding, ActivityReturnGoodsSaveBinding binding, Context context) {
        super(contentViewBinding);
        this.binding = binding;
        this.apiService = ApiClient.create(OrderApi.class);
        this.mContext = context;
        // Registration happens here, so every instance must reach onActivityDestroy or it stays
        // registered on the bus.
        EventBus.getDefault().register(this);
    }

    //选择物流公司后回调，获取type
    @Subscribe
    public void OnReceiveShipCode(ShipNameEvent event) {
        // Other message types are ignored, including the type-2 event that onSaveResult posts,
        // which also reaches this instance while it is registered.
        if (event.getMsgType() == 1) {
            shipCompanyId = event.getDeliveryType();
            String name = event.getShipName();
            //联动ui
            binding.itemOneLabel.setText(name);
        }
    }

    //弹窗
    public void itemSelect(View view) {
        if (shipInfo == null) {
            ToastUtils.showLongToast("物流公司加载中，请稍后重试");
            // Cancels any request still in flight, so repeated taps leave at most one load
            // running.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            loadShipCompanies();
            return;
        }
        ListView listView = new ListView(mContext);
        // The adapter receives the dialog as well as the company data.
        final Dialog alert = new Dialog(mContext, R.style.Theme_Dialog_Base);
        listView.setBackgroundResource(R.drawable.shape_rectan_white);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//单选模式
        ReturnGoodsSaveDialogBaseAdapter adapter = new ReturnGoodsSaveDialogBaseAdapter(shipInfo, alert);
        listView.setAdapter(adapter);
        DisplayMetrics d = UiUtils.getResources().getDisplayMetrics();
        // The dialog is 80% of the screen width, truncated to an int: a 1080-pixel-wide display
        // gives 864 pixels. The height wraps the list.
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams((int) (d.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        alert.getWindow().setContentView(listView, par);
        alert.show();
    }

    public void loadShipCompanies() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onShipInfoLoaded writes shipInfo on the UI thread.
        subscription = apiService.loadShipInfo(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShipInfoLoadAction.of(this), ShipInfoLoadErrorAction.instance());
    }

    /**
     * This is the only writer of shipInfo. Once it is set, itemSelect opens the dialog instead of
     * reloading.
     */
    final void onShipInfoLoaded(LoadShipInfoData entity) {
        shipInfo = entity;
    }

    static void logShipInfoLoadError(Throwable e) {
        LogUtils.error("　加载物流公司　　数据加载　失败　｜｜" + e.getMessage());
    }

    private void saveShipInfo(int shipCompanyId, String shipCode, int osaid, String info) {
        // The request runs on the io scheduler, and both the result and any error arrive on the
        // main thread through shared static actions.
        apiService.saveReturnGoods(shipCompanyId, shipCode, osaid, info, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShipInfoSaveAction.instance(), ShipInfoSaveErrorAction.instance());
    }

    static void logSaveError(Throwable e) {
        LogUtils.error("　 退货物流保存　　数据加载　失败　｜｜" + e.getMessage());
    }

    /**
     * Static because it uses no instance state. Only an errcode of "200" counts as success; any
     * other code only shows a failure toast.
     */
    static void onSaveResult(BaseModel baseModel) {
        if (baseModel.getErrcode().equals("200")) {
            ToastUtils.showLongToast("保存成功");
            ShipNameEvent event = new ShipNameEvent();
            // Type 2 tells other subscribers that the save went through, and OnReceiveShipCode on
            // this instance ignores it.
            event.setMsgType(2);
            EventBus.getDefault().post(event);
            ActivityUtils.finishActivity();
        } else {
            ToastUtils.showLongToast("保存失败");
        }
    }


    @Override
    public void onActivityDestroy() {
        // Cancels only the company-list request, then unregisters from the bus if this instance is
        // still registered.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void onSubmit(View view) {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // toast at a time.
        if (shipCompanyId == -1) {
            ToastUtils.showLongToast("请选择物流公司");
            return;
        }
        String shipCode = binding.itemTwoInput.getText().toString();
        if (TextUtils.isEmpty(shipCode)) {
            ToastUtils.showLongToast("请填写物流单号");
            return;
        }
        String info = binding.itemThreeInput.getText().toString();
        if (TextUtils.isEmpty(info)) {
            ToastUtils.showLongToast("请填写退货说明");
            return;
        }

        // osaid is sent as setOsaid left it, which is 0 if it was never called.
        saveShipInfo(shipCompanyId, shipCode, osaid, info);
    }

    public void setOsaid(int osaid) {
        this.osaid = osaid;
    }
}
