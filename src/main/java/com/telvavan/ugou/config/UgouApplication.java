package com.telvavan.ugou.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.telvavan.ugou.component.rongCloud.RongImManager;
import com.telvavan.ugou.model.AddressCodeBean;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tordavex.sdk.tinker.crash.TinkerCrashHandler;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;


/**
 * The application: holds the process-wide state the screens share and starts the SDKs. JPush,
 * Udesk and Bugly are called only where the screens use them.
 */
public class UgouApplication extends Application {

    private static UgouApplication instance;
    public static Handler mHandler;
    public static RequestManager mGlide;
    /** Goods id to count picked on the "凑单" page. */
    public static Map<Integer, Integer> couDanMap = new HashMap<>();
    /** The last located address, null until a location arrives. */
    public static AddressCodeBean addressCodeBean;
    /** Category id the category tab opens on. */
    public static int objId;
    /** Set once the main screen has been shown after sign-in. */
    public static boolean isClose;

    /** Push payloads by message id, kept until the notification is opened. */
    public Map<String, String> jPusMsgMap = new HashMap<>();
    /** The server clock in milliseconds, ticked each second between startTime and stopTime. */
    public long time;
    /** The goods picture last loaded for sharing. */
    public Bitmap bitmap;
    /** Open goods detail screens, oldest first. */
    public LinkedList<Activity> goodsDetailActivitys = new LinkedList<>();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            time += 1000;
            mHandler.postDelayed(this, 1000);
        }
    };
    private LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mHandler = new Handler(Looper.getMainLooper());
        mGlide = Glide.with(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ScreenMetrics.screenWidth = dm.widthPixels;
        ScreenMetrics.screenHeight = dm.heightPixels;

        // CrashHandler keeps each crash on disk, then hands it to Tinker's handler, which cleans a
        // patch that keeps crashing at start.
        Thread.setDefaultUncaughtExceptionHandler(new TinkerCrashHandler(new ApplicationLike(this)));
        CrashHandler.getInstance().init();
        ConfigHub.getInstance();
        RongImManager.init(this);
        UMShareAPI.get(this);
    }

    public static UgouApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Starts ticking time once a second; a second call restarts the tick.
     */
    public void startTime() {
        mHandler.removeCallbacks(ticker);
        mHandler.postDelayed(ticker, 1000);
    }

    public void stopTime() {
        mHandler.removeCallbacks(ticker);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 for a null, empty or bad string.
     */
    public long forMatterTime(String time) {
        long start = 0;
        if (time != null && time.length() != 0) {
            try {
                start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return start;
    }

    public int getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Asks for one location fix and keeps it as "LNG/x LAT/y" under X-LNG/LAT.
     */
    public synchronized void getAppInitLocation() {
        if (locationClient != null) {
            return;
        }
        locationClient = new LocationClient(this);
        locationClient.setLocOption(new LocationClientOption());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                ConfigHub.getInstance().getPreferenceStore().putStringForUser("X-LNG/LAT",
                        "LNG/" + location.getLongitude() + " LAT/" + location.getLatitude());
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
                locationClient = null;
            }
        });
        locationClient.start();
    }
}
