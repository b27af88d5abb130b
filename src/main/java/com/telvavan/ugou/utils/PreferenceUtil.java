/*
 * Reads and writes values in one private SharedPreferences file named ugou. The handle is cached
 * in a static field on first use, so later calls ignore which Context they pass. Every put uses
 * commit, which writes synchronously on the calling thread.
 */
package com.telvavan.ugou.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    /**
     * A missing int key reads as 0, and getLong below likewise returns 0 for a missing key.
     */
    public static int getInt(Context context, String name) {
        return getPreferences(context).getInt(name, 0);
    }
    public static long getLong(Context context, String name) {
        return getPreferences(context).getLong(name, 0);
    }
    private static SharedPreferences preferences;
    /**
     * Lazily created without synchronization. The first caller's context decides where the file is
     * opened.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("ugou", Context.MODE_PRIVATE);
        }
        return preferences;
    }
    public static boolean getBoolean(Context context, String name, boolean defaultValue) {
        return getPreferences(context).getBoolean(name, defaultValue);
    }
    public static String getStringOrDefault(Context context,String name,String defaultStr){
        return getPreferences(context).getString(name,defaultStr);
    }
    public static void putInt(Context context, String name, int value) {
        getPreferences(context).edit().putInt(name, value).commit();
    }
    public static void putLong(Context context, String name, long value) {
        getPreferences(context).edit().putLong(name, value).commit();
    }
    public static void putBoolean(Context context, String name, boolean value) {
        getPreferences(context).edit().putBoolean(name, value).commit();
    }
    /**
     * A null value removes the key instead of storing null. Afterwards getString returns null and
     * getStringOrDefault returns its default.
     */
    public static void putStringOrRemove(Context context,String name,String value){
        SharedPreferences sf=getPreferences(context);
        if(value == null){
            sf.edit().remove(name).commit();
        }else{
            sf.edit().putString(name,value).commit();
        }
    }
    /**
     * Same as getBoolean with a default of false.
     */
    public static boolean getFlag(Context context, String name) {
        return getPreferences(context).getBoolean(name, false);
    }
    public static String getString(Context context, String name) {
        return getPreferences(context).getString(name,null);
    }
}
