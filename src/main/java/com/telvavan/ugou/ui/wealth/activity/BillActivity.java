/*
 * Lists bills in a pull-to-refresh list whose header holds the sum and consumption figures, a
 * no-data view and a hint icon. The hint icon opens a small popup. BillViewModel does the loading.
 * Picking a year and month stores them on the view model, sets firstLoad, relabels the header
 * figures as monthly and requests page 1. The header views are public fields set in initData.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBillBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.viewModel.BillViewModel;

import java.util.Calendar;
import java.util.Date;

public class BillActivity extends BaseActivity implements View.OnClickListener {

    public ActivityBillBinding binding;

    private BillViewModel presenter;
    private TimePickerView timePicker;

    public TextView sumView;
    public TextView consumeView;
    public TextView sumTextView;
    public TextView consumeTextView;
    public View noDataView;

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * The popup view is measured with unspecified specs, so its natural size can set the window
     * size before it is ever shown.
     */
    private void initPopup() {
        popupView = LayoutInflater.from(this).inflate(
                R.layout.popu_bill_layout, null);
        popupView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        popupWindow = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);
        popupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // can dismiss the window. Tapping the popup itself also dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // Returning false passes every touch on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initPopup();
        // Rows are separated by a one-pixel light grey divider, and the header gets none.
        binding.pullRefreshList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#ebebeb")));
        binding.pullRefreshList.getRefreshableView().setDividerHeight(1);
        View headerView = View.inflate(this, R.layout.view_bill_header, null);
        // The header scrolls with the list as its first row and is selectable.
        binding.pullRefreshList.getRefreshableView().addHeaderView(headerView, null, true);
        binding.pullRefreshList.getRefreshableView().setHeaderDividersEnabled(false);

        sumView = (TextView) headerView.findViewById(R.id.tv_sum);
        consumeView = (TextView) headerView.findViewById(R.id.tv_consume);
        sumTextView = (TextView) headerView.findViewById(R.id.tv_sum_text);
        consumeTextView = (TextView) headerView.findViewById(R.id.tv_consume_text);
        noDataView = headerView.findViewById(R.id.ll_nodata);

        final View ivHint = headerView.findViewById(R.id.iv_hint);
        ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the offset below, take a popup 200px wide and an icon 40px wide. The x
                // offset is -100 + 20 = -80, which puts the popup's centre over the icon's centre.
                // y is 10px down.
                Log.i("dev", "ivHint.getMeasuredWidth()" + ivHint.getMeasuredWidth()
                        + "contentView.getMeasuredWidth()" + popupView.getMeasuredWidth());
                // 提示弹窗在图标下方居中显示
                popupWindow.showAsDropDown(ivHint, -popupView.getMeasuredWidth() / 2 + ivHint.getMeasuredWidth() / 2, 10);
            }
        });

        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        binding.tvCalendar.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);

        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                // After adding one to Calendar's zero-based month, month here runs from 1 to 12.
                presenter.monthFilter = month;
                presenter.yearFilter = year;
                presenter.firstLoad = true;
                // Once a month is chosen, the header labels switch to monthly income and monthly
                // consumption.
                consumeTextView.setText("月消费");
                sumTextView.setText("月收入");

                presenter.requestBills(1);
                timePicker.dismiss();
            }
        });
        // The view model is created after the picker listener is registered. The listener only
        // reads presenter when a date is picked, and by then it is set.
        presenter = new BillViewModel(getViewBinding(), this);
        binding.setViewModel(presenter);

        // Both pull-down refresh and load-on-scroll are turned on.
        binding.pullRefreshList.setPullRefreshEnabled(true);
        binding.pullRefreshList.setScrollLoadEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calender:
                timePicker.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initData never ran, hence the check before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes an open picker and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && timePicker.isShowing()) {
            timePicker.dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setContentView() {
        // initData dereferences binding, so this must run first. The status bar is then set to
        // white.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bill, null, false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }

}
