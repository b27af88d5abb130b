/*
 * A two-wheel year and month picker. Its wheels are filled once in the constructor and preset to
 * the current year and month. 确定 turns the two indexes back into a Date at the start of the chosen
 * month.
 */
package com.telvavan.ugou.ui.view.pickerview;

import android.content.Context;

import com.telvavan.ugou.ui.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year and month wheels starting at the current month; 确定 reports the first day of the chosen
 * month.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1990;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        Calendar now = Calendar.getInstance();
        yearWheel = addWheel();
        // If the current year is Y, the items run from 1990年 to (Y+10)年, and index Y − 1990 is Y
        // itself.
        yearWheel.setItems(numbers(START_YEAR, now.get(Calendar.YEAR) + 10, "年"));
        yearWheel.setCyclic(false);
        // The year wheel does not loop, so scrolling stops at 1990 and at ten years ahead.
        yearWheel.setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
        monthWheel = addWheel();
        monthWheel.setItems(numbers(1, 12, "月"));
        // Calendar.MONTH is zero-based, which matches the wheel: index 0 is 1月.
        monthWheel.setCurrentItem(now.get(Calendar.MONTH));
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onTimeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time-of-day fields, so the result is midnight on day 1 of the
        // chosen month.
        calendar.clear();
        calendar.set(Calendar.YEAR, START_YEAR + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        onTimeSelectListener.onTimeSelect(calendar.getTime());
    }

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
