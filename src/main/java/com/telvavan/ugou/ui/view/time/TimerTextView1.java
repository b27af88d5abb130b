/*
 * A TextView countdown that also reports to an OnTimeEndListener. showCountdown fills the fields
 * from a millisecond span and starts ticking if stopped. Each tick steps the fields down one
 * second, formats them as text and reposts after 999 ms. The field ms holds the whole-day count,
 * shown with 天. The listener is called when the fields reach zero and are refilled from the time
 * left until endTime, and again when the countdown stops.
 */
package com.telvavan.ugou.ui.view.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvavan.ugou.config.UgouApplication;

public class TimerTextView1 extends TextView implements Runnable {
    private int ms, hour, minute, second;
    private long endTime;
    private String str;
    /**
     * Called without a null check in countDown and formatTime, so it must be set before the
     * countdown reaches zero.
     */
    private OnTimeEndListener listener;

    public interface OnTimeEndListener {
        void onTimeEnd();
    }

    public void setOnTimeEndLinsenter(OnTimeEndListener listener) {
        this.listener = listener;
    }

    private boolean running = false;

    /**
     * With no single-argument constructor, the view is created through layout inflation or with
     * explicit attributes.
     */
    public TimerTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void countDown() {
        if (second == 0) {
            if (minute == 0) {
                if (hour == 0) {
                    // ms counts whole days here, since setTimes fills it with time / 86400000.
                    if (ms == 0) {
                        if (endTime - UgouApplication.getInstance().time > 0) {
                            long time = endTime - UgouApplication.getInstance().time;
                            setTimes(time);
                            // Fires on every refill, before str changes to the new label, and not
                            // only at the final end.
                            listener.onTimeEnd();
                            str = "距结束，还有";
                        } else {
                            // formatTime, called next in run(), sees this, notifies the listener
                            // and returns the end text.
                            running = false;
                        }
                        return;
                    }
                    ms--;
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
     * @param str  提示文本
     * @param time 剩余时间
     * @param end  活动结束时间
     */
    public void showCountdown(String str, long time, long end) {
        this.str = str;
        this.endTime = end;
        setTimes(time);
        // The guard keeps a single tick chain, so calling this while running only replaces the
        // fields.
        if (!running) {
            running = true;
            run();
        }
    }

    public String formatTime() {
        StringBuilder sb = new StringBuilder();
        // When reached from run(), this branch runs only in the tick where countDown has just
        // cleared running, so the listener hears of the stop once.
        if (!running) {
            removeCallbacks(this);
            listener.onTimeEnd();
            sb.append("活动已结束");
        } else {
            sb.append(str);
            // Days appear only when positive: ms 1, hour 2, minute 3 and second 4 with str
            // "距结束，还有" give "距结束，还有1天02:03:04".
            if (ms > 0) {
                sb.append(ms);
                sb.append("天");
            }
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append(":");
            if (minute < 10) {
                sb.append("0");
            }
            sb.append(minute);
            sb.append(":");
            if (second < 10) {
                sb.append("0");
            }
            sb.append(second);
        }
        return sb.toString();
    }

    @Override
    public void run() {
        if (running) {
            countDown();
            setText(formatTime());
            postDelayed(this, 999);
        } else {
            removeCallbacks(this);
        }
    }

    /**
     * 通过毫秒格式化时间
     *
     * @param time 毫秒
     */
    public void setTimes(long time) {
        // Unlike showCountdown, this does not start ticking, and negative input leaves the fields
        // as they were.
        if (time >= 0) {
            second = (int) (time / 1000) % 60;
            minute = (int) (time / (60 * 1000) % 60);
            hour = (int) (time / (60 * 60 * 1000) % 24);
            ms = (int) (time / (24 * 60 * 60 * 1000));
        }
    }
}
