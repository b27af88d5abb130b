/*
 * Lets the user pick one of three accounts and returns the choice to the caller. setContentView
 * inflates the layout into rootView; initData reads the "acconut" double array from the intent
 * extras, shows entries 0 to 2 as amounts prefixed with ￥, and wires the three rows to onClick.
 * onClick sends the row's position back under result code 100 and finishes.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;

public class SelectAccountActivty extends BaseActivity implements View.OnClickListener{

    /**
     * Set in setContentView and read by initData, so setContentView has to run first.
     */
    private View rootView;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"选择账户");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        double[] acconut = bundle.getDoubleArray("acconut");
        // A missing or empty array logs an error and leaves the amounts blank and the rows
        // unclickable.
        if(acconut==null||acconut.length==0){
            LogUtils.error("传入的数据有误");
            return;
        }

        // Example: {12.5, 0.0, 3.0} shows ￥12.5, ￥0.0 and ￥3.0, since string concatenation prints
        // each double with its decimal part.
        double rM = acconut[0];
        double bM = acconut[1];
        double zM = acconut[2];

        ((TextView)rootView.findViewById(R.id.activity_selectaccount_item1_jine)).setText("￥"+rM);
        ((TextView)rootView.findViewById(R.id.activity_selectaccount_item2_jine)).setText("￥"+bM);
        ((TextView)rootView.findViewById(R.id.activity_selectaccount_item3_jine)).setText("￥"+zM);

        rootView.findViewById(R.id.activity_selectaccount_item1).setOnClickListener(this);
        rootView.findViewById(R.id.activity_selectaccount_item2).setOnClickListener(this);
        rootView.findViewById(R.id.activity_selectaccount_item3).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        //把选中的账户位置返回给调用页面
        switch (v.getId()){
            case R.id.activity_selectaccount_item1:
                intent.putExtra("position",0);
                break;
            case R.id.activity_selectaccount_item2:
                intent.putExtra("position",1);
                break;
            case R.id.activity_selectaccount_item3:
                intent.putExtra("position",2);
                break;
        }

        // The caller reads position 0, 1 or 2 from the result intent; a click on any other id
        // returns no position.
        setResult(100,intent);
        finish();
    }

    @Override
    public void setContentView() {
        rootView = UiUtils.inflateLayout(R.layout.activity_selectaccount);
        setContentView(rootView);
    }
}
