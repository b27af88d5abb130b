/*
 * Sets up the order page's WebView with JavaScript and the order bridge, then loads the page. When
 * the bridge reports a submitted order, the order is parsed from JSON and handed to the payment
 * screen. initWebView() must come before loadUrl() so the bridge exists when the page runs.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.TallyOrderH5Binding;
import com.telvavan.ugou.js.TallyOrderJsInterface;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.ui.order.activity.PayActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

/**
 * H5 order confirmation (calculate.html): the page calls the "orderCalculate" bridge to pick an
 * address, invoice or coupons, and submits the created order, which is then paid in PayActivity.
 */
public class TallyOrderH5ViewModel extends LoadingViewModel implements TallyOrderJsInterface.OnSubmitListener {
    private Activity activity;
    private TallyOrderH5Binding binding;

    public TallyOrderH5ViewModel(ActivityBaseViewBinding baseBinding, Activity activity, TallyOrderH5Binding binding) {
        super(baseBinding);
        this.activity = activity;
        this.binding = binding;
    }

    public void initWebView() {
        // The bridge is reachable only from JavaScript, so scripts must be enabled.
        binding.h5WebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.h5WebView.setWebViewClient(new WebViewClient());
        TallyOrderJsInterface jsInterface = new TallyOrderJsInterface(activity);
        jsInterface.setOnSubmitListener(this);
        binding.h5WebView.addJavascriptInterface(jsInterface, TallyOrderJsInterface.ORDER_CALCULATE);
    }

    public void loadUrl(String url) {
        binding.h5WebView.loadUrl(url);
    }

    @Override
    public void onSubmit(String json) {
        // The JSON must hold a data object; without one, getData() is null and the next line
        // throws.
        CreateOrder order = new Gson().fromJson(json, CreateOrder.class);
        Bundle bundle = new Bundle();
        // The order number travels both on its own and inside the serialized order data.
        bundle.putString("odno", order.getData().getOdno());
        bundle.putSerializable("order", order.getData());
        ActivityUtils.startActivity(PayActivity.class, bundle);
    }

    @Override
    public void onActivityDestroy() {
        mCompositeSubscription.clear();
    }
}
