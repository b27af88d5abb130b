/*
 * Drives a once-a-second countdown on a verification-code button using static state, so one
 * counter, one button and one executor are shared by all callers. Each start method stores the
 * button, works out the seconds left from the session manager's cacheTimestamp, and replaces any
 * earlier executor with one that runs a ticker every second. The ticker decrements the counter on
 * the executor thread and posts it to mHandler, which updates the button: disabled with the
 * seconds shown while positive, then the executor is stopped and the button restored at zero. The
 * two start methods differ only in message code and button style.
 */
package com.telvavan.ugou.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CountdownTimer {

    /**
     * Seconds left; written by the start methods and decremented by the tickers.
     */
    private static int countdown = 60;

    private static Button mButton;
    private static Message message;
    private static ScheduledExecutorService executor;

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that first loads
     * this class, and all button updates run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 5 comes from Ticker and styles the button with string resources and
                // background drawables.
                case 5:
                    int i = msg.arg1;
                    // Zero or below ends the countdown: the executor is stopped so no further
                    // ticks arrive, and the button is enabled for another request.
                    if (i <= 0) { // 发送验证码
                        synchronized (executor) {
                            executor.shutdown();
                            mButton.setEnabled(true);
                            mButton.setText(UiUtils.getString(R.string.verification_code));
                            mButton.setBackgroundResource(R.drawable.order_form_btn_orange);
                        }
                    } else { // 重新获取验证码
                        mButton.setEnabled(false);
                        mButton.setText(String.format(UiUtils.getString(R.string.resend_seconds), i));
                        mButton.setBackgroundResource(R.color.divider);
                    }
                    break;

                // Code 6 comes from ColorTicker; same flow, but it shows plain seconds and changes
                // the text colour instead of the background.
                case 6:
                    int j = msg.arg1;
                    if (j <= 0) { // 发送验证码
                        synchronized (executor) {
                            executor.shutdown();
                            mButton.setEnabled(true);
                            mButton.setText("获取验证码");
                            mButton.setTextColor(Color.parseColor("#333333"));
                        }
                    } else { // 重新获取验证码
                        mButton.setEnabled(false);
                        mButton.setText(j + "s");
                        mButton.setTextColor(Color.parseColor("#999999"));
                    }
                    break;

            }
            super.handleMessage(msg);
        }

    };

    public static void startCountdown(ConfigHub configHub, Button button) {
        mButton = button;
        // The timestamp lives in session state, so a countdown started less than 60 s ago resumes
        // instead of restarting; only a fresh start resets the timestamp to now.
        if ((System.currentTimeMillis() - configHub.getSessionManager().cacheTimestamp) >= 60000) {
            countdown = 60;
            configHub.getSessionManager().cacheTimestamp = System.currentTimeMillis();
        } else {
            // Example: a code requested 25.9 s ago gives 60 - 25 = 35 after integer division, and
            // the first tick then shows 34.
            countdown = 60 - (int) ((System.currentTimeMillis() - configHub.getSessionManager().cacheTimestamp) / 1000);
        }
        // Stops the earlier executor from scheduling more ticks, so it no longer decrements the
        // shared counter alongside the new one.
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors
                .newSingleThreadScheduledExecutor();
        // Initial delay 0, so the first tick runs at once and the button is disabled immediately;
        // later ticks follow every second.
        executor.scheduleAtFixedRate(new Ticker(), 0, 1,
                TimeUnit.SECONDS);
    }

    public static void startColorCountdown(ConfigHub configHub, Button button) {
        mButton = button;
        if ((System.currentTimeMillis() - configHub.getSessionManager().cacheTimestamp) >= 60000) {
            countdown = 60;
            configHub.getSessionManager().cacheTimestamp = System.currentTimeMillis();
        } else {
            countdown = 60 - (int) ((System.currentTimeMillis() - configHub.getSessionManager().cacheTimestamp) / 1000);
        }
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors
                .newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(new ColorTicker(), 0, 1,
                TimeUnit.SECONDS);
    }

    private static class Ticker implements Runnable {
        @Override
        public void run() {
            message = mHandler.obtainMessage();
            message.what = 5;
            // Pre-decrement: a fresh start at 60 sends 59 first, and the 60th tick sends 0, which
            // ends the countdown.
            message.arg1 = --countdown;
            mHandler.sendMessage(message);
        }
    }

    private static class ColorTicker implements Runnable {
        @Override
        public void run() {
            message = mHandler.obtainMessage();
            message.what = 6;
            message.arg1 = --countdown;
            mHandler.sendMessage(message);
        }
    }

}
