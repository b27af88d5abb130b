/*
 * Order settlement screen that reads a comma-separated goods list and a buy-now flag from the
 * launching intent, then has an OrderConfirmPresenter submit the order. It resubmits with a fresh
 * token when a coupon is picked or an EventStatus event rewrites one goods entry. Address picks,
 * invoice events and verified pay passwords are also passed to the presenter. The presenter is
 * created in createViewModel and used by every callback here, and it is detached in onDestroy.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityOrderBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.event.EventStatus;
import com.telvavan.ugou.ui.event.EventTitle;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import de.greenrobot.event.Subscribe;

public class OrderActivity extends BaseActivity implements PayPasswordDialog.PayResultCallback {

    private OrderConfirmPresenter orderViewModel;

    private String goodsIds;
    /**
     * Defaults to 2 when the intent has no value, and is sent unchanged on every resubmission.
     */
    private int isBuyNow;

    public ActivityOrderBinding binding;

    private void initView() {

    }


    @Override
    public BaseViewModel createViewModel() {
        orderViewModel = new OrderConfirmPresenter(getViewBinding(), this);
        return orderViewModel;
    }

    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        orderViewModel.onPayPwdVerified(data);
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {

    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "订单结算");
        getViewBinding().getRoot().setBackgroundColor(0);
    }


    /**
     * Both fields are reset before the extras are read, so a missing bundle still submits with
     * null goods and the default flag; this first submission carries no coupon string.
     */
    public void loadOrderData() {
        Bundle extras = getIntent().getExtras();
        goodsIds = null;
        isBuyNow = 2;
        if (extras != null) {
            goodsIds = extras.getCharSequence("godmoids") + "";
            isBuyNow = extras.getInt("isbuynow", 2);
        }
        binding.setViewModel(orderViewModel);
        orderViewModel.submitGoodsOrder(null, goodsIds, isBuyNow, CommonUtils.getToken());
    }

    @Override
    public void initData() {
        loadOrderData();

        orderViewModel.setupViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6000:
                // Request 6000 returns a coupon choice as gslId and mcconId, and each defaults to
                // 0 when the extra is absent.
                if (resultCode == RESULT_OK && data != null)//优惠卡
                {
                    int gslId = data.getIntExtra("gslId", 0);
                    int mcconId = data.getIntExtra("mcconId", 0);
                    String num = data.getStringExtra("name");
                    // Stores one choice per gslId, so picking again for the same key replaces the
                    // earlier value instead of adding one.
                    orderViewModel.map.put(gslId, mcconId);

                    // Joins every stored choice as "key-value," and drops the trailing comma, e.g.
                    // {3=7, 5=9} gives "3-7,5-9"; the put above means the builder is never empty
                    // here.
                    StringBuilder builder = new StringBuilder();
                    for (Integer key : orderViewModel.map.keySet()) {
                        builder.append(key).append("-").append(orderViewModel.map.get(key)).append(",");
                    }
                    String str = builder.substring(0, builder.length() - 1);
                    orderViewModel.submitGoodsOrder(str, goodsIds, isBuyNow, CommonUtils.getToken());
                }
                break;
            case 800:
            case 801:
                if (resultCode == RESULT_OK && data != null)//新建地址和地址选界面
                {
                    AddressDatasBean addressDatasBean = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");

                    orderViewModel.onAddressChanged(addressDatasBean);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not run from this method.
        orderViewModel.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderViewModel != null)
            orderViewModel.detachView();
    }

    @Override
    public void setContentView() {
        // Inflates without a parent and installs the root as content; loadOrderData later gives
        // this binding the presenter.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order, null, false);
        initView();
        setContentView(binding.getRoot());
    }

    @Subscribe
    public void subEvent(EventTitle status) {
        orderViewModel.setInvoice(status);
    }

    @Subscribe
    public void subAmountChange(EventStatus status) {
        // Finds the entry whose part before the dash equals status.id and replaces its part after
        // the dash with status.type, e.g. "12-1,15-3" with id 15 and type 2 becomes "12-1,15-2";
        // with no match nothing is resubmitted.
        String[] strings = goodsIds.split(",");
        int index = -1;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].split("-")[0].equals(status.id + "")) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // The match compared the whole part before the dash, so the leading characters as long as
        // the id are the id itself.
        String id = strings[index].substring(0, (status.id + "").length());
        String type = status.type + "";
        strings[index] = id + "-" + type;
        // Rejoins with commas and strips the last one, so goodsIds keeps the new value for later
        // coupon resubmissions.
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<strings.length;i++){
            builder.append(strings[i]);
            builder.append(",");
        }
        goodsIds = builder.toString();
        goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
        orderViewModel.submitGoodsOrder(null, goodsIds, isBuyNow, CommonUtils.getToken());

    }
}
