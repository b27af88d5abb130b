/*
 * Shows a filter screen whose visible option groups depend on the incoming "type" extra, then
 * turns a tapped option into a numeric type code and opens ShowResultActivity with it.
 * setContentView inflates the binding that initData later shows and hides views through, so it has
 * to run first. initData stores the filter category in content and the isIncome flag in fields.
 * onclick reads both when it builds the result intent, and uses the tapped view's own text as the
 * title.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChooseActivityBinding;
import com.telvavan.ugou.ui.base.BaseActivity;

public class ChooseActiviy extends BaseActivity {
    private ChooseActivityBinding binding;
    /**
     * Read from the "isIncome" extra, defaulting to true; onclick uses it to pick a different code
     * for several options.
     */
    private boolean isIncome;
    /**
     * The category forwarded as the "content" extra; it equals the incoming type, except that type
     * 3 with isIncome false becomes 5.
     */
    private int content;
    @Override
    protected void initViews() {
      mActivityBaseViewBinding.baseTitle.setVisibility(View.VISIBLE);
        mActivityBaseViewBinding.baseTitle.setTitleWithBackArrow(this, "筛选条件");
    }

    @Override
    public void initData() {
        // A missing extra falls back to type 1. A type not listed below, for example 5 or 6, hides
        // nothing, so every group keeps the visibility set in the layout.
        int type=getIntent().getIntExtra("type",1);
        content=type;
        isIncome=getIntent().getBooleanExtra("isIncome",true);
        switch (type){
            case 1:
                binding.typeTwoLayout.setVisibility(View.GONE);
                binding.typeThreeLayout.setVisibility(View.GONE);
                binding.typeThLayout.setVisibility(View.GONE);
                binding.typeFourLayout.setVisibility(View.GONE);
                binding.typeFiveLayout.setVisibility(View.GONE);
                break;
            case 3:
                // For type 3 with isIncome false, content becomes 5, the tw option is relabelled,
                // and both tw2 and the typeTh group are hidden; the hides after this block apply
                // in either case.
                if(!isIncome){
                    content=5;
                    binding.twText.setText("会员收益");
                    binding.tw2Text.setVisibility(View.GONE);
                    binding.typeThLayout.setVisibility(View.GONE);
                }
                binding.typeOneLayout.setVisibility(View.GONE);
                binding.typeTwoLayout.setVisibility(View.GONE);
                binding.typeFourLayout.setVisibility(View.GONE);
                binding.typeFiveLayout.setVisibility(View.GONE);
                break;
            case 2:
                binding.typeOneLayout.setVisibility(View.GONE);
                binding.typeThreeLayout.setVisibility(View.GONE);
                binding.typeThLayout.setVisibility(View.GONE);
                binding.typeFourLayout.setVisibility(View.GONE);
                binding.typeFiveLayout.setVisibility(View.GONE);
                break;
            // Type 7 hides every other group and makes typeFiveLayout visible explicitly; cases 1
            // to 4 hide that group instead.
            case 7:
                binding.typeTwoLayout.setVisibility(View.GONE);
                binding.typeThreeLayout.setVisibility(View.GONE);
                binding.typeThLayout.setVisibility(View.GONE);
                binding.typeOneLayout.setVisibility(View.GONE);
                binding.typeFourLayout.setVisibility(View.GONE);
                binding.typeFiveLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.typeTwoLayout.setVisibility(View.GONE);
                binding.typeThreeLayout.setVisibility(View.GONE);
                binding.typeThLayout.setVisibility(View.GONE);
                binding.typeOneLayout.setVisibility(View.GONE);
                binding.typeFiveLayout.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void setContentView() {
        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_choose,null,false);
        setContentView(binding.getRoot());
    }
    public void onclick(View v){
        // Stays 0 when the clicked id matches none of the cases, and 0 is then sent as the type.
        int type=0;
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.one:
                // Several options send a different code depending on isIncome: one sends 1 for
                // income and 8 otherwise, tw sends 19 or 8, sev sends 7 or 9, and ele sends 11 or
                // 10.
                type=!isIncome?8:1;
                break;
            case R.id.two:
                type=5;
                break;
            case R.id.mem_one:
                type=1;
                break;
            case R.id.tw:
                type=!isIncome?8:19;
                break;
            case R.id.tw2:
                type=20;
                break;
            case R.id.mem_six:
                type=26;
                break;
            case R.id.sixth:
                type=2;
                break;
            case R.id.seven:
                type=7;
                break;
            case R.id.sev:
                type=!isIncome?9:7;
                break;
            case R.id.eight:
                type=8;
                break;
            case R.id.nin:
                type=9;
                break;
            case R.id.ten:
                type=10;
                break;
            case R.id.ele:
                type=!isIncome?10:11;
                break;
            case R.id.eleven:
                type=11;
                break;
            case R.id.five:
                type=16;
                break;
            case R.id.eleth:
                type=17;
                break;
            case R.id.ninth:
                type=20;
                break;
            case R.id.twenty:
                type=19;
                break;
        }
        intent.putExtra("content",content);
        intent.putExtra("type",type);
        // The clicked view is cast to TextView, so every view wired to onclick must be a TextView;
        // its trimmed text becomes the result screen's title.
        intent.putExtra("title",((TextView)v).getText().toString().trim());
        intent.setClass(this,ShowResultActivity.class);
        startActivity(intent);
    }
}
