/*
 * Static helpers that parse and format date strings with SimpleDateFormat patterns. They also turn
 * a timestamp into a relative Chinese label such as today or N days ago, and build yyyy-MM-dd
 * strings for the current month, week and year boundaries. Every method creates its own formatter,
 * so no formatter is shared between calls or threads. The relative and boundary methods read the
 * device clock in the default time zone. Parse failures surface as the input string or as null,
 * never as a thrown exception.
 */
package com.dordatec.health.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // 日期格式定义
    public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";//带时间
    public static final String FORMAT_DATETIME_ZH = "yyyy年MM月dd日 HH时mm分ss秒";//带时间,带汉字
    public static final String FORMAT_DATETIME_ZH_YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy年MM月dd日 HH:mm";//带时间,带汉字
    public static final String FORMAT_DATETIME_ZH_MONTH_DAY_HOUR_MINUTE = "MM月dd日 HH:mm";//带时间,带汉字

    /**
     * Patterns use SimpleDateFormat syntax: MM is the month, mm the minute and HH the 24-hour
     * clock.
     */
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_POINT = "yyyy.MM.dd";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_ZH = "yyyy年MM月dd日";
    public static final String FORMAT_DATE_TIME_SLASH = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_DATE_LEFT_LINE = "yyyy/MM/dd";
    public static final String FORMAT_YEAR_MONTH = "yyyy/MM";
    public static final String FORMAT_MONTH_DAY = "MM/dd";
    public static final String FORMAT_TIME_WITHOUT_SECONDS = "HH:mm";
    public static final String FORMAT_TIME = "HH:mm:ss";

    /**
     * 日期格式化
     *
     * @param dateString 需要解析的日期
     * @param sourceFormat     原日期格式
     * @param targetFormat      目标日期格式
     * @return
     */
    public static String reFormat(String dateString ,String sourceFormat,String targetFormat){
        //初始化一个日期格式化，如果不传format的话，默认使用：SimpleDateFormat sourceDateFormate = new SimpleDateFormat();
        SimpleDateFormat sourceDateFormate = new SimpleDateFormat(sourceFormat);
        // The string is parsed with sourceFormat and rendered with targetFormat. For example, a
        // yyyy-MM-dd string comes back as the same day written yyyy.MM.dd.
        SimpleDateFormat targetDataFormate = new SimpleDateFormat(targetFormat);
        // If parsing fails, the input is returned as it is.
        Date date= new Date();
        try {
            date = sourceDateFormate.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
        return targetDataFormate.format(date);
    }

    /**
     * 根据日期字符串和日期模板 返回Date
     */
    public static Date getDateByFormate(String dateString, String format) {
        // Returns null when dateString does not match format, so callers must check for null, as
        // getInformationDateTitleString does.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 根据给定日期 和日期模板 返回字符串
     */
    public static String getFormatDateString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Uses the default locale and time zone.
        return formatter.format(date);
    }
    /**
     * 根据日期字符串 和日期模板 格式化为自然显示格式
     */
    public static String getInformationDateTitleString(String dateString) {
        // Expects the string in yyyy-MM-dd HH:mm:ss form.
        return getInformationDateTitleString(dateString, DateUtils.FORMAT_DATETIME);
    }

    /**
     * 根据日期字符串 和日期模板 格式化为自然显示格式
     */
    public static String getInformationDateTitleString(String dateString, String format) {
        // A dateString that does not parse gives null here and is shown as it is.
        Date date = getDateByFormate(dateString, format);
        if (date == null) {
            return dateString;
        }
        Calendar today = Calendar.getInstance();
        Calendar otherDay = Calendar.getInstance();
        otherDay.setTime(date);

        // Days are compared only inside one calendar year. A date on the last day of the previous
        // year, seen on the first day of this one, falls through to the full date-time.
        if (today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)) {
            // This is the difference of day-of-year numbers. Day 100 today and day 97 for the date
            // gives 3, shown as "三天前" with HH:mm appended. A future date gives a negative value
            // and reaches the full yyyy-MM-dd HH:mm format.
            int subDays = today.get(Calendar.DAY_OF_YEAR) - otherDay.get(Calendar.DAY_OF_YEAR);
            if (subDays == 0) {
                return "今天" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays == 1) {
                return "昨天" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays == 2) {
                return "前天" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays == 3) {
                return "三天前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays == 4) {
                return "四天前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays == 5) {
                return "五天前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays == 6) {
                return "六天前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            // The ranges are 7 to 13 days for one week, 14 to 20 for two weeks, 21 to 30 for three
            // weeks and 31 to 61 for one month. 62 or more falls to the full date-time.
            if (subDays > 6 && subDays < 14) {
                return "一周前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays >= 14 && subDays < 21) {
                return "两周前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays >= 21 && subDays < 31) {
                return "三周前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            }
            if (subDays >= 31 && subDays < 62) {
                return "一月前" + " | " + getFormatDateString(date, FORMAT_TIME_WITHOUT_SECONDS);
            } else {
                return getFormatDateString(date, FORMAT_DATE_TIME);
            }
        } else {
            return getFormatDateString(date, FORMAT_DATE_TIME);
        }
    }


    /**
     * 将日期格式化为带汉字的完整日期时间
     *
     * @return
     */
    public static String parseStandardInfoDate(Date openDate) {
        // Digits follow the default locale, and the Chinese unit characters come from the pattern
        // itself.
        SimpleDateFormat inputFormat = new SimpleDateFormat(FORMAT_DATETIME_ZH, Locale.getDefault());
        inputFormat.setLenient(false);
        return inputFormat.format(openDate);
    }

    /**
     * 获取当前月的开始时间
     */
    public static String getMonthStart() {
        //获取当前月第一天：
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        // Day 1 keeps the current month and year. The time of day is kept too, but the yyyy-MM-dd
        // output drops it.
        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天

        Date date = c.getTime();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        return format.format(date);
    }

    /**
     * 获取当前月的结束时间
     *
     */
    public static String getMonthEnd() {
        // getActualMaximum gives the real length of this month, for example 30 for April or 29 for
        // February in a leap year.
        Calendar ca = Calendar.getInstance();
        //获取当前月最后一天
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = ca.getTime();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        return format.format(date);
    }

    /**
     * 获取上一周的周一日期
     *
     */
    public static String getWeekStart() {
        Calendar ca = Calendar.getInstance();
        // Goes back one week and then picks that week's Monday; weeks start on Monday whatever the
        // locale, so a Sunday still belongs to the week that began six days before.
        ca.setFirstDayOfWeek(Calendar.MONDAY);
        ca.add(Calendar.WEEK_OF_MONTH, -1);
        ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date date = ca.getTime();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        return format.format(date);
    }

    /**
     * 先退回一周再往后加7天得到的日期
     *
     */
    public static String getWeekEnd() {
        Calendar ca = Calendar.getInstance();
        // Going back one week and then forward seven days cancels out, so the result is today's
        // date. A Wednesday moves to the previous Wednesday and back again.
        ca.add(Calendar.WEEK_OF_MONTH, -1);
        ca.add(Calendar.DAY_OF_WEEK, 7);

        Date date = ca.getTime();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        return format.format(date);
    }

    /**
     * 获取今年第一天的日期
     *
     */
    public static String getYearStart() {
        // Only the year comes from the clock; the month and day are fixed text, so the result is
        // the current year followed by -01-01.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        return s + "-01-01";
    }

    /**
     * 获取今年最后一天的日期
     *
     */
    public static String getYearEnd() {
        Calendar calendar = Calendar.getInstance();
        // The month is set first so that the next line takes the last day of December, 31. The
        // order matters, because the day maximum depends on the month already set.
        calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        return format.format(date);
    }
}
