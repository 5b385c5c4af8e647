package com.cytevia.desktopdatecountdown.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a date string into year, month and day, as written in it. Accepts "yyyy/MM/dd",
 * "yyyy-MM-dd" (either with a time after it) and "yyyyMMdd" (what is left of "yyyy年MM月dd日" once
 * the unit marks are removed).
 */
public class DateOfString {

    private static final Pattern SEPARATED = Pattern.compile("^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");
    private static final Pattern COMPACT = Pattern.compile("^(\\d{4})(\\d{2})(\\d{2})");

    private final String year;
    private final String month;
    private final String dayOfMonth;

    private DateOfString(String year, String month, String dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public static DateOfString of(String date) {
        String s = date.trim();
        Matcher m = SEPARATED.matcher(s);
        if (!m.find()) {
            m = COMPACT.matcher(s);
            if (!m.find()) {
                throw new IllegalArgumentException("not a date: " + date);
            }
        }
        return new DateOfString(m.group(1), m.group(2), m.group(3));
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String toString(String separator) {
        return year + separator + month + separator + dayOfMonth;
    }
}
