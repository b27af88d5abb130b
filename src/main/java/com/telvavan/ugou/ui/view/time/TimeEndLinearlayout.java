/*
 * Shows an event countdown as separate day, hour, minute and second views, which are inflated from
 * a data-binding layout, and the view ticks itself on its own message queue. showCountdown or
 * showFromStart splits a millisecond span into the four fields and starts a tick chain if none is
 * running. Each run() then steps the fields down by one second, redraws them and reposts itself.
 * When the fields reach zero, the time left until endTime is read again from the application's
 * shared time value. A positive remainder refills the fields; otherwise ticking stops and the end
 * text replaces the digits.
 */
package com.telvavan.ugou.ui.view.time;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemTimeEndBinding;
import com.telvavan.ugou.config.UgouApplication;

/**
 * 用于显示活动倒计时的LinearLayout特效
 */
public class TimeEndLinearlayout extends LinearLayout implements Runnable {
    /**
     * Views of item_time_end, added to this layout as children because inflate is called with
     * attachToRoot true.
     */
    private ItemTimeEndBinding binding;
    /**
     * Remaining time, with hour kept in 0..23 and minute and second in 0..59 by both applyTimes
     * and countDown.
     */
    private int day, hour, minute, second;
    private long endTime;
    private long startTime;
    /**
     * True while a tick chain is posted; a run() that finds it false removes pending callbacks and
     * does not repost.
     */
    private boolean running = false;
    private String text;

    public TimeEndLinearlayout(Context context) {
        this(context, null);
    }

    public TimeEndLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_time_end, TimeEndLinearlayout.this, true);

    }

    /**
     * Takes one second off the fields and borrows from the larger units, so 1 day 00:00:00 becomes
     * 0 days 23:59:59, and 0:01:00 becomes 0:00:59 because second is set to 60 and then
     * decremented.
     */
    private void countDown() {
        if (second == 0) {
            if (minute == 0) {
                if (hour == 0) {
                    if (day == 0) {
                        // The shared clock is checked only when every field is zero, so until then
                        // the display follows the span it was last given.
                        if (endTime - UgouApplication.getInstance().time > 0) {
                            text = "距结束";
                            long time = endTime - UgouApplication.getInstance().time;
                            // running is already true here, so applyTimes only refills the fields
                            // and does not start a second chain.
                            applyTimes(time);
                        } else {
                            // Cleared before setText so that the updateViews call that follows in
                            // run() also shows the end text and removes the callback.
                            running = false;
                            setText("活动已结束");
                        }
                        return;
                    }
                    day--;
                    hour = 23;
                } else {
                    hour--;
                }
                minute = 59;
            } else {
                minute--;
            }
            second = 60;
        }
        second--;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds; 90061000 gives 1, 1,
     * 1, 1. Negative input leaves the fields unchanged and starts nothing.
     */
    private void applyTimes(long time) {
        if (time >= 0) {
            second = (int) (time / 1000) % 60;
            minute = (int) (time / (60 * 1000) % 60);
            hour = (int) (time / (60 * 60 * 1000) % 24);
            day = (int) (time / (24 * 60 * 60 * 1000));
            if (!isRunning()) {
                // Removing any pending tick first leaves only the one that start() posts.
                removeCallbacks(this);
                start();
            }
        }
    }

    /**
     * @param str  提示文本
     * @param time 剩余时间
     */
    public void showCountdown(String str, long time, long end) {
        // Label and re-check target are stored before setTimes, because setTimes may start ticking
        // and the first tick already renders them.
        this.text = str;
        this.endTime = end;
        setTimes(time);
        // Makes the seven views visible again after setText("活动已结束") has hidden them.
        binding.tvDay.setVisibility(View.VISIBLE);
        binding.tvDay1.setVisibility(View.VISIBLE);
        binding.tvHour.setVisibility(View.VISIBLE);
        binding.tvHour1.setVisibility(View.VISIBLE);
        binding.tvMin.setVisibility(View.VISIBLE);
        binding.tvMin1.setVisibility(View.VISIBLE);
        binding.tvSec.setVisibility(View.VISIBLE);

    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Like showCountdown, but endTime is left as it was, so at zero the re-check uses the last end
     * value, or the default 0 if none was set.
     */
    public void showFromStart(String str, long time) {
        this.text = str;
        this.startTime = time;
        setTimes(time);

        binding.tvDay.setVisibility(View.VISIBLE);
        binding.tvDay1.setVisibility(View.VISIBLE);
        binding.tvHour.setVisibility(View.VISIBLE);
        binding.tvHour1.setVisibility(View.VISIBLE);
        binding.tvMin.setVisibility(View.VISIBLE);
        binding.tvMin1.setVisibility(View.VISIBLE);
        binding.tvSec.setVisibility(View.VISIBLE);

    }

    /**
     * Renders the fields. While stopped it shows the end text instead of the label and removes any
     * pending tick.
     */
    public void updateViews() {
        if (running) {
            binding.time.setText(text);
        } else {
            binding.time.setText("活动已结束");
            removeCallbacks(this);
        }
        // Each unit is padded to two digits, so 5 shows as "05", while 100 days shows all three
        // digits.
        if(day<10){
            binding.tvDay.setText("0"+day);
        }else {
            binding.tvDay.setText(""+day);
        }
        if(hour<10){
            binding.tvHour.setText("0"+hour);
        }else {
            binding.tvHour.setText(""+hour);
        }
        if(minute<10){
            binding.tvMin.setText("0"+minute);
        }else {
            binding.tvMin.setText(""+minute);
        }
        if(second<10){
            binding.tvSec.setText("0"+second);
        }else {
            binding.tvSec.setText(""+second);
        }

    }

    /**
     * If countDown stops the timer during a tick, this tick still posts one more, and that next
     * tick ends the chain.
     */
    @Override
    public void run() {
        if (running) {
            System.out.println(day + "day" + hour + "hour" + minute + "minute" + second + "second");
            countDown();
            updateViews();
            postDelayed(this, 999);
        } else {
            removeCallbacks(this);
        }
    }

    /**
     * 显示文本；为"活动已结束"时停止计时并隐藏倒计时视图
     *
     * @param s
     */
    public void setText(String s) {
        Log.d("tag", "setText: " + s);
        // Only the end text stops ticking and hides the seven views; any other string just
        // replaces the label. A null s throws here.
        if (s.equals("活动已结束")) {
            removeCallbacks(this);
            binding.tvDay.setVisibility(GONE);
            binding.tvDay1.setVisibility(GONE);
            binding.tvHour.setVisibility(GONE);
            binding.tvHour1.setVisibility(GONE);
            binding.tvMin.setVisibility(GONE);
            binding.tvMin1.setVisibility(GONE);
            binding.tvSec.setVisibility(GONE);
        }
           binding.time.setText(s);

    }


    /**
     * 通过毫秒格式化时间。开始并显示。
     *
     * @param time 毫秒
     */
    public void setTimes(long time) {
        // Public entry to applyTimes, so besides filling the fields it starts a tick chain
        // whenever none is running.
        applyTimes(time);
    }

    /**
     * Sets running and ticks at once. Its only caller in this class, applyTimes, first checks
     * isRunning and clears pending ticks.
     */
    public void start() {
        running = true;
        run();
    }
}
