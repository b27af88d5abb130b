/*
 * Shows a remaining duration in milliseconds as day, hour, minute and second fields inflated into
 * this layout. The handler redraws from remainTime whenever it gets a message and calls the end
 * listener once the time is zero or less; remainTime must be set first, or handling throws.
 * Detaching from the window cancels the view's Timer.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.LogUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class TimerView extends LinearLayout {

    private LinearLayout mRootView;
    private LinearLayout dayContainer;
    private TextView dayText, hourText, minuteText, secondText;
    /**
     * Milliseconds; boxed so null can mean never set.
     */
    private Long remainTime;//剩余时间
    /**
     * One Timer per view, cancelled on detach; a cancelled java.util.Timer accepts no new tasks.
     */
    private final Timer timer = new Timer();
    private TimerTask refreshTask;
    private OnTimerHaveEndListener endListener;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives before setRemainTime is a usage error: the refresh task is
            // stopped and cleared before the throw.
            if(remainTime == null){
                refreshTask.cancel();//停止刷新
                refreshTask = null;
                throw new RuntimeException("请先设置剩余时间");
            }
            // Zero and negative values both count as finished; the fields are not updated in that
            // branch, so they keep their last values.
            if (remainTime <= 0) {// 相当于定时结束
                if(endListener != null){
                    endListener.onTimerHaveEnd(TimerView.this);
                }
            } else {
                updateCountdown(remainTime);// 更新控件显示
            }
            super.handleMessage(msg);
        }
    };

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with attach set to true returns the root, so mRootView is this view with the
        // layout's views added as children.
        mRootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_timer_layout, this, true);
        dayContainer = (LinearLayout)mRootView.findViewById(R.id.view_timer_layout_right_timer_d_container);
        dayText = (TextView)mRootView.findViewById(R.id.view_timer_layout_right_timer_d);
        hourText = (TextView)mRootView.findViewById(R.id.view_timer_layout_right_timer_h);
        minuteText = (TextView)mRootView.findViewById(R.id.view_timer_layout_right_timer_m);
        secondText = (TextView)mRootView.findViewById(R.id.view_timer_layout_right_timer_s);
    }

    private String formatTwoDigits(int num){
        // 7 becomes "07"; values of 10 or more pass through unchanged.
        return (num < 10) ? ("0" + num) : ("" + num);
    }

    private void updateCountdown(long countdown){
        // Reading the duration as a GMT time after the epoch makes the calendar fields plain
        // elapsed parts, with no zone offset.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(countdown);
        // DAY_OF_YEAR is 1 on the epoch's first day, hence minus one: 90061000 ms gives d 1, h 01,
        // m 01, s 01; the day count covers spans under one year.
        int d = calendar.get(Calendar.DAY_OF_YEAR) - 1;
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        LogUtils.debug("sk活动开始还有" + countdown + "毫秒");
        LogUtils.debug("sk折合" + d + "天，" + formatTwoDigits(h) + "时，" + formatTwoDigits(m) +"分" + formatTwoDigits(s) + "秒");

        // Under 24 hours the day group is hidden, leaving hours, minutes and seconds.
        if(d > 0) {
            dayContainer.setVisibility(VISIBLE);
            dayText.setText("" + d);
        }else{
            dayContainer.setVisibility(GONE);
        }
        hourText.setText(formatTwoDigits(h));
        minuteText.setText(formatTwoDigits(m));
        secondText.setText(formatTwoDigits(s));
        this.invalidate();
    }

    public void setBackgroud(int bg){
        // The layout must contain a view with id timer_root, which gets the color.
        mRootView.findViewById(R.id.timer_root).setBackgroundColor(bg);
    }

    public void setOnTimerHaveEndListener(OnTimerHaveEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    public void setRemainTime(long remainTime) {
        // Only stores the value; the fields change on the next handler message.
        this.remainTime = remainTime;
    }

    public interface OnTimerHaveEndListener{
        void onTimerHaveEnd(TimerView timerView);
    }
}
