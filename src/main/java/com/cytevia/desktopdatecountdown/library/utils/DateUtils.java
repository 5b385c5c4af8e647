package com.cytevia.desktopdatecountdown.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the other version. Times are epoch milliseconds ("13 digits"), either as a
 * long or as a decimal string.
 */
public class DateUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Formats epoch milliseconds with the given SimpleDateFormat pattern. */
    public static String parseDateFrom13(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** The current time formatted with the pattern. */
    public static String getNowTime(String format) {
        return parseDateFrom13(System.currentTimeMillis(), format);
    }

    /** Formats epoch milliseconds given as a string; "" when it is not a number. */
    public static String timeStamp2Date2(String millis, String format) {
        if (millis == null || millis.trim().isEmpty()) {
            return "";
        }
        try {
            return parseDateFrom13(Long.parseLong(millis.trim()), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The current time in epoch milliseconds. */
    public static long getTimestamp_13() {
        return System.currentTimeMillis();
    }

    /** Parses a date text with the pattern into epoch milliseconds; 0 when it does not parse. */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The word that joins a title and the day count: "还有" when the target day is after today,
     * "已经" when it is before, "就在今天" when it is today. Both arguments are epoch milliseconds;
     * only their calendar days count.
     */
    public static String differentDays(long target, long today) {
        long days = dayNumber(target) - dayNumber(today);
        return days > 0 ? "还有" : days < 0 ? "已经" : "就在今天";
    }

    /** The number of whole calendar days between the two times, without sign. */
    public static int differentDaysByMillisecond(long date1, long date2) {
        return (int) Math.abs(dayNumber(date1) - dayNumber(date2));
    }

    /** The weekday of the epoch milliseconds given as a string, e.g. " 星期一"; "" when not a number. */
    public static String dateToWeek(String millis) {
        if (millis == null || millis.trim().isEmpty()) {
            return "";
        }
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(millis.trim()));
            return " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Days since the epoch of the local calendar day holding the time. */
    private static long dayNumber(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return Math.floorDiv(millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), DAY);
    }
}
