package com.cytevia.desktopdatecountdown.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Data of the solar / lunar date wheels (years 1901–2099) and day counts between dates. Lunar
 * conversion comes from the lunar library (com.nlf.calendar).
 * <p>
 * The wheels work in three steps: yearChoices(), then monthChoices(year), which also remembers the
 * year, then dateChoices(monthLabel) for that remembered year. Solar month labels are "01月".."12月";
 * lunar ones are the month names of the lunar year ("正月", "闰二月", ... "腊月").
 */
public class MyDateUtils {

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final boolean lunar;
    private Year year = new Year(MIN_YEAR);

    public MyDateUtils(boolean lunar) {
        this.lunar = lunar;
    }

    /**
     * Today at 00:00:00.
     */
    public static Calendar instanceCalender() {
        Calendar now = Calendar.getInstance();
        return instanceCalender(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The given day at 00:00:00; month is zero-based as in Calendar.
     */
    public static Calendar instanceCalender(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Number of days of a month; month is zero-based as in Calendar.
     */
    public static int getDaysOfMonth(int year, int month) {
        return instanceCalender(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public List<Year> yearChoices() {
        List<Year> years = new ArrayList<>();
        for (int y = MIN_YEAR; y <= MAX_YEAR; y++) {
            years.add(new Year(y));
        }
        return years;
    }

    /**
     * Month labels of the year, which is kept for dateChoices. A null year stands for the first
     * year of the wheel (the callers leave the wheel at index 0 then).
     */
    public List<String> monthChoices(Year year) {
        this.year = year == null ? new Year(MIN_YEAR) : year;
        List<String> months = new ArrayList<>();
        if (lunar) {
            for (LunarMonth month : LunarYear.fromYear(this.year.getValue()).getMonthsInYear()) {
                months.add(lunarMonthLabel(month));
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                months.add((m < 10 ? "0" : "") + m + "月");
            }
        }
        return months;
    }

    /**
     * Every day of the month with this label in the year last given to monthChoices. A label not
     * found there (e.g. "") gives the year's first month.
     */
    public List<Date> dateChoices(String monthLabel) {
        List<Date> dates = new ArrayList<>();
        int y = year.getValue();
        if (lunar) {
            List<LunarMonth> months = LunarYear.fromYear(y).getMonthsInYear();
            LunarMonth selected = months.get(0);
            for (LunarMonth month : months) {
                if (lunarMonthLabel(month).equals(monthLabel)) {
                    selected = month;
                    break;
                }
            }
            for (int d = 1; d <= selected.getDayCount(); d++) {
                Solar solar = Lunar.fromYmd(y, selected.getMonth(), d).getSolar();
                dates.add(new Date(instanceCalender(solar.getYear(), solar.getMonth() - 1, solar.getDay())));
            }
        } else {
            int month = 0;
            if (monthLabel != null && monthLabel.length() >= 2) {
                month = Integer.parseInt(monthLabel.substring(0, 2)) - 1;
            }
            int days = getDaysOfMonth(y, month);
            for (int d = 1; d <= days; d++) {
                dates.add(new Date(instanceCalender(y, month, d)));
            }
        }
        return dates;
    }

    private static String lunarMonthLabel(LunarMonth month) {
        return Lunar.fromYmd(month.getYear(), month.getMonth(), 1).getMonthInChinese() + "月";
    }

    /**
     * Whole days since 1970-01-01 of the calendar's date (its time of day is ignored).
     */
    private static long epochDay(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return Math.floorDiv(utc.getTimeInMillis(), DAY_MILLIS);
    }

    /**
     * One wheel year.
     */
    public static class Year {
        private final int value;

        public Year(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Sexagenary name of the lunar year, e.g. "甲辰年".
         */
        public String getLunarName() {
            return "甲乙丙丁戊己庚辛壬癸".charAt((value - 4) % 10) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt((value - 4) % 12) + "年";
        }
    }

    /**
     * One day, held as a (solar) Calendar.
     */
    public static class Date {
        private final Calendar calendar;

        public Date(Calendar calendar) {
            this.calendar = (Calendar) calendar.clone();
        }

        public Calendar getCalendar() {
            return calendar;
        }

        /**
         * "yyyy年MM月dd日".
         */
        public String toCalendarString() {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(calendar.getTime());
        }

        /**
         * type 2: "yyyy/MM/dd" (the form sent to the server); otherwise as toCalendarString().
         */
        public String toCalendarString(int type) {
            if (type == 2) {
                return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(calendar.getTime());
            }
            return toCalendarString();
        }

        /**
         * Day label of the solar wheel, e.g. "07日".
         */
        public String getDayOfMonthStr() {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return (day < 10 ? "0" : "") + day + "日";
        }

        public LunarDate getLunarDate() {
            return new LunarDate(toLunar());
        }

        /**
         * Lunar month label as in monthChoices of a lunar MyDateUtils, e.g. "四月", "闰二月".
         */
        public String getLunarMonth() {
            return toLunar().getMonthInChinese() + "月";
        }

        private Lunar toLunar() {
            return Solar.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)).getLunar();
        }

        /**
         * Same day, whatever the time.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Date)) {
                return false;
            }
            return epochDay(calendar) == epochDay(((Date) o).calendar);
        }

        @Override
        public int hashCode() {
            return Long.valueOf(epochDay(calendar)).hashCode();
        }
    }

    /**
     * Lunar form of a day.
     */
    public static class LunarDate {
        private final Lunar lunar;

        LunarDate(Lunar lunar) {
            this.lunar = lunar;
        }

        public int getYearValue() {
            return lunar.getYear();
        }

        /**
         * Day label of the lunar wheel, e.g. "初九".
         */
        public String getDayOfMonth() {
            return lunar.getDayInChinese();
        }

        /**
         * e.g. "二零二二年四月初九".
         */
        @Override
        public String toString() {
            return lunar.toString().replace('〇', '零');
        }
    }

    /**
     * Day count from one date to another, by calendar date (times of day are ignored).
     * <p>
     * With includeEndDay the last day counts too (today to today is 1). With absolute the order of
     * the dates does not matter; otherwise getDays() is negative when to lies before from. The
     * week / month / year splits are always of the (positive) span.
     */
    public static class Between {
        private final long days;
        private final Calendar start;
        private final Calendar end;

        public Between(Calendar from, Calendar to) {
            this(from, to, false, false);
        }

        public Between(Calendar from, Calendar to, boolean includeEndDay, boolean absolute) {
            long diff = epochDay(to) - epochDay(from);
            boolean backwards = diff < 0;
            Calendar earlier = backwards ? to : from;
            Calendar later = backwards ? from : to;
            start = instanceCalender(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH));
            end = instanceCalender(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
            if (includeEndDay) {
                end.add(Calendar.DAY_OF_MONTH, 1);
            }
            long span = epochDay(end) - epochDay(start);
            days = (backwards && !absolute) ? -span : span;
        }

        public long getDays() {
            return days;
        }

        private long span() {
            return epochDay(end) - epochDay(start);
        }

        /**
         * {weeks, days}.
         */
        public long[] weekMod() {
            long span = span();
            return new long[]{span / 7, span % 7};
        }

        /**
         * {whole months, days left}.
         */
        public long[] monthMod() {
            int months = wholeMonths();
            return new long[]{months, daysAfterMonths(months)};
        }

        /**
         * {years, months, days}.
         */
        public long[] yearMonthMod() {
            int months = wholeMonths();
            return new long[]{months / 12, months % 12, daysAfterMonths(months)};
        }

        private int wholeMonths() {
            int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                    + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            Calendar anchor = (Calendar) start.clone();
            anchor.add(Calendar.MONTH, months);
            if (months > 0 && epochDay(anchor) > epochDay(end)) {
                months--;
            }
            return months;
        }

        private long daysAfterMonths(int months) {
            Calendar anchor = (Calendar) start.clone();
            anchor.add(Calendar.MONTH, months);
            return epochDay(end) - epochDay(anchor);
        }
    }
}
