package com.cytevia.desktopdatecountdown.utils;

import com.cytevia.desktopdatecountdown.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Time formatting helpers.
 */
public class TimeUtils {

    private static final Random RANDOM = new Random();

    /**
     * Current time as "HH:mm:ss".
     */
    public static String nowTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * The date days from today, as "yyyy年MM月dd日".
     */
    public static String getFutureYMDDateForEvent(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd" in the calendar's own time zone.
     */
    public static String dateFormat(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * Weekday label ("周一".."周日", Constants.weekNames) of the calendar's day.
     */
    public static String getWeek(Calendar calendar) {
        // DAY_OF_WEEK runs Sunday=1..Saturday=7; weekNames starts on Monday.
        return Constants.weekNames.get((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    /**
     * Weekday label of a "yyyy-MM-dd" date.
     */
    public static String getWeek(String date) {
        DateOfString d = DateOfString.of(date);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(d.getYear()), Integer.parseInt(d.getMonth()) - 1, Integer.parseInt(d.getDayOfMonth()));
        return getWeek(calendar);
    }

    /**
     * A random wait between min and max seconds, in milliseconds (for Thread.sleep).
     */
    public static long randomTimes(int min, int max) {
        return (min + RANDOM.nextInt(max - min + 1)) * 1000L;
    }

    /**
     * Epoch milliseconds of "yyyy-MM-dd[ HH:mm[:ss]]" ("/" also accepted as date separator); 0 if
     * it cannot be read.
     */
    public static long dateToStamp(String date) {
        if (date == null) {
            return 0;
        }
        String s = date.trim().replace('/', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
