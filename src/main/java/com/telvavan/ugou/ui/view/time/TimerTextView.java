/*
 * Renders a countdown as the text of this TextView, for example "距结束2天03:04:05", and ticks about
 * once a second through postDelayed. The show methods fill the day, hour, minute and second fields
 * and call start, which begins a tick chain only when none is running. When the fields reach zero,
 * the shared application time is compared with endTime, which either refills the fields or stops
 * the count and shows the end text.
 */
package com.telvavan.ugou.ui.view.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvavan.ugou.config.UgouApplication;

public class TimerTextView extends TextView implements Runnable {
    private int day, hour, minute, second;
    private long startTime, endTime;
    private String str;

    private boolean running = false;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes one second off with borrowing, so 1 day 00:00:00 becomes 0 days 23:59:59.
     */
    private void countDown() {
        if (second == 0) {
            if (minute == 0) {
                if (hour == 0) {
                    if (day == 0) {
                        if (endTime - UgouApplication.getInstance().time > 0) {
                            long time = endTime - UgouApplication.getInstance().time;
                            // setTimes only fills the fields and does not call start, so the
                            // current chain keeps ticking.
                            setTimes(time);
                            str = "距结束";
                        } else {
                            // formatTime, called next in run(), then returns the end text, and the
                            // following tick sees running false and stops.
                            running = false;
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
     * @param str  提示文本
     * @param time 剩余时间
     */
    public void showCountdown(String str, long time, long end) {
        // While running, start does nothing, so a repeated call only replaces str, startTime,
        // endTime and the fields.
        this.str = str;
        this.startTime = time;
        this.endTime = end;
        setTimes(time);
        start();
    }

    public String formatTime() {
        StringBuilder sb = new StringBuilder();
        if (!running) {
            removeCallbacks(this);
            sb.append("活动已结束");
        } else {
            sb.append(str);
            // The day part is left out at zero days, so 0 days 03:04:05 with str "距结束" gives
            // "距结束03:04:05".
            if (day > 0) {
                sb.append(day);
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

    /**
     * @param endTime 活动结束时间
     */
    public void showCountdownUntil(String str, long endTime) {
        this.str = str;
        this.endTime = endTime;
        setTimes(endTime);
        start();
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
        // Negative spans keep the previous fields. For example, 3723000 ms gives 0 days, 1 hour, 2
        // minutes and 3 seconds.
        if (time >= 0) {
            second = (int) (time / 1000) % 60;
            minute = (int) (time / (60 * 1000) % 60);
            hour = (int) (time / (60 * 60 * 1000) % 24);
            day = (int) (time / (24 * 60 * 60 * 1000));
        }
    }

    /**
     * The guard means no second tick chain starts while one is running.
     */
    public void start() {
        if (!running) {
            running = true;
            run();
        }
    }
}
