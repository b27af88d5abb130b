/*
 * Gathers device and app identity: version, channel metadata, a phone id that falls back to the
 * Wi‑Fi MAC address, a cached location, and a user-agent string built from these. VERSION and
 * deviceId are computed once when the class loads, so the application instance and the telephony
 * service must be available before anything touches this class. Location comes from a per-user
 * preference. If that value is still at its zero default, a location request is made and the
 * preference is read again.
 */
package com.telvavan.ugou.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;

public class DeviceUtils {
    public static final String VERSION = UgouApplication.getInstance().getString(R.string.version);
    public static final String deviceId = getDeviceId();

    public static String getCachedMd5(String url) {
        // Key is the URL prefixed with "cacheMD5*#"; returns "" when no hash is stored for it.
        return ConfigHub.getInstance().getPreferenceStore().getStringForUser("cacheMD5*#" + url, "");
    }

    public static String getChannel() {
        String channel = "";
        try {
            ApplicationInfo appInfo = UgouApplication.getInstance().getPackageManager().getApplicationInfo(UgouApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // "" comes back only when the package lookup throws; a missing UMENG_CHANNEL entry
            // yields null from the Bundle.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 获取手机的MAC地址
     */
    public static String getMacAddress() {
        WifiManager mWifi = (WifiManager) UgouApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = mWifi.getConnectionInfo(); //获取相连的wifi信息
        return info.getMacAddress(); //获取Mac 地址
    }

    public static String getUserAgent() {
        // Result looks like "Ugou/<version>(<model>;Android <release>) LNG/0 LAT/0 NetType/WIFI",
        // and the network type is the fixed text WIFI.
        StringBuffer sb = new StringBuffer();
        sb.append("Ugou/").append(UgouApplication.getInstance().getString(R.string.version));
        String phone = Build.MODEL + ";Android " + Build.VERSION.RELEASE;
        sb.append("(").append(phone).append(") ");
        sb.append(DeviceUtils.getLocation()).append(" ");
        sb.append("NetType/").append("WIFI");
        return sb.toString();
    }

    public static String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) UgouApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String device_id = telephonyManager.getDeviceId();
        if (device_id == null) {
            device_id = getMacAddress();
        }
        return device_id;
    }

    /**
     * 缓存的位置
     */
    public static String getLocation() {
        String loc = ConfigHub.getInstance().getPreferenceStore().getStringForUser("X-LNG/LAT", "LNG/0 LAT/0");
        //如果缓存没有地址，开启定位
        if (loc.contains("LNG/0.0 LAT/0.0") || loc.equals("LNG/0 LAT/0")) {
            UgouApplication.getInstance().getAppInitLocation();//获取定位
            // Read again after the location request; if nothing has been stored by then, the
            // default comes back.
            loc = ConfigHub.getInstance().getPreferenceStore().getStringForUser("X-LNG/LAT", "LNG/0 LAT/0");
        }
        return loc;
    }
}
