/*
 * Shows the countdown advertisement after launch and then leaves for MainActivity. initData reads
 * the deep-link obj_* extras and the advertisement, sets the background image and starts the
 * countdown. A java.util.Timer thread counts down one second at a time and hands each value to a
 * main-thread Handler. That Handler updates the text, schedules the next second and, once the
 * count drops below 1, opens MainActivity with the obj_* extras and finishes. Taps can cut the
 * countdown short, and every exit path cancels the timers so that no later tick opens MainActivity
 * again.
 */
package com.telvavan.ugou.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAdvertisingPageBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.StoragePaths;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.ViewBackgroundUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe 周年U惠券倒计时广告图
 */
public class AdvertisingPageActivity extends BaseActivity {
    /**
     * Set in setContentView and read by initData and the handler, so setContentView has to run
     * before initData.
     */
    private ActivityAdvertisingPageBinding binding;
    private Timer mTimer;
    private TimerTask countdownTask;
    /**
     * Seconds left, taken from the advertisement's ad_time; with no advertisement it stays 0, no
     * timer starts and the page waits for a tap.
     */
    private int countdown;
    private String objType;
    private String objUrl;
    private String objId;
    private Advertisement advertisement;
    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread; the Timer thread posts here so the views are only touched on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Shows arg1, the value before the decrement: with ad_time 3 the text reads 3 at
            // start, then 3, 2 and 1 on the three ticks, and after the third tick countdown is 0
            // and the page leaves.
            AdvertisingPageActivity.this.binding.countdownText.setText(String.format(UiUtils.getString(R.string.countdown), Integer.valueOf(message.arg1)));
            // Rescheduled before the exit check, so one more run is pending when finish() is
            // called; onDestroy cancels it.
            AdvertisingPageActivity.this.startTime();
            if (AdvertisingPageActivity.this.countdown < 1) {
                Bundle bundle = new Bundle();
                bundle.putString("obj_type", objType);
                bundle.putString("obj_url", objUrl);
                bundle.putString("obj_id", objId);
                ActivityUtils.startActivity(MainActivity.class, bundle);
                finish();
            }
        }
    };

    /**
     * Cancels both the task and the Timer so the timer thread stops; the null checks cover the
     * case where startTime never ran.
     */
    private void cancelTimers() {
        if (this.countdownTask != null) {
            this.countdownTask.cancel();
        }
        if (this.mTimer != null) {
            this.mTimer.cancel();
        }
    }

    /**
     * Schedules a single run after 1000 ms. The repeat comes from the handler calling this again.
     * Each call cancels the previous mTimer and countdownTask before replacing them.
     */
    private void startTime() {
        cancelTimers();
        mTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                LogUtils.error("倒计时：" + AdvertisingPageActivity.this.countdown);
                Message message = AdvertisingPageActivity.this.handler.obtainMessage();
                // The value is taken before the decrement, so the text shows the count as it was
                // when the second began.
                int value = AdvertisingPageActivity.this.countdown;
                message.arg1 = value;
                AdvertisingPageActivity.this.countdown = (-1 + value);
                AdvertisingPageActivity.this.handler.sendMessage(message);
            }
        };
        this.mTimer.schedule(this.countdownTask, 1000L);
    }

    @Override
    protected void initViews() {
        this.getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        this.objType = this.getIntent().getStringExtra("obj_type");
        this.objUrl = this.getIntent().getStringExtra("obj_url");
        this.objId = this.getIntent().getStringExtra("obj_id");
        this.advertisement = (Advertisement) this.getIntent().getSerializableExtra("advertisement");
        LogUtils.error("Advertisement:" + this.advertisement);
        if (this.advertisement != null) {
            this.countdown = this.advertisement.getAd_time();
            this.binding.icon1.setVisibility(View.GONE);
            this.binding.icon2.setVisibility(View.GONE);
            // Prefers the image file that LaunchActivity downloads to advertisingPath, and falls
            // back to the remote ad_img URL with the query suffix appended.
            if (FileUtils2.isFileExists(StoragePaths.advertisingPath)) {
                ViewBackgroundUtils.setBackgroundImage(this.binding.rootLayout, StoragePaths.advertisingPath);
            } else {
                ViewBackgroundUtils.setBackgroundImage(this.binding.rootLayout, advertisement.getAd_img() + "?imageMogr2/thumbnail/!75p/format/jpg");
            }
        }
        // Shows the starting value before the first tick; without an advertisement this is 0.
        this.binding.countdownText.setText(String.format(UiUtils.getString(R.string.countdown), Integer.valueOf(this.countdown)));
        if (this.countdown != 0) {
            this.startTime();
        }
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap elsewhere on the page opens MainActivity without the obj_* extras. When
                // logged in, it then dispatches the advertisement's own target; when not, it opens
                // LoginActivity carrying the advertisement, which may be null.
                ActivityUtils.startActivity(MainActivity.class);
                // The timers are cancelled before finish so that a pending tick cannot open
                // MainActivity a second time.
                cancelTimers();
                if (!TextUtils.isEmpty(CommonUtils.getToken())) {
                    if (advertisement != null)
                        UrlActionRouter.dispatch(advertisement.getObjId(), advertisement.getObjType(),
                                advertisement.getObjUrl(), "", 0);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("advertisement", advertisement);
                    ActivityUtils.startActivity(LoginActivity.class, bundle);
                }
                finish();
            }
        });
        // countdownText has its own listener, so a tap on it skips the countdown with the
        // deep-link extras instead of opening the advertisement's target.
        binding.countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the timer is only started when the countdown is not zero
                if (AdvertisingPageActivity.this.mTimer != null) {
                    // Cancelling the Timer also discards its scheduled task.
                    AdvertisingPageActivity.this.mTimer.cancel();
                }
                Bundle bundle = new Bundle();
                bundle.putString("obj_type", objType);
                bundle.putString("obj_url", objUrl);
                bundle.putString("obj_id", objId);
                ActivityUtils.startActivity(MainActivity.class, bundle);
                AdvertisingPageActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.error("倒计时--AdvertisingPageActivity--onDestroy");
        // Stops any pending tick, including the one the handler schedules just before finish().
        cancelTimers();
    }

    @Override
    public void setContentView() {
        binding = (ActivityAdvertisingPageBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_advertising_page, null, false);
        setContentView(binding.getRoot());
    }
}
