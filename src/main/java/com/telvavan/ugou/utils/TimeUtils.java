/*
 * Formats the current date and time with a fixed pattern, and turns millisecond durations into
 * zero-padded HH:mm:ss text.
 */
package com.telvavan.ugou.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sdf.format(new Date());
    }
    /**
     * 将毫秒数格式化为 HH:mm:ss
     */
    public static String formatDuration(long ms) {
        String duration;
        if (ms <= 0) {
            return "00:00:00";
        }
        int total = (int) (ms / 1000);
        int minute = total / 60;
        int second;
        if (total < 60) {
            second = total;
            duration = "00:00:" + padTwoDigits(second);
        } else if (minute < 60) {
            second = total % 60;
            duration = "00:" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        } else {
            int hour = minute / 60;
            minute = minute % 60;
            second = total - hour * 3600 - minute * 60;
            duration = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
        return duration;
    }
    /**
     * Only 0 to 9 get a leading zero; negative and larger numbers come back as plain digits.
     */
    public static String padTwoDigits(int n) {
        return n >= 0 && n < 10 ? "0" + n : "" + n;
    }
}
