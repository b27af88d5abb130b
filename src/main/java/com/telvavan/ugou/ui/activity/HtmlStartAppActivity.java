/*
 * Starts the app from a link by reading objId, objType and objUrl from the intent's data URI and
 * packing them into a LayoutDatas. After an 800 ms delay it opens MainActivity with that object
 * under the key layoutDatas. The query keys here are camelCase, unlike the obj_type, obj_id and
 * obj_url keys that LaunchActivity reads.
 */
package com.telvavan.ugou.ui.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityLaunchLayoutBinding;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

public class HtmlStartAppActivity extends BaseActivity {

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Expects a data URI with objId, objType and objUrl. A missing or non-numeric objId or
        // objType leaves objType 0, which opens no screen, so only MainActivity opens.
        Uri uri = getIntent().getData();
        String objId = uri.getQueryParameter("objId");
        String objType = uri.getQueryParameter("objType");
        String objUrl = uri.getQueryParameter("objUrl");
        LogUtils.info("objId=" + objId + ",objType=" + objType + ",objUrl=" + objUrl);

        LayoutDatas layoutDatas = new LayoutDatas();
        // Both parses share one try block, so a bad objId also skips setting objType.
        try {
            layoutDatas.setObjId(Integer.valueOf(objId));
            layoutDatas.setObjType(Integer.valueOf(objType));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Set outside the try, so objUrl is kept even when the number parsing fails.
        layoutDatas.setObjUrl(objUrl);
        launchMain(layoutDatas);
    }

    @Override
    public void setContentView() {
        ActivityLaunchLayoutBinding launchLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_launch_layout, null, false);
        setContentView(launchLayoutBinding.getRoot());
    }

    private void launchMain(final LayoutDatas layoutDatas) {
        // Posted on the controller's main handler, so the start runs on the UI thread after 800 ms
        // while the launch layout stays on screen.
        controller.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("layoutDatas", layoutDatas);
                ActivityUtils.startActivity(MainActivity.class, bundle);
                ActivityUtils.finishActivity();
            }
        }, 800);
    }
}
