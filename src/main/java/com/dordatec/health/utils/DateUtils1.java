package com.dordatec.health.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils1 {

    /**
     * Turns "yyyy-MM-dd HH:mm" into epoch seconds as text; null when the text does not parse.
     */
    public static String data(String time) {
        try {
            // Parsed in the device's default time zone, so the seconds depend on that zone.
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
            return String.valueOf(millis / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
