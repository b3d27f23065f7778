/*
 * Builds date and time texts with fixed patterns in the Chinese locale, using the device's time
 * zone. Timestamps passed in are seconds and are multiplied by 1000 into the milliseconds Date
 * expects. Also picks a greeting from the current hour.
 */
package com.dordatec.health.other.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the screens; timestamps are in seconds.
 */
public class DateUtil {

    public static String getCurTimeWithFormat(String format) {
        // A new formatter is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    public static String getCurTimeFormat() {
        return getCurTimeWithFormat("yyyy-MM-dd HH:mm");
    }

    public static String getDateStrFromTimestamp(long seconds) {
        // Seconds become milliseconds: 90 s becomes 90000 ms.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String getRecordTimeFromTimestamp(long seconds) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * The greeting for the time of day, e.g. "上午好".
     */
    public static String getHoursDate() {
        // HOUR_OF_DAY runs 0 to 23. Hour 13 gives 中午好, and hour 18 onward gives 晚上好.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            return "凌晨好";
        } else if (hour < 9) {
            return "早上好";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
