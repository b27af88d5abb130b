/*
 * Shows checkout as a web page. initData builds a URL from the API base, the session token, the
 * goods ids, the buy-now flag and empty address and invoice parameters, then loads it in the view
 * model's web view. When an address, invoice or coupon screen returns, onActivityResult appends
 * the new parameter to the web view's current URL and reloads it. addressQuery and invoiceQuery
 * keep the last values between results.
 */
package com.telvavan.ugou.ui.shoppingCart.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.TallyOrderH5Binding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.TallyOrderH5ViewModel;

public class TallyOrderH5Activity extends BaseActivity {
    private TallyOrderH5ViewModel presenter;
    private TallyOrderH5Binding binding;

    private String url;
    private String goodsQuery;
    private String addressQuery;
    private String invoiceQuery;
    private String instantQuery;

    /**
     * Default used when the extras are absent or lack "isbuynow".
     */
    private int instantFlag = 2;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "结算订单");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_tally_order_h5, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        CharSequence godMoids = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            godMoids = bundle.getCharSequence("godmoids");
            instantFlag = bundle.getInt("isbuynow", 2);
        }
        presenter = new TallyOrderH5ViewModel(getViewBinding(), this, binding);
        binding.setViewModel(presenter);
        presenter.initWebView();

        url = ApiClient.baseUrl + "page/calculate/calculate.html?rt=" + CommonUtils.getToken();
        // If "godmoids" is missing, string concatenation puts the text "null" into the query.
        goodsQuery = "&godmoids=" + godMoids;
        instantQuery = "&instant=" + instantFlag;
        // Empty values until a picker result fills them.
        addressQuery = "&madsid=";
        invoiceQuery = "&mivcid=";
        Log.e("instant", "&instant=" + instantFlag);
        presenter.loadUrl(url + goodsQuery + instantQuery + addressQuery + invoiceQuery);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each reload builds on the URL the web view currently reports, so parameters pile up. A
        // first address pick of 12 loads the initial URL ending in "&mivcid=&madsid=12".
        String getUrl = binding.h5WebView.getUrl();
        LogUtils.error("getUrl:" + getUrl);
        switch (requestCode) {
            // 800 and 801 are handled alike; on cancel or missing data the previous addressQuery
            // is appended again and the page still reloads.
            case 800:
            case 801:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    AddressDatasBean addressDatasBean = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");
                    // Assumes the result carries an AddressDatasBean whenever data is present.
                    addressQuery = "&madsid=" + addressDatasBean.getMadsid();
                }
                presenter.loadUrl(getUrl + addressQuery);
                break;
            case 200:
                // Cancel clears the invoice parameter and OK sets it to "need"; any other result
                // code leaves the page as it is.
                if (resultCode == Activity.RESULT_CANCELED) {
                    invoiceQuery = "&mivcid=";
                    presenter.loadUrl(getUrl + invoiceQuery);
                } else if (resultCode == Activity.RESULT_OK) {
                    invoiceQuery = "&mivcid=need";
                    presenter.loadUrl(getUrl + invoiceQuery);
                }
                break;
            case 6000://优惠券选择页面结果刷新tallyOrderH5支付页面
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int gslId = data.getIntExtra("gslId", 0);
                    int mccnId = data.getIntExtra("mcconId", 0);
                    // Builds gslId-mcconId, for example 3 and 7 give "&coupons=3-7"; a missing
                    // extra counts as 0. It is not stored in a field, so it is kept only if the
                    // current URL still carries it.
                    String urlCoupons = getUrl + "&coupons=" + gslId + "-" + mccnId;
                    presenter.loadUrl(urlCoupons);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
