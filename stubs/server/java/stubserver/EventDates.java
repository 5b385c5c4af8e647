package stubserver;

import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * What the screens show for an event, computed at query time from its stored remindDate
 * ("yyyy/MM/dd" or "yyyy/MM/dd HH:mm:ss", always the solar date, as the app sends it),
 * remindRepeat (0 none, 1 week, 2 month, 3 year) and remindDateType (1 = lunar: a monthly or
 * yearly repeat keeps the lunar day/month and is converted back to a solar date).
 * "Today" is the date in the JVM's default time zone.
 */
final class EventDates {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final String WEEK = "一二三四五六日";

    private EventDates() {}

    /** The stored date, or null when it is not in one of the two forms the app sends. */
    static LocalDateTime parse(String d) {
        if (d == null) return null;
        try {
            return d.length() > 10 ? LocalDateTime.parse(d, DAY_TIME) : LocalDate.parse(d, DAY).atStartOfDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Adds keyword, days, weeks, months and the three date strings to an event view. */
    static void fill(JsonObject ev, LocalDate today) {
        LocalDateTime at = parse(StubServer.s(ev, "remindDate"));
        boolean lunar = StubServer.i(ev, "remindDateType") == 1;
        LocalDate target = next(at.toLocalDate(), StubServer.i(ev, "remindRepeat"), lunar, today);
        long diff = ChronoUnit.DAYS.between(today, target);
        long n = Math.abs(diff);
        ev.addProperty("keyword", diff > 0 ? "还有" : diff < 0 ? "已经" : "就在今天");
        ev.addProperty("days", String.valueOf(n));
        ev.addProperty("weeks", n < 7 ? n + "天" : n / 7 + "周" + (n % 7 > 0 ? n % 7 + "天" : ""));
        Period p = diff >= 0 ? Period.between(today, target) : Period.between(target, today);
        long m = p.toTotalMonths();
        ev.addProperty("months", m > 0 ? m + "个月" + (p.getDays() > 0 ? p.getDays() + "天" : "") : p.getDays() + "天");
        String week = "星期" + WEEK.charAt(target.getDayOfWeek().getValue() - 1);
        LocalTime time = at.toLocalTime();
        ev.addProperty("userRemindDateNotify", target.atTime(time).format(StubServer.TIME));
        ev.addProperty("userRemindDateNotifyWithWeek", target + " " + week + (lunar ? " " + lunarText(target) : ""));
        ev.addProperty("userRemindDateStringWithWeek", target.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " " + week);
    }

    /** The event's date, or for a repeating event that has passed, its first repeat on or after today. */
    static LocalDate next(LocalDate d, int repeat, boolean lunar, LocalDate today) {
        if (repeat == 0 || !d.isBefore(today)) return d;
        if (repeat == 1) return d.plusWeeks((ChronoUnit.DAYS.between(d, today) + 6) / 7);
        if (lunar) return lunarNext(d, repeat == 3, today);
        ChronoUnit unit = repeat == 2 ? ChronoUnit.MONTHS : ChronoUnit.YEARS;
        long k = unit.between(d, today);
        while (d.plus(k, unit).isBefore(today)) k++;
        return d.plus(k, unit);
    }

    private static LocalDate lunarNext(LocalDate d, boolean yearly, LocalDate today) {
        Lunar origin = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
        Lunar now = Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar();
        if (yearly) {
            for (int y = Math.max(origin.getYear(), now.getYear() - 1); ; y++) {
                LocalDate c = solar(y, Math.abs(origin.getMonth()), origin.getDay());
                if (!c.isBefore(today)) return c;
            }
        }
        for (LunarMonth m = LunarMonth.fromYm(now.getYear(), now.getMonth()).next(-1); ; m = m.next(1)) {
            LocalDate c = solar(m.getYear(), m.getMonth(), origin.getDay());
            if (!c.isBefore(today)) return c;
        }
    }

    /** Lunar year/month/day to solar; a day past the month's end (day 30 in a short month) is its last day. */
    private static LocalDate solar(int y, int m, int day) {
        Solar s = Lunar.fromYmd(y, m, Math.min(day, LunarMonth.fromYm(y, m).getDayCount())).getSolar();
        return LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
    }

    static String lunarText(LocalDate d) {
        Lunar l = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
        return "农历" + l.getMonthInChinese() + "月" + l.getDayInChinese();
    }
}
