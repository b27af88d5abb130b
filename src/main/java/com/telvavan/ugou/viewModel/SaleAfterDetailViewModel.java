/*
 * Shows one after-sale record. It fetches the detail, stacks one view per present section into
 * infoContainer, and sets the action buttons from exchangeApplyData.goodStatus. loadRefundDetail
 * is the first load and appends its sections through onDetailRefreshed. reloadDetail requests the
 * record again by the stored osaid and goes through onDetailLoaded, which clears the container
 * first. showDetail keeps the response in saleAfterDetail and orderStatus, and onActionClick,
 * reloadDetail and the button logic all read that stored detail, so a load must have succeeded
 * before any of them runs. The button labels double as commands, because onActionClick dispatches
 * on the text that updateActionButtons wrote.
 */
package com.telvavan.ugou.viewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityReturnDetailsBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.SaleAfterDetailData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.activity.ApplyRefundActivity;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.order.activity.RefundServiceActivity;
import com.telvavan.ugou.ui.order.activity.ReturnGoodsSaveActivity;
import com.telvavan.ugou.ui.order.detail.ReturnDetailItems;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 售后详情
 */

public class SaleAfterDetailViewModel extends ListViewModel<BaseEntity>{

        /**
         * Public, and sent as the last argument of both detail requests.
         */
        public boolean refreshing = false;

        private SaleAfterDetailData saleAfterDetail;
        /**
         * Holds only the most recent detail request, because each load overwrites it. Cancel and
         * receipt requests are never stored here.
         */
        private Subscription subscription;

        private final OrderApi apiService;
        private final ActivityReturnDetailsBinding binding;
        private final Context mContext;

        /**
         * odgId is set only by loadRefundDetail with isOsaid true and is 0 otherwise, and the
         * re-apply button refuses to run while it is 0. orderStatus mirrors the last detail shown.
         */
        private int odgId, orderStatus;


        public SaleAfterDetailViewModel(ActivityBaseViewBinding contentViewBinding, ActivityReturnDetailsBinding binding, Context context) {
            super(contentViewBinding);
            apiService = ApiClient.create(OrderApi.class);
            this.binding = binding;
            this.mContext = context;
        }

