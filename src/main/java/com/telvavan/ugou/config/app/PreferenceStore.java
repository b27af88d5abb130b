/*
 * Wraps the app's private SharedPreferences file with one editor created at construction and
 * reused for every write; each put commits at once and returns commit's result. The ForUser
 * methods put the current session user's mebid in front of the key, so each user's values are
 * stored under separate keys.
 */
package com.telvavan.ugou.config.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.utils.LogUtils;

public class PreferenceStore {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private ConfigHub controller;

    /**
     * The editor is obtained once without being applied here; every put method calls commit
     * itself.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferenceStore(ConfigHub controller) {
        this.controller = controller;
        prefs = UgouApplication.getInstance().getSharedPreferences("com.telvavan.ugou", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean putLong(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();
    }

    public long getLong(String key, long defaultVaule) {
        return prefs.getLong(key, defaultVaule);
    }

    //保存：用户信息
    public boolean putStringForUser(String key,String value){
        int mebid = controller.getSessionManager().getUserInformation().getMebid();
        LogUtils.error("保存SP时的用户ID"+mebid);
        // For example, mebid 42 and key "addr" are stored as "42addr".
        editor.putString(mebid+key,value);
        return editor.commit();
    }

    //获取：用户信息
    public String getStringForUser(String key,String defaultValue){
        // The key must be built the same way as in putStringForUser; after the session user
        // changes, values stored for the previous user are not found under the new prefix.
        int mebid = controller.getSessionManager().getUserInformation().getMebid();
        LogUtils.error("读取SP时的用户ID"+mebid);
       return prefs.getString(mebid+key,defaultValue);
    }
}
