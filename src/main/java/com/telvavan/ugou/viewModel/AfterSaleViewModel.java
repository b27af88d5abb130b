/*
 * Drives the after-sale request screen: it submits new and edited applications, checks whether an
 * application is allowed, loads an existing one for editing, and asks the server for the refund
 * amount. Each request runs on the io scheduler, is observed on the main thread, and keeps its
 * Subscription in a field so onActivityDestroy can unsubscribe it. Save and calculation results
 * come back through small Action1 classes in this package that call the package-private callbacks
 * here. Check and edit-load results are instead posted on the default EventBus. The success
 * handlers read orderDetailId, afterSaleId and goodsPrice, so the setters must be called before
 * those results arrive.
 */
package com.telvavan.ugou.viewModel;

import android.graphics.Color;
import android.os.Bundle;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.AfterApplyCheckData;
import com.telvavan.ugou.model.ApplyRefundData;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.CalcRefundMoney;
import com.telvavan.ugou.model.EditAfterApplyData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.activity.ApplyRefundActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 售后申请 逻辑层
 */
public class AfterSaleViewModel extends ListViewModel<BaseEntity> {

    private OrderApi orderApi = ApiClient.create(OrderApi.class);
    /**
     * Each field holds only the latest subscription of its request, so calling the same request
     * again replaces the earlier reference.
     */
    private Subscription applySubscription;
    private Subscription checkSubscription;
    private Subscription modifySubscription;
    private Subscription editSubscription;
    private Subscription subscribe;

    /**
     * showCalcResult writes into its applyRefundBinding, and its controller is notified after a
     * new application succeeds.
     */
    private ApplyRefundActivity activity;
    //订单详情id/子订单id
    private int orderDetailId;
    //售后单id
    private int afterSaleId;
    //商品单价
    private float goodsPrice;

    public AfterSaleViewModel(ActivityBaseViewBinding binding,final ApplyRefundActivity activity) {
        super(binding);
        this.activity=activity;

    }

    /**
     * Sent as "refund_goodsprice" to ReturnDetailsActivity after either kind of save succeeds.
     */
    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * 提交售后申请
     */
    public void submitApply(String desc, final int result, final int afterSaleType, int goodsCount, String reason, float returnMoney, final int orderDetailId) {
        // The loading shown here is hidden by both onApplyResult and onApplyFailure, so either
        // outcome clears it.
        checkNetwork();
        showLoading();
        // The orderDetailId argument goes only to the server, because it shadows the field here;
        // handleApplyResult's bundle uses the field set by setOdgid.
        applySubscription=orderApi.saveAfterApply(desc, result, afterSaleType, goodsCount, reason, returnMoney, orderDetailId,CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplyResultAction.create(this), ApplySaveErrorAction.create(this));
    }


    /**
     * 售后申请保存结果成功
     */
    final void onApplyResult(ApplyRefundData applyRefundData) {
        hideLoading();
        handleApplyResult(applyRefundData);
    }


    /**
     * 售后申请保存结果失败
     */
    final void onApplyFailure(Throwable throwable) {
        hideLoading();
        // Only logs the message; the user gets no toast on this path.
        LogUtils.error("请求　 售后申请保存　失败｜" + throwable.getMessage());
    }

    /**
     * 售后申请检查
     */
    public void checkApply(int afterType, int odgid) {
        // No loading indicator is shown. AfterApplyCheckData goes to whichever EventBus subscriber
        // is registered, and failures are only logged by the shared CheckFailureAction.
        checkSubscription=orderApi.checkAfterApply(afterType, odgid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AfterApplyCheckData>() {
                    @Override
                    public void call(AfterApplyCheckData afterApplyCheckData) {
                        EventBus.getDefault().post(afterApplyCheckData);
                    }
                }, CheckFailureAction.getInstance());
    }
    /**
     * 编辑保存售后申请
     */
    public void submitModify(String desc, final int result, final int afterSaleType, int goodsCount, String reason, float returnMoney, final int orderDetailId) {
        // No network check runs here, unlike submitApply; handleModifyResult and onModifyFailure
        // each hide the loading.
        showLoading();
        modifySubscription=orderApi.updateAfterApply(desc, result, afterSaleType, goodsCount, reason, returnMoney, orderDetailId, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ModifyResultAction.create(this), ModifySaveErrorAction.create(this));

    }


    /**
     * 加载售后信息
     */
    public void queryEditData(int osaid) {
        // Like checkApply, it shows no loading, hands EditAfterApplyData to EventBus subscribers,
        // and leaves failures to EditFailureAction, which only logs them.
        editSubscription=orderApi.editAfterApply(osaid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EditAfterApplyData>() {
                    @Override
                    public void call(EditAfterApplyData afterApplyCheckData) {
                        EventBus.getDefault().post(afterApplyCheckData);
                    }
                }, EditFailureAction.getInstance());
    }