        /**
         * The same id goes into one of two request parameters. loadRefundDetail(42, true) sends
         * (42, null) and stores 42 in odgId, while loadRefundDetail(42, false) sends (null, 42)
         * and leaves odgId unchanged.
         */
        public void loadRefundDetail(int orderId, boolean isOsaid) {
            if (isOsaid) {
                odgId = orderId;
            }
            subscription = apiService.getSaleAfterDetail(isOsaid ? orderId : null, !isOsaid ? orderId : null,
                    CommonUtils.getToken(), refreshing)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SaleAfterDetailRefreshAction.of(this), DetailLoadErrorAction.instance());
        }

        /**
         * First-load path. Unlike onDetailLoaded, nothing clears infoContainer before the sections
         * are added.
         */
        final void onDetailRefreshed(SaleAfterDetailData saleAfterDetailData) {
            showDetail(saleAfterDetailData);
        }

        static void logDetailLoadError(Throwable e) {
            LogUtils.error("　售后详情　　数据加载　失败　｜｜" + e.getMessage());
        }

    public void reloadDetail() {
        // Ends the pull-to-refresh indicator before the request is made, so the indicator does not
        // wait for the response.
        if(binding.infoScrollView.isRefreshing()) {
            binding.infoScrollView.onRefreshComplete();
        }
        // Needs saleAfterDetail from an earlier successful load, because the record is requested
        // again by its osaid in the second parameter.
        subscription = apiService.getSaleAfterDetail(null, saleAfterDetail.data.osaid,
                CommonUtils.getToken(), refreshing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaleAfterDetailLoadAction.of(this), DetailRefreshErrorAction.instance());
    }

    final void onDetailLoaded(SaleAfterDetailData entity) {
        // Clearing first keeps a reload from stacking a second copy of every section under the old
        // ones.
        binding.infoContainer.removeAllViews();
        showDetail(entity);
    }

    static void logDetailRefreshError(Throwable e) {
        LogUtils.error("　售后详情　　数据刷新　失败　｜｜" + e.getMessage());
    }

        private void showDetail(SaleAfterDetailData entity) {
            // Both fields are stored before updateActionButtons runs, because that method reads
            // saleAfterDetail.
            orderStatus = entity.data.orderStatus;
            saleAfterDetail = entity;
            updateActionButtons();
            // A single LayoutParams with a 10dp top margin is shared by every section. Sections
            // always appear in the order below, whatever order the server uses.
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            par.setMargins(0, UiUtils.dp2px(10), 0, 0);
            if (entity.data.exchangeApplyData != null) {
                View v = ReturnDetailItems.buildExchangeApplyView(entity.data.exchangeApplyData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.rejectApplyData != null) {
                View v = ReturnDetailItems.buildRejectApplyView(entity.data.rejectApplyData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.agreeApplyData != null) {
                // This reads saleAfterType from exchangeApplyData, so the agree section relies on
                // exchangeApplyData being present too.
                View v = ReturnDetailItems.buildAgreeApplyView(entity.data.exchangeApplyData.saleAfterType, entity.data.agreeApplyData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.aleardyReturnData != null) {
                View v = ReturnDetailItems.buildReturnedView(entity.data.aleardyReturnData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.validateGoodsData != null) {
                View v = ReturnDetailItems.buildValidateGoodsView(entity.data.validateGoodsData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.aleardyRefundData != null) {
                View v = ReturnDetailItems.buildRefundedView(entity.data.aleardyRefundData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.aleardySendData != null) {
                View v = ReturnDetailItems.buildSentView(entity.data.aleardySendData);
                binding.infoContainer.addView(v, par);
            }
            if (entity.data.exchangeFinishData != null) {
                View v = ReturnDetailItems.buildExchangeFinishView(entity.data.exchangeFinishData);
                binding.infoContainer.addView(v, par);
            }
        }


        private void updateActionButtons() {
            // exchangeApplyData must be non-null here. goodStatus picks the buttons, and any value
            // outside 6 to 13 leaves them all hidden.
            int status = saleAfterDetail.data.exchangeApplyData.goodStatus;
            // Resets the views that each case may show, so a redraw after a status change does not
            // keep the previous status's buttons.
            hideActionButtons();
            switch (status) {
                case 6:
                    //需要显示的按钮，修改申请 取消
                    binding.funcContainerDouble.setVisibility(View.VISIBLE);
                    binding.textThree.setText("修改申请");
                    binding.textFour.setText("取消申请");
                    break;
                case 7:
                    // Without return data the user may ship the goods back or cancel; once return
                    // data exists, only a waiting message is shown.
                    if (saleAfterDetail.data.aleardyReturnData == null) {
                        //需要显示的按钮，「退回货物」
                        binding.funcContainerDouble.setVisibility(View.VISIBLE);
                        if (saleAfterDetail.data.aleardyReturnData == null) {
                            binding.textThree.setText("退回货物");
                        } else {
                            binding.textThree.setVisibility(View.GONE);
                        }
                        // For saleAfterType 2 the ship-back button is hidden, which leaves only
                        // the cancel button.
                        if (saleAfterDetail.data.exchangeApplyData.saleAfterType == 2) {
                            binding.textThree.setVisibility(View.GONE);
                        }
                        binding.textFour.setText("取消申请");
                        break;
                    } else {
                        binding.singleText.setVisibility(View.VISIBLE);
                        binding.singleText.setText("等待确认收货...");
                    }
                    break;
                //待退款
                case 8:
                    binding.singleText.setVisibility(View.VISIBLE);
                    binding.singleText.setText("待退款");
                    break;
                case 9:
                    // Only saleAfterType 3 gets the rating button. Otherwise funcContainer is
                    // hidden, and it is not among the views that hideActionButtons resets.
                    if (saleAfterDetail.data.exchangeApplyData.saleAfterType == 3) {
                        binding.textFive.setVisibility(View.VISIBLE);
                        binding.textFive.setText("购物评分");
                    } else {
                        binding.funcContainer.setVisibility(View.GONE);
                    }
                    break;
                //换货中
                case 10:
                    binding.singleText.setVisibility(View.VISIBLE);
                    binding.singleText.setText("换货中");
                    break;
                case 11:
                    binding.funcContainerDouble2.setVisibility(View.VISIBLE);
                    binding.textOne.setText("查看物流");
                    binding.textTwo.setText("确认收货");
                    break;
                case 12:
                    binding.funcContainerDouble2.setVisibility(View.VISIBLE);
                    binding.textOne.setText("查看物流");
                    binding.textTwo.setText("再次申请");
                    break;
                case 13:
                    binding.funcContainerDouble.setVisibility(View.VISIBLE);
                    binding.textThree.setText("再次申请");
                    binding.textFour.setText("联系客服");
                    break;
            }
        }

        private void hideActionButtons() {
            binding.singleText.setVisibility(View.GONE);
            binding.textFive.setVisibility(View.GONE);
            binding.funcContainerDouble2.setVisibility(View.GONE);
            binding.funcContainerDouble.setVisibility(View.GONE);
            // textThree is made visible again because case 7 may have hidden it during an earlier
            // draw.
            binding.textThree.setVisibility(View.VISIBLE);
        }

        public void onActionClick(View view) {
            // Only TextViews are handled. The switch matches their current label, so it must stay
            // in step with the strings set in updateActionButtons; an unmatched label does
            // nothing.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Bundle bundle = new Bundle();
                // Both ids come from the stored detail, so any click needs a detail load to have
                // succeeded first.
                int osaid = saleAfterDetail.data.osaid;
                int odgid = saleAfterDetail.data.odgid;
                switch (textView.getText().toString()) {
                    case "查看物流":
                        bundle.putInt("osaid", osaid);
                        ActivityUtils.startActivity(CheckLogisticsActivity.class, bundle);
                        break;
                    case "修改申请":
                        // An osaid of 0 stops the edit with a toast instead of opening the form.
                        if (osaid == 0) {
                            ToastUtils.showLongToast("0x442错误　修改申请失败");
                            return;
                        }
                        bundle.putInt("osaid", osaid);
                        bundle.putInt("odgid", odgid);
                        bundle.putInt("refundtype", 1);
                        bundle.putInt("orderStatus", orderStatus);
                        ActivityUtils.startActivity(ApplyRefundActivity.class, bundle);
                        // finishActivity is called right after the form is started, as in the
                        // re-apply case.
                        ActivityUtils.finishActivity();
                        break;
                    case "取消申请":
                        cancelApply(osaid);
                        break;
                    case "退回货物":
                        bundle.putInt("osaid", osaid);
                        ActivityUtils.startActivity(ReturnGoodsSaveActivity.class, bundle);
                        break;
                    case "确认收货":
                        confirmReceipt(osaid);
                        break;
                    case "再次申请":
                        // Uses the odgId field set by loadRefundDetail, not the odgid read above
                        // from the detail.
                        if (odgId == 0) {
                            ToastUtils.showLongToast("0x441错误　重新申请失败");
                            return;
                        }
                        bundle.putInt("odgid", odgId);
                        bundle.putInt("orderStatus", orderStatus);
                        ActivityUtils.startActivity(RefundServiceActivity.class, bundle);
                        ActivityUtils.finishActivity();
                        break;
                    case "联系客服":
                        //用intent启动拨打电话
                        Intent intent = new Intent(mContext.checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                                == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        // The intent uses ACTION_CALL only when the CALL_PHONE permission is
                        // granted; otherwise it uses ACTION_DIAL.
                        mContext.startActivity(intent);
                        break;
                }
            }
        }

          private void cancelApply(int osaid) {
            // The result and the error go to shared static actions, so the success path does not
            // need this instance.
            apiService.cancelSaleApply(osaid, CommonUtils.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CancelApplyResultAction.instance(), CancelApplyErrorLogAction.instance());
    }

    static void onCancelApplyResult(BaseModel baseModel) {
        // Only an errcode of "200" counts as success. On success, the current activity from
        // ActivityStack is cast to BaseActivity so that its controller can dispatch an
        // orders-changed notice before finishActivity is called.
        if (baseModel.getErrcode().equals("200")) {
            BaseActivity ac =(BaseActivity ) ActivityStack.getCurrentActivity();
            ac.controller.dispatchOrdersChanged();
            ActivityUtils.finishActivity();
        } else {
            ToastUtils.showLongToast("取消售后订单失败，请稍等后再试");
        }
    }

    static void logCancelApplyError(Throwable e) {
        LogUtils.error("　取消售后申请失败了　｜｜" + e.getMessage());
    }

    /**
     * Receives confirmReceipt errors through CancelApplyFailureAction and logs the same text as
     * logCancelApplyError.
     */
    static void logCancelApplyFailure(Throwable e) {
        LogUtils.error("　取消售后申请失败了　｜｜" + e.getMessage());
    }

    private void confirmReceipt(int osaid) {
        // The success callback holds this instance because a good result triggers reloadDetail.
        apiService.confirmExchangeGoods(osaid, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReceiptResultAction.of(this), CancelApplyFailureAction.instance());
    }

        final void onReceiptResult(BaseModel baseModel) {
            if (baseModel.getErrcode().equals("200")) {
                // Reloading clears and redraws the sections and the buttons, so they reflect the
                // new status.
                reloadDetail();
            }else {
                ToastUtils.showLongToast("收货失败，服务器出现问题啦！请稍后再试");
            }
        }

        @Override
        public void onActivityDestroy() {
            // Cancels only the latest detail request, because each load overwrites the stored
            // reference.
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

}
