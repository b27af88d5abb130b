/*
 * Shows the member income list with a month filter and a plan chooser. setContentView inflates the
 * layout and wires the back, choose and calendar buttons. initData then creates the year/month
 * picker, enables pull-to-refresh and load-more on the list, and starts a BillDetailViewModel
 * refresh bound to this activity. Picking a month opens ShowResultActivity for that month with
 * source 1, and showEmptyView swaps the list for a no-data message.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityMembershipincomeBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.viewModel.wealth.BillDetailViewModel;

import java.util.Calendar;
import java.util.Date;

public class MembershipIncomeActivity extends BaseActivity implements View.OnClickListener{
    public ActivityMembershipincomeBinding binding;
    /**
     * Created in initData; onBackPressed reads it, so back handling depends on initData having
     * run.
     */
    TimePickerView timePicker;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH starts at 0, so adding 1 gives 1 to 12; an October pick sends 10.
                int month = calendar.get(Calendar.MONTH)+1;
                Intent intent = new Intent(MembershipIncomeActivity.this,ShowResultActivity.class);
                intent.putExtra("year",year);
                intent.putExtra("month",month);
                intent.putExtra("title","会员收益");
                // Source 1 is the same value the choose button sends to ChooseNewActiviy.
                intent.putExtra("source",1);
                startActivity(intent);
                timePicker.dismiss();
            }
        });
        binding.listView.setPullRefreshEnabled(true);
        binding.listView.setScrollLoadEnabled(true);
        // The view model gets this activity as well as the base binding; refresh() starts the
        // first load.
        BillDetailViewModel viewModel = new BillDetailViewModel(getViewBinding(),this);
        viewModel.refresh();
    }

    public void showEmptyView(){
        View emptyView = View.inflate(getApplicationContext(), R.layout.view_empty_nodata2, null);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty);
        tv.setText("目前还没有会员收益哦");
        // Clearing first keeps repeated calls from stacking several empty views.
        binding.emptyContainer.removeAllViews();
        binding.emptyContainer.addView(emptyView);

        binding.emptyContainer.setVisibility(View.VISIBLE);

        binding.listView.setVisibility(View.GONE);
    }
    @Override
    public void onBackPressed() {
        // Back closes an open picker first and leaves the page only when none is showing.
        if (timePicker.isShowing()){
            timePicker.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.choose:
                Intent intent = new Intent(this,ChooseNewActiviy.class);
                intent.putExtra("source", 1);
                startActivity(intent);
                break;
            case R.id.calender:
                timePicker.show();
                break;
            case R.id.back:
                // Routes through onBackPressed so the on-screen back button also closes an open
                // picker first.
                onBackPressed();
                break;
        }
    }
    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_membershipincome,null,false);
        setContentView(binding.getRoot());
        // Listeners are attached here, right after the binding is created.
        binding.backView.setOnClickListener(this);
        binding.chooseView.setOnClickListener(this);
        binding.calendarView.setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white),51);
    }
}
