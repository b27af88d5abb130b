/*
 * Result screen shown after an order is paid, fails or is confirmed as received. Two intent flags
 * pick the title, text, colours and which view-model action flag is set. setContentView binds the
 * PayFinishViewModel and requests the order from the server. When "isFromThred" is true a confirm
 * dialog is shown, and both the title back arrow and the hardware back key toggle it instead of
 * leaving the screen.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.OrderSuccessfulBinding;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.viewModel.PayFinishViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

/**
 * 订单支付成功界面
 */
public class OrderSuccessfulActivity extends BaseActivity {

    private OrderSuccessfulBinding binding;
    private PayFinishViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        // The typed field lets setContentView call loadPayFinishOrder on the same object the base
        // class holds.
        viewModel = new PayFinishViewModel(getViewBinding());
        return viewModel;
    }

    private boolean isConfirmGoods;
    private boolean isOrderFailure;

    @Override
    protected void initViews() {

        isConfirmGoods = getIntent().getBooleanExtra("isConfirmGoods", false);
        isOrderFailure = getIntent().getBooleanExtra("isOrderFailure", false);
        // isConfirmGoods is checked before isOrderFailure, so when both are true the screen is in
        // confirm-receipt mode.
        if (isConfirmGoods) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "确认收货");
        } else if (isOrderFailure) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "订单完成");
        } else {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "支付成功");
        }

        //设置返回按钮点击事件
        getViewBinding().baseTitle.binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromThread) {
                    // dialog is created in initData only when isFromThread is true, and this
                    // branch runs only in that case.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private boolean isFromThread;
    private Dialog dialog;

    @Override
    public void initData() {
        // Read in initData, after initViews has installed the listener; the listener reads the
        // field only when clicked.
        isFromThread = getIntent().getBooleanExtra("isFromThred", false);

        if (isConfirmGoods) {
            binding.successTextView.setText("商品已确认签收");
            // Confirm-receipt mode hides the primary button and sets canComment instead.
            binding.primaryButton.setVisibility(View.GONE);
            viewModel.canComment.set(true);
        } else if (isOrderFailure) {
            // Failure mode sets canRepay, turns the primary button into "重新支付" and switches the
            // text, icon and background to the failure colours.
            viewModel.canRepay.set(true);
            binding.successTextView.setText("订单支付失败!");
            binding.primaryButton.setText("重新支付");
            binding.successTextView.setTextColor(getResources().getColor(R.color.failure_red));
            binding.successImage.setImageResource(R.mipmap.common_iocn_fail);
            binding.textLayout.setBackgroundColor(getResources().getColor(R.color.failure_background));
        } else {
            binding.successTextView.setText("订单支付成功!");
            binding.primaryButton.setText("查看订单");
        }
        if (isFromThread) {
            // The first listener opens MainActivity with no extras. The second opens it with
            // "result" and "isBinding" both set to true.
            dialog = DialogUtils.showAltConfirmDialog(this
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("result", true);
                            bundle.putBoolean("isBinding", true);
                            ActivityUtils.startActivity(MainActivity.class, bundle);
                        }
                    });
            // Shown at once, so with this flag the screen opens with the dialog on top.
            dialog.show();
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key-up, and returning true consumes the event, so back never finishes the
        // activity in this mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFromThread) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a visible dialog before the activity is destroyed, so the window is not left
        // attached to a dead activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_successful, null, false);
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);
        // A missing "odid" gives 0, which is still passed to the request.
        int odid = getIntent().getIntExtra("odid", 0);
        // Runs during setContentView, before initViews and initData, so the load starts before the
        // mode text is set.
        viewModel.loadPayFinishOrder(odid, CommonUtils.getToken());//请求服务器加载订单数据


    }
}
