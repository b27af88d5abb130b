/*
 * Shows bill entries in a pull-to-refresh expandable list for a type, source, year, month and
 * optional business type taken from the intent. setContentView builds the binding, the
 * BillDetailViewModel2 and the refresh list. initData then has the view model prepare the query
 * and triggers a pull refresh to load it. showEmptyView swaps the list for an empty-state layout.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ExpandableListView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ShowResultBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.wealth.BillDetailViewModel2;

public class ShowResultActivity extends BaseActivity {


    public ShowResultBinding binding;
    private BillDetailViewModel2 viewModel;
    public boolean isWealth = false;

    /**
     * Enables both pull-down refresh and load-on-scroll for the list.
     */
    private void initRefreshList() {
        binding.expLv.setPullRefreshEnabled(true);
        binding.expLv.setScrollLoadEnabled(true);
        binding.expLv.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //消费点击事件，分组不会收起
                return true;
            }
        });
    }
    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Missing extras default to 0 for every number read here.
        int type = getIntent().getIntExtra("type",0);
        int businessType = getIntent().getIntExtra("businessType",0);
        int source = getIntent().getIntExtra("source",0);
        int year = getIntent().getIntExtra("year",0);
        int month = getIntent().getIntExtra("month",0);
        //判断当前页面 是否从 金融 进入
        isWealth = getIntent().getBooleanExtra("isWealth", false);
        // Zero means no business-type filter: an intent without businessType reads 0, and loadBill
        // receives null instead of 0.
        if(businessType==0){
            // loadBill takes month before year, the reverse of the order they are read above.
            viewModel.loadBill(type,source,month,year,null);
        }else{
            viewModel.loadBill(type,source,month,year,businessType);
        }
        // Pulls down after 200L: the refresh listener subscribes the request loadBill built.
        binding.expLv.doPullRefreshing(true,200L);
    }

    /**
     * Clears the container first so repeated calls keep a single empty view, then hides the list
     * in its place.
     */
    public void showEmptyView(){
        View emptyView = View.inflate(getApplicationContext(), R.layout.view_empty_nodata2,null);
        binding.emptyView.removeAllViews();
        binding.emptyView.addView(emptyView);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.expLv.setVisibility(View.GONE);
    }

    @Override
    public void setContentView() {

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_show_result, null, false);
        setContentView(binding.getRoot());
        binding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Created here, and initData uses it, so initData depends on setContentView running first.
        viewModel = new BillDetailViewModel2(getViewBinding(),this);
        binding.title.setText(getIntent().getStringExtra("title"));
        initRefreshList();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);//设置状态栏颜色

    }



}