    /**
     * 计算退款金额
     */

    public void calcRefund(int afterType, int odgid, final int count) {
        showLoading();
        // count is captured in CalcResultAction so the success callback can show the requested
        // quantity beside the server's goodsCount.
        subscribe=orderApi.calcRefundMoney(afterType, odgid, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CalcResultAction.create(this,count), CalcErrorAction.create(this));
    }

    /**
     * 计算退款金额成功
     */
    final void showCalcResult(int quantity,CalcRefundMoney calcRefundMoney) {
        hideLoading();
        // Shows the requested quantity over the server's count; quantity 2 with goodsCount 5 gives
        // "可修改退换数量2/5".
        activity.applyRefundBinding.refundCount.setText("可修改退换数量"+quantity+"/"+calcRefundMoney.data.goodsCount);
        String text="退款金额:￥"+CommonUtils.formatDecimal(calcRefundMoney.data.returnMoney);
        // The pattern colors only an amount with a decimal point: "退款金额:￥12.50" highlights
        // "￥12.50", while a formatted "￥12" stays uncolored.
        activity.applyRefundBinding.refundItem3Value.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"),text,"￥[0-9]+\\.[0-9]+"));
    }

    /**
     * 计算退款金额 失败
     */
    final void onCalcFailure(Throwable throwable) {

        hideLoading();
        // The failure is only printed; the refund fields keep their previous text.
        throwable.printStackTrace();
    }


    /**
     * 售后申请编辑保存结果处理
     */
     final void handleModifyResult(BaseModel baseModel) {
        hideLoading();
        // Success is the errcode string "200" compared with equals, whereas handleApplyResult
        // parses it to an int.
        if (baseModel.getErrcode().equals("200")) {
            ToastUtils.showLongToast("售后申请修改成功");
            Bundle bundle=new Bundle();
            // The edited application is identified by afterSaleId from setOsaid, sent as "osaid".
            bundle.putInt("osaid",afterSaleId);
            bundle.putFloat("refund_goodsprice", goodsPrice);
            ((BaseActivity)ActivityStack.getCurrentActivity()).controller.dispatchOrdersChanged();

            ActivityUtils.startActivity(ReturnDetailsActivity.class,bundle);
            ActivityUtils.finishActivity();
        } else {
            ToastUtils.showLongToast("售后申请修改出现错误");
        }

    }


    /**
     * 售后申请编辑保存结果失败
     */
     final void onModifyFailure(Throwable throwable) {
        hideLoading();
        LogUtils.error(" 修改保存售后申请　失败｜" + throwable.getMessage());
    }

    /**
     * 售后申请保存结果处理
     */
    private void handleApplyResult(ApplyRefundData applyRefundData) {
        // A non-numeric errcode makes Integer.valueOf throw NumberFormatException.
        int i = Integer.valueOf(applyRefundData.getErrcode()).intValue();
        if (i == 200) {
            LogUtils.debug("售后申请成功");
            ToastUtils.showLongToast("售后申请成功");
            Bundle bundle = new Bundle();

            // Sends the order-detail id from setOdgid as "odgid", where handleModifyResult sends
            // the after-sale id as "osaid".
            bundle.putInt("odgid", orderDetailId);
            bundle.putFloat("refund_goodsprice", goodsPrice);
            activity.controller.dispatchOrdersChanged();
            ActivityUtils.startActivity(ReturnDetailsActivity.class, bundle);
            ActivityUtils.finishActivity();
        } else if (i == 500 && applyRefundData.data.failType == -1) {
            ToastUtils.showLongToast("售后申请提交失败，当前订单状态不能进行售后操作");
        }
    }




    /**
     * 销毁请求Subscription
      */
    @Override
    public void onActivityDestroy() {
        if (applySubscription!=null){
            applySubscription.unsubscribe();
        }
        if (modifySubscription!=null){
            modifySubscription.unsubscribe();
        }
        if (checkSubscription!=null){
            checkSubscription.unsubscribe();
        }
        if (editSubscription!=null){
            editSubscription.unsubscribe();
        }
        if (subscribe!=null){
            subscribe.unsubscribe();
        }


    }

    /**
     * Static because CheckFailureAction and EditFailureAction are shared singletons that hold no
     * view model.
     */
    static void logEditFailure(Throwable throwable) {
        LogUtils.error(" 编辑售后申请　失败｜" + throwable.getMessage());
    }


    static void logCheckFailure(Throwable throwable){
        LogUtils.error(" 申请售后检查　失败｜" + throwable.getMessage());
    }



    public void setOdgid(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    /**
     * handleModifyResult reads this, so set it before submitModify's result arrives.
     */
    public void setOsaid(int afterSaleId) {
        this.afterSaleId = afterSaleId;
    }


}
