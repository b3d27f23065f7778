package com.dordatec.health.other.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A query range ending today, as "yyyy-MM-dd": type 0 is today only, 1 the last month, 2 the
 * last year.
 */
public class SearchDate {
    private final String startTime;
    private final String endTime;

    public SearchDate(int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        endTime = format.format(calendar.getTime());
        if (type == 1) {
            // Calendar.add clamps the day, so from the 31st of March one month back gives the last
            // day of February. Types other than 1 and 2 give today for both ends.
            calendar.add(Calendar.MONTH, -1);
        } else if (type == 2) {
            calendar.add(Calendar.YEAR, -1);
        }
        startTime = format.format(calendar.getTime());
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
