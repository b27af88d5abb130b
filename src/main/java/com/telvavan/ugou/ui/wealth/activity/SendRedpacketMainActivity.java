/*
 * Offers two red packet options as the first step of sending one. Tapping an option stamps a
 * bonusType on a BonusSendSaveParcel, forwards it under the "fahongbao" key to
 * RedpacketSettingActivity and finishes this screen. The parcel comes from this activity's own
 * intent extras when present, so data gathered earlier travels on to the settings screen.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BonusSendSaveParcel;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;

public class SendRedpacketMainActivity extends BaseActivity implements View.OnClickListener {
    private View rootView;
    /**
     * Null until initData finds the parcel in the extras or onClick creates a fresh one.
     */
    private BonusSendSaveParcel bonusData;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setRedTitle(this, "发红包");
        getViewBinding().baseTitle.getBaseTitleViewBinding().rlRight.setVisibility(View.GONE);//发红包右边菜单隐藏

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent.getExtras()!=null){
            bonusData = intent.getExtras().getParcelable("fahongbao");
        }
    }

    @Override
    public void setContentView() {
        rootView = UiUtils.inflateLayout(R.layout.activity_sendredpacketmain);
        setContentView(rootView);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.redpacket_red1), 0);
        // Runs after setContentView(rootView) because the ids are looked up in the inflated tree.
        bindClickListeners();
    }

    private void bindClickListeners() {
        rootView.findViewById(R.id.activity_sendredpacketmain_pinshouqi).setOnClickListener(this);
        rootView.findViewById(R.id.activity_sendredpacketmain_putong).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(bonusData==null){
            bonusData = new BonusSendSaveParcel();
        }
        // Any other view id falls through and keeps the existing bonusType.
        switch (v.getId()){
            case R.id.activity_sendredpacketmain_pinshouqi:
                bonusData.bonusType = 1;
                break;
            case R.id.activity_sendredpacketmain_putong:
                bonusData.bonusType = 5;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("fahongbao",bonusData);
        ActivityUtils.startActivity(RedpacketSettingActivity.class,bundle);
        ActivityUtils.finishActivity();
    }


}
