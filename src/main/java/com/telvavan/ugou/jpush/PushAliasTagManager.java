/*
 * Sets this device's JPush alias and tags and skips the call when the value equals the one last
 * saved in preferences. setAlias and setTag save the new value, check it, and post it to a
 * Handler. The Handler calls JPushInterface.setAliasAndTags with either the alias or the tag set,
 * plus the matching callback. On result 6002, which the callbacks log as a timeout, each callback
 * posts the same value again after 60 seconds when the device is connected, so retries go through
 * the same Handler path.
 */
package com.telvavan.ugou.jpush;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Todo：极光推送别名和标签的设定和管理
 */
public class PushAliasTagManager {

    private static PushAliasTagManager instance;

    /**
     * Single lazily created instance. The field Handler is built with the no-argument constructor,
     * which binds it to the current thread's Looper, so the first call must come from a thread
     * that has one, such as the main thread.
     */
    public static PushAliasTagManager getInstance() {
        if (null == instance) {
            instance = new PushAliasTagManager();
        }

        return instance;
    }

    private PushAliasTagManager() {
    }

    public void setAlias(String alias) {
        String preVal = PreferenceUtil.getStringOrDefault(UiUtils.getContext(), "jpush_alias", "");
        LogUtils.debug("setAlias," + preVal);
        // The value is saved before it is checked, so an empty or badly formatted alias is still
        // remembered, and calling again with the same value returns here without trying again.
        if (preVal.equals(alias)) {
            return;
        }
        LogUtils.debug("设置了setAlias," + alias);
        PreferenceUtil.putStringOrRemove(UiUtils.getContext(), "jpush_alias", alias);
        if (TextUtils.isEmpty(alias)) {
            LogUtils.debug("alias不能为空");
            return;
        }
        if (!PushUtils.isValidAliasOrTag(alias)) {
            LogUtils.debug("格式不对");
            return;
        }

        // What 1001 sends the alias string to the alias branch of mHandler.
        mHandler.sendMessage(mHandler.obtainMessage(1001, alias));
    }

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {

            switch (responseCode) {
                case 0:
                    LogUtils.info("Set tag and alias success");
                    break;
                case 6002:
                    LogUtils.info("Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (PushUtils.isConnected(UiUtils.getContext())) {
                        // The retry posts the alias passed to the callback, not the value in
                        // preferences.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1001, alias), 60000L);
                    } else {
                        LogUtils.info("No network");
                    }
                    break;

                default:
                    LogUtils.error("Failed with errorCode = " + responseCode);
            }

        }
    };


    public void setTag(String tag) {
        //标签集合设置到极光去
        String preVal = PreferenceUtil.getStringOrDefault(UiUtils.getContext(), "jpush_tag", "");
        LogUtils.debug("setTag," + preVal);
        // An empty tag string equals the default "", so it returns here when nothing was saved
        // before.
        if (preVal.equals(tag)) {
            return;
        }

        PreferenceUtil.putStringOrRemove(UiUtils.getContext(), "jpush_tag", tag);
        LogUtils.debug("tag是" + tag);
        // A null tag is passed to putStringOrRemove first and then stops here without any JPush
        // call.
        if (tag == null) {
            return;
        }
        // Example: "vip,city" gives the ordered set {vip, city}; the LinkedHashSet keeps the split
        // order and drops duplicates.
        String[] mTagItems = tag.split(",");

        Set<String> tagSet = new LinkedHashSet<String>();

        for (String sTagItme : mTagItems) {
            LogUtils.debug("sTagItme:" + sTagItme);
            if (!PushUtils.isValidAliasOrTag(sTagItme)) {
                LogUtils.debug("tag不能为空");
                // One invalid item drops the whole set, although the raw string was already saved
                // above.
                return;//有一条格式不对就不再往下循环
            }
            tagSet.add(sTagItme);
        }
        mHandler.sendMessage(mHandler.obtainMessage(1002, tagSet));

    }

    private final TagAliasCallback tagCallback = new TagAliasCallback() {//回调
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            switch (responseCode) {
                case 0:
                    LogUtils.info("Set tag and alias success");
                    break;
                case 6002:
                    LogUtils.info("Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (PushUtils.isConnected(UiUtils.getContext())) {
                        // The retry posts the tag set passed to the callback again under what
                        // 1002.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1002, tags), 60000L);
                    } else {
                        LogUtils.info("No network");
                    }
                    break;

                default:
                    LogUtils.error("Failed with errorCode = " + responseCode);
            }

        }
    };

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Alias messages pass null tags and tag messages pass a null alias, so each call sets
            // only one of the two; the cast depends on obj being the Set<String> posted with what
            // 1002.
            switch (msg.what) {
                case 1001:
                    LogUtils.debug("Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(UiUtils.getContext(),
                            (String) msg.obj, null, aliasCallback);
                    break;

                case 1002:
                    LogUtils.debug("Set tags in handler.");
                    // 调用 JPush 接口来设置标签。
                    JPushInterface.setAliasAndTags(UiUtils.getContext(),
                            null, (Set<String>) msg.obj, tagCallback);
                    break;

                default:
                    LogUtils.info("Unhandled msg - " + msg.what);
            }
        }
    };
}
