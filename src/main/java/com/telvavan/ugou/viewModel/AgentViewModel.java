/*
 * Drives the agent identity screen by fetching the user's agent application info on the io
 * scheduler and receiving it on the main thread through the small Action1 classes in this package,
 * which call back into the package-private handlers here. Results are copied into observable
 * fields for data binding. An enterprise record with status 3 can open a delivery-way dialog, and
 * the choice is posted before the info is reloaded. An address picked in another activity comes
 * back through onActivityResult and is posted to the server. The constructor registers this object
 * with the controller for apply-result and apply-cancelled events, and onActivityDestroy must run
 * to unregister it and cancel the latest request.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.config.callback.OnToggleListener;
import com.telvavan.ugou.config.callback.OnIndexSelectedListener;
import com.telvavan.ugou.databinding.ActivityAgentIdentityBinding;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.ApplyAgentInfoBean;
import com.telvavan.ugou.model.ApplyAgentInfoData;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BigApplyAgentInfo;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.agent.dialog.AgentDeliveryDialog;
import com.telvavan.ugou.ui.agent.activity.AgentApplyActivity;
import com.telvavan.ugou.ui.agent.activity.AgentPrivilegeActivity;
import com.telvavan.ugou.ui.agent.activity.CheckAgentPrivilegeActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.lang.ref.SoftReference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentViewModel extends ListViewModel<BaseEntity> implements OnToggleListener, OnIndexSelectedListener {
    /**
     * boolean: 是否传入了申请记录ID
     */
    private boolean hasApplyId;
    /**
     * Held softly, so get() can return null once the garbage collector clears the binding.
     */
    public SoftReference<ActivityAgentIdentityBinding> viewRef;

    private BillApi agentService = ApiClient.create(BillApi.class);
    /**
     * Only the most recent request is kept; each new call overwrites it, so onActivityDestroy can
     * cancel just that last one.
     */
    private Subscription subscription;
    /**
     * Used as the context for the delivery dialog.
     */
    private Activity mActivity;
    /**
     * 代理商品配送方式dialog
     */
    private AgentDeliveryDialog addressDialog;

    /**
     * 代理等级申请的信息
     */
    public ObservableField<ApplyAgentInfoData> agentInfoData = new ObservableField<>();
    /**
     * Mirrors isAddressCanChange of the data after every load or reload.
     */
    public ObservableBoolean addressCanChange = new ObservableBoolean();
    public ObservableInt agentNum = new ObservableInt();

    /**
     * These four counters keep their previous values when the matching apply record is null in a
     * response.
     */
    public ObservableInt bigConversionPayment = new ObservableInt();
    public ObservableInt bigConversionVoucher = new ObservableInt();
    public ObservableInt littleConversionPayment = new ObservableInt();
    public ObservableInt littleConversionVoucher = new ObservableInt();
    public ObservableField<String> bigAgentTitle = new ObservableField<>();
    public ObservableField<String> littleAgentTitle = new ObservableField<>();
    /**
     * 申请代理类型：1、个人    2 、企业代理
     */
    private int applyType = 0;

    /**
     * Every listener added here has a matching removal in onActivityDestroy.
     */
    public AgentViewModel(ActivityBaseViewBinding mViewBinding, Activity activity, ActivityAgentIdentityBinding agentViewBinding) {
        super(mViewBinding);
        this.mActivity = activity;
        controller.addAgentApplyResultListener((OnToggleListener) this);
        controller.addAgentApplyCancelledListener((OnIndexSelectedListener) this);
        viewRef = new SoftReference<>(agentViewBinding);
    }

    /**
     * 读取用户的代理商申请数据    Rx方式
     */
    public void loadAgentApplyInfo(final int applyId) {
        // The applyId travels inside ApplyInfoAction to applyAgentInfoLoaded and then to
        // handleAgentStatus; -1 means that no ID was passed.
        checkNetwork();
        showLoading();
        subscription = agentService.getApplyAgentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplyInfoAction.create(this, applyId), ApplyErrorAction.create(this));
    }

    /**
     * 重新加载升级代理的信息
     */
    public void reloadAgentInfo(final int applyId) {
        // Same request as loadAgentApplyInfo, but success goes to updateAgentInfo, which skips
        // handleAgentStatus, so a reload never reopens the delivery dialog.
        checkNetwork();
        showLoading();
        subscription = agentService.getApplyAgentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplyInfoLoadAction.create(this), ApplyLoadErrorAction.create(this));
    }

    /**
     * Same field updates as updateAgentInfo, followed by status handling; it needs getData() to be
     * non-null, since the result is dereferenced right away.
     */
    final void applyAgentInfoLoaded(final int applyId, final ApplyAgentInfoBean applyAgentInfoBean) {
        hideLoading();
        ApplyAgentInfoData applyAgentData = applyAgentInfoBean.getData();
        agentInfoData.set(applyAgentData);
        addressCanChange.set(agentInfoData.get().isAddressCanChange());
        if (agentInfoData.get().getLittleAgentInfo() != null) {
            // getMoney() is divided as an int, so the fraction is dropped: a value of 25000 gives
            // 25000 / 10000 = 2 and the title ends in "(2万)".
            littleAgentTitle.set("个人代理商 " + "(" + agentInfoData.get().getLittleAgentInfo().getMoney() / 10000 + "万)");
        }
        if (agentInfoData.get().getBigAgentInfo() != null) {
            bigAgentTitle.set("企业法人代理商 " + "(" + agentInfoData.get().getBigAgentInfo().getMoney() / 10000 + "万)");
        }
        if (agentInfoData.get().getBigApplyAgentInfo() != null) {
            bigConversionPayment.set(agentInfoData.get().getBigApplyAgentInfo().getConversionAgentPaymentForGoods());
            bigConversionVoucher.set(agentInfoData.get().getBigApplyAgentInfo().getConversionVoucher());
        }
        if (agentInfoData.get().getLittleApplyAgentInfo() != null) {
            littleConversionPayment.set(agentInfoData.get().getLittleApplyAgentInfo().getConversionAgentPaymentForGoods());
            littleConversionVoucher.set(agentInfoData.get().getLittleApplyAgentInfo().getConversionVoucher());
        }
        // The raw applyId is passed on so that -1 still means that no ID was given.
        handleAgentStatus(applyId, applyAgentData);

    }

    /**
     * Only refreshes the bound fields; it has no applyId and runs no status logic.
     */
    final void updateAgentInfo(final ApplyAgentInfoBean applyAgentInfoBean) {
        hideLoading();
        ApplyAgentInfoData applyAgentData = applyAgentInfoBean.getData();
        agentInfoData.set(applyAgentData);
        addressCanChange.set(agentInfoData.get().isAddressCanChange());
        if (agentInfoData.get().getLittleAgentInfo() != null) {
            littleAgentTitle.set("个人代理商 " + "(" + agentInfoData.get().getLittleAgentInfo().getMoney() / 10000 + "万)");
        }
        if (agentInfoData.get().getBigAgentInfo() != null) {
            bigAgentTitle.set("企业法人代理商 " + "(" + agentInfoData.get().getBigAgentInfo().getMoney() / 10000 + "万)");
        }
        if (agentInfoData.get().getBigApplyAgentInfo() != null) {
            bigConversionPayment.set(agentInfoData.get().getBigApplyAgentInfo().getConversionAgentPaymentForGoods());
            bigConversionVoucher.set(agentInfoData.get().getBigApplyAgentInfo().getConversionVoucher());
        }
        if (agentInfoData.get().getLittleApplyAgentInfo() != null) {
            littleConversionPayment.set(agentInfoData.get().getLittleApplyAgentInfo().getConversionAgentPaymentForGoods());
            littleConversionVoucher.set(agentInfoData.get().getLittleApplyAgentInfo().getConversionVoucher());
        }
    }

    /**
     * 根据不同的身份，设置状态
     */
    public void handleAgentStatus(int applyId, ApplyAgentInfoData applyAgentInfoData) {
        BigApplyAgentInfo bigApplyAgentInfo = applyAgentInfoData.getBigApplyAgentInfo();//高级
        // Computed before applyId is replaced below, so it reflects only what the caller passed.
        hasApplyId = applyId != -1;
        if (bigApplyAgentInfo != null) { // 处理高级代理商的状态
            // With no ID from the caller, the enterprise record's own apagid is used for the
            // delivery request.
            applyId = applyId == -1 ? bigApplyAgentInfo.getApagid() : applyId;
            LogUtils.error("申请代理商记录的ID----=" + applyId);
            //可更换地址时才显示
            viewRef.get().agentImage.setVisibility(applyAgentInfoData.isAddressCanChange() ? View.VISIBLE : View.GONE);
            int status = bigApplyAgentInfo.getStatus();
            int pick_goods_num = bigApplyAgentInfo.getPick_goods_num();

            // Only status 3 acts; when pick_goods_num is 1 or 12, neither the dialog nor the toast
            // appears.
            if (status == 3) {
                if (pick_goods_num != 1 && pick_goods_num != 12 && bigApplyAgentInfo.isNeedSetSendType()) {
                    addressDialog = new AgentDeliveryDialog(mActivity, agentInfoData.get().getAddressData());
                    // applyId is reassigned above, so it is not effectively final, and the
                    // anonymous listener needs this final copy.
                    final int selectedApplyId = applyId;
                    addressDialog.setListener(new AgentDeliveryDialog.DeliveryWayListener() {
                        @Override
                        public void onDeliveryWaySelected(int whichWay) {
                            setPickGoodsMethod(selectedApplyId, whichWay);
                        }
                    });
                    addressDialog.show();
                } else if (hasApplyId && pick_goods_num != 1 && pick_goods_num != 12 && !bigApplyAgentInfo.isNeedSetSendType()) {
                    ToastUtils.showLongToast("恭喜您成为企业法人代理商");
                }
            }
        }

    }

    /**
     * 清除与该ID匹配的代理申请信息
     */
    @Override
    public void onAgentApplyCancelled(int applypId) {
        // A load must have finished first, because agentInfoData.get() is dereferenced. Each
        // record whose apagid matches is cleared, both of them if both match. Only the held object
        // changes and set() is not called, so bound views get no change notice.
        if (agentInfoData.get().getLittleApplyAgentInfo() != null && agentInfoData.get().getLittleApplyAgentInfo().getApagid() == applypId) {
            LogUtils.error("取消初级的");
            agentInfoData.get().setLittleApplyAgentInfo(null);
        }
        if (agentInfoData.get().getBigApplyAgentInfo() != null && agentInfoData.get().getBigApplyAgentInfo().getApagid() == applypId) {
            LogUtils.error("取消高级的");
            agentInfoData.get().setBigApplyAgentInfo(null);
        }
    }

    //设置商品发货方式
    public void setPickGoodsMethod(final int applyId, final int pickType) {
        // pickType and applyId ride along in PickGoodsAction so that onPickGoodsSet receives them
        // with the response.
        checkNetwork();
        showLoading();
        subscription = agentService.chooseAgentPickGoods(applyId, pickType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PickGoodsAction.create(this, pickType, applyId), PickGoodsErrorAction.create(this));
    }

    final void onPickGoodsSet(final int pickType, final int applyId, final PayPwdBean payPwdBean) {
        // Only errcode "200" counts as success. Any other code with failType -1 shows a toast, and
        // other fail types are silent. Every response ends in a reload.
        String errcode = payPwdBean.getErrcode();
        hideLoading();
        if ("200".equals(errcode)) {
            LogUtils.error(" 选择代理的发货方式---成功了！");
            // Updates the local record so it matches the server before the reload arrives.
            agentInfoData.get().getBigApplyAgentInfo().setPick_goods_num(pickType);
            ToastUtils.showLongToast("恭喜您成为企业法人代理商");
        } else if (payPwdBean.getData().getFailType() == -1) {
            ToastUtils.showLongToast("您已经选择过发货方式了");
        }
        // The reload goes through updateAgentInfo, so the dialog is not shown again.
        reloadAgentInfo(applyId);

    }

    final void onPickGoodsError(final Throwable throwable) {
        hideLoading();
        LogUtils.error("选择代理的发货方式---出错了：" + throwable.getMessage());
    }

    /**
     * Error path for reloadAgentInfo; it only logs, and the user sees no message.
     */
    final void onAgentApplyLoadError(final Throwable throwable) {
        hideLoading();
        LogUtils.error(" 读取用户的代理商申请数据---出错了：" + throwable.getMessage());
    }

    /**
     * Error path for the first load from loadAgentApplyInfo, and it behaves the same as the reload
     * error path.
     */
    final void onAgentApplyLoadFailure(final Throwable throwable) {
        hideLoading();
        LogUtils.error(" 读取用户的代理商申请数据---出错了：" + throwable.getMessage());
    }

    final void onAddressSetError(final Throwable throwable) {
        hideLoading();
        LogUtils.error("设置用户的代理收货地址---出错了：" + throwable.getMessage());
    }

    /**
     * 点击‘打开代理特权’
     */
    public void openAgentPrivilege(View view) {
        ActivityUtils.startActivity(AgentPrivilegeActivity.class);
    }

    /**
     * 点击申请代理部分
     */
    public void applyPersonalAgent(View view) {// 点击申请个人代理
        // Requires a loaded record with non-null LittleAgentInfo. An application with status 1
        // adds its apagid and isApplyTopUp; only the personal flow sets isPrimary.
        Bundle data = new Bundle();
        applyType = 1;
        // Only this status sends the existing record ID to AgentApplyActivity.
        if (agentInfoData.get().getLittleApplyAgentInfo() != null && agentInfoData.get().getLittleApplyAgentInfo().getStatus() == 1) {
            data.putInt("apagid", agentInfoData.get().getLittleApplyAgentInfo().getApagid());
            data.putBoolean("isApplyTopUp", true);
        }
        data.putBoolean("isPrimary", true);
        data.putBoolean("addressCanChange", agentInfoData.get().isAddressCanChange());
        data.putBoolean("needAddress", agentInfoData.get().getLittleAgentInfo().isNeedAddress());
        data.putInt("money", agentInfoData.get().getLittleAgentInfo().getMoney());
        data.putSerializable("addressData", agentInfoData.get().getAddressData());
        ActivityUtils.startActivity(AgentApplyActivity.class, data);
    }

    /**
     * Mirrors applyPersonalAgent for the enterprise record but leaves out isPrimary, and it
     * requires non-null BigAgentInfo.
     */
    public void applyEnterpriseAgent(View view) {// 点击申请企业代理
        Bundle data = new Bundle();
        applyType = 2;
        if (agentInfoData.get().getBigApplyAgentInfo() != null && agentInfoData.get().getBigApplyAgentInfo().getStatus() == 1) {
            data.putInt("apagid", agentInfoData.get().getBigApplyAgentInfo().getApagid());
            data.putBoolean("isApplyTopUp", true);
        }
        data.putBoolean("addressCanChange", agentInfoData.get().isAddressCanChange());
        data.putBoolean("needAddress", agentInfoData.get().getBigAgentInfo().isNeedAddress());
        data.putInt("money", agentInfoData.get().getBigAgentInfo().getMoney());
        data.putSerializable("addressData", agentInfoData.get().getAddressData());
        ActivityUtils.startActivity(AgentApplyActivity.class, data);
    }

    /**
     * 点击查看代理特权
     */
    public void openCheckPrivilegePage(View view) {
        ActivityUtils.startActivity(CheckAgentPrivilegeActivity.class);
    }

    /**
     * Opens the same activity as openCheckPrivilegePage.
     */
    public void openCheckPrivilegeDetail(View view) {
        ActivityUtils.startActivity(CheckAgentPrivilegeActivity.class);
    }

    /**
     * 点击选择地址
     */
    public void selectAddress(View view) {
        // Needs non-null address data. Request code 801 is matched in onActivityResult, which
        // sends the chosen address to the server.
        int madsid = agentInfoData.get().getAddressData().getMadsid();
        LogUtils.error("调用选择地址页面:" + madsid);
        Bundle data = new Bundle();
        data.putInt("madsid", madsid);
        ActivityUtils.startActivityForResult(AddressManagementActivity.class, 801, data);
    }


    /**
     * 申请代理商结果回调
     */
    @Override
    public void onAgentApplyResult(int applyId, boolean isSuccess) {
        // applyId goes to handleAgentStatus, so a matching status may reopen the delivery dialog.
        // The reload runs whether or not the application succeeded.
        loadAgentApplyInfo(applyId);
        // applyType still holds the last button the user tapped, which decides the level name
        // stored in the session.
        if (isSuccess) {
            switch (applyType) {
                case 1:
                    controller.getSessionManager().getUserInformation().setAgentLevelName("个人代理商");
                    break;
                case 2:
                    controller.getSessionManager().getUserInformation().setAgentLevelName("企业法人代理商");
                    break;
                default:
                    break;
            }
            // Called only when the application succeeded.
            controller.dispatchRefresh();
            LogUtils.error("申请代理商成功");
        } else {
            LogUtils.error("申请代理商失败");
        }
    }

    @Override
    public void onActivityDestroy() {
        controller.removeAgentApplyResultListener((OnToggleListener) this);
        controller.removeAgentApplyCancelledListener((OnIndexSelectedListener) this);
        // Cancels only the last request, since earlier ones were overwritten in the field.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 800 and 801 are handled the same way.
            case 800:
            case 801:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Requires the result to carry "addressDatasBean"; when it is absent the
                        // cast gives null and getMadsid below throws.
                        AddressDatasBean addressDatasBean = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");
                        // The local copy changes before the server call, so the screen shows the
                        // new address even if setAgentAddress fails.
                        agentInfoData.get().setAddressData(addressDatasBean);
                        int madsid = addressDatasBean.getMadsid();// 管理收货地址ID
                        setAgentAddress(madsid);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置用户的代理收货地址
     */
    public void setAgentAddress(final int addressId) {
        // The result reaches onAddressChanged and errors reach onAddressSetError; no reload
        // follows either way.
        checkNetwork();
        showLoading();
        subscription = agentService.setAgentAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressChangeAction.create(this), AddressErrorAction.create(this));
    }

    /**
     * 修改代理收货地址的结果
     */
    final void onAddressChanged(final PayPwdBean payPwdBean) {
        // Only errcode "200" counts as success. Fail types -1 and -2 each have a toast, and any
        // other fail type shows nothing.
        hideLoading();
        if ("200".equals(payPwdBean.getErrcode())) {
            ToastUtils.showLongToast("更换地址成功");
        } else {
            switch (payPwdBean.getData().getFailType()) {
                case -1:
                    ToastUtils.showLongToast("收货地址错误");
                    break;
                case -2:
                    ToastUtils.showLongToast("您还不是代理");
                    break;
            }
        }
    }

}
