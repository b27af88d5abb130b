/*
 * Screen with four entries, each routed by view id through setOnServiceFeedbackClick: a web page
 * of common questions, the feedback screen, the online customer-service SDK, and a phone-call
 * prompt. The layout is data-bound to this activity in setContentView, which is how its click
 * handlers reach this class.
 */
package com.telvavan.ugou.ui.my.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.udesk.UdeskSDKManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityServiceFeedbackBinding;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

/**
 * 服务与反馈
 */

public class ServiceFeedbackActivity extends BaseActivity {

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "服务与反馈");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setContentView() {
        // Inflated with no parent and not attached, then installed as the root view by the next
        // call.
        ActivityServiceFeedbackBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_service_feedback, null, false);
        setContentView(binding.getRoot());
        // The activity is set as a binding variable so the layout's click bindings can call
        // setOnServiceFeedbackClick.
        binding.setActivity(this);
    }

    /**
     * 服务与反馈里的点击事件
     */
    public void setOnServiceFeedbackClick(View view) {
        // Built on every click but shown only for the phone entry; the other cases leave it
        // unused.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        switch (view.getId()) {
            case R.id.common_problems_layout:
                // The page address is the API base URL with a fixed path appended, so it follows
                // whichever server ApiClient points at.
                String url = ApiClient.baseUrl + "page/otherall/page/faq/faqindex.html";
                // Extras go under the keys "title" and "pageurl"; these names must match what
                // SimpleWebViewActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("title", "常见问题");
                bundle.putString("pageurl", url);
                ActivityUtils.startActivity(SimpleWebViewActivity.class, bundle);
                break;
            case R.id.feedback_layout:
                LogUtils.error("意见反馈的点击事件-------");
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.online_customer_service_layout:
                UdeskSDKManager.getInstance().showRobotOrConversation(ServiceFeedbackActivity.this);
                break;
            case R.id.tel_customer_service_layout:
                LogUtils.error("服务与反馈里的点击事件-------");
                // The cancel button does nothing here; only the confirm button starts the phone
                // intent.
                dialog.showConfirmCancel(this, "联系客服", "400-0000-000", new ConfirmDialog.CancelConfirmListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // ACTION_CALL places the call directly, with no dialer step, so the app
                        // must hold the CALL_PHONE permission; without it the dialer opens.
                        Intent intent = new Intent(checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                                == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:400-0000-000"));
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
        }
    }
}
