/*
 * Converts "yyyy-MM-dd HH:mm:ss" text into a Calendar, formats millisecond timestamps to the
 * minute, and splits millisecond durations into day, hour, minute and second parts. formatYmd
 * builds on parseCalendar, which uses one shared formatter. formatCountdown builds on the map from
 * splitDuration.
 */
package com.telvavan.ugou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {

    /**
     * The formatter is created once when the class loads, using the default locale and time zone
     * at that moment. It is then reused by every parseCalendar call.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 取出时间字符串中的年、月、日拼接返回
     */
    public static String formatYmd(String s) {
        Calendar ca = null;
        ca = parseCalendar(s);
        // Calendar months are zero-based, hence the +1. The parts are joined without separators or
        // padding, so month index 2 and day 5 give the year followed by "35". A parse failure
        // makes parseCalendar return null, and this line then throws NullPointerException.
        return ca.get(Calendar.YEAR) + "" + (ca.get(Calendar.MONTH) + 1) + "" + ca.get(Calendar.DAY_OF_MONTH) + "";
    }

    public static Calendar parseCalendar(String s) {
        Calendar ca = Calendar.getInstance();
        try {
            // Text that does not fit the pattern prints a stack trace and makes the method return
            // null, so callers must check for null.
            ca.setTime(dateFormat.parse(s));
        } catch (ParseException e) {
            e.printStackTrace();
            ca = null;
        }
        return ca;
    }


    /**
     * 把毫秒转换为
     * day天hour小时min分钟second秒
     */
    public static Map<String, Long> splitDuration(Long diff) {
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        // Each unit subtracts what the larger units already took, leaving remainders. For example,
        // 90061000 ms gives 1 day, 1 hour, 1 min and 1 s. The int products stay below the int
        // limit, since the largest is 86400000. A null diff throws on unboxing.
        long second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        Map<String, Long> result = new HashMap<>();
        result.put("day", day);
        result.put("hour", hour);
        result.put("min", min);
        result.put("second", second);
        return result;
    }

    /**
     * 把长时间格式化到分钟
     */
    public static String formatDateMinute(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A new formatter is built on each call. DateFormat.format accepts the boxed long as
        // milliseconds since the epoch.
        return simpleDateFormat.format(timeMillis);
    }

    /**
     * 把毫秒拼成天、时、分、秒，值为0的部分省略
     */
    public static String formatCountdown(final long diff) {
        Map<String, Long> longLongMap = splitDuration(diff);
        // Zero parts are dropped and the rest are joined with no unit text between them, so 1 day,
        // 0 h, 5 min and 0 s gives "15".
        return (longLongMap.get("day") == 0 ? "" : longLongMap.get("day") + "")
                + (longLongMap.get("hour") == 0 ? "" : longLongMap.get("hour") + "")
                + (longLongMap.get("min") == 0 ? "" : longLongMap.get("min") + "")
                + (longLongMap.get("second") == 0 ? "" : longLongMap.get("second") + "");
    }

}
