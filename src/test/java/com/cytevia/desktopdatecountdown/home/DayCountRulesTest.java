/*
 * Creates six events through addRemind with dates derived from today, opens the home activity, and
 * checks each row's keyword and day count against values worked out here. The cases are a past
 * date, today, weekly, monthly and yearly repeats (remindRepeat 1, 2 and 3), and a yearly repeat
 * of a lunar date (remindDateType 1). Dates are chosen so that each repeat lands exactly on a
 * known day, which lets every expected count be a plain epoch-day difference.
 */
package com.cytevia.desktopdatecountdown.home;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The day counts the home list shows, as the stand-in computes them from each stored date: past
 * and today, weekly/monthly/yearly repeats taken to their next date, and a yearly lunar date.
 */
public class DayCountRulesTest extends AppTestSupport {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /**
     * The returnCode is asserted so that a rejected event fails here, not later as a missing row.
     */
    private static void add(UserModel user, String title, LocalDate date, int dateType, int repeat) {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", user.getUuid());
        body.addProperty("remindTitle", title);
        body.addProperty("remindDate", date.format(DAY));
        body.addProperty("remindDateType", dateType);
        body.addProperty("remindTypeId", "1");
        body.addProperty("remindRepeat", repeat);
        body.addProperty("isTop", 0);
        assertEquals(200, post("userRemind/addRemind", body).get("returnCode").getAsInt());
    }

    /** The first day from today on, at least min days ahead, whose day of month is at most 28. */
    private static LocalDate safeDay(LocalDate today, int min) {
        // Skipping days 29 to 31 keeps minusMonths and minusYears from clamping. For example, with
        // today on Jan 27 and min 3, Jan 30 and Jan 31 are skipped and Feb 1 is returned.
        LocalDate day = today.plusDays(min);
        while (day.getDayOfMonth() > 28) {
            day = day.plusDays(1);
        }
        return day;
    }

    @Test
    public void repeatsAndLunarDatesCountToTheirNextDate() {
        UserModel user = loggedInUser();
        LocalDate today = LocalDate.now();
        add(user, "past", today.minusDays(40), 0, 0);
        add(user, "today", today, 0, 0);
        // This is ten days back, and the next weekly date falls 14 days after it, so it is 4 days
        // ahead.
        add(user, "weekly", today.minusDays(10), 0, 1);
        LocalDate monthly = safeDay(today, 3);
        // This is two months before the safe day, so the next monthly date is that safe day, at
        // least 3 days ahead.
        add(user, "monthly", monthly.minusMonths(2), 0, 2);
        LocalDate yearly = safeDay(today, 5);
        add(user, "yearly", yearly.minusYears(1), 0, 3);

        // A lunar yearly date: the same lunar month and day last lunar year, stored as its solar day.
        LocalDate lunarNext = today.plusDays(10);
        Lunar lunar = Solar.fromYmd(lunarNext.getYear(), lunarNext.getMonthValue(), lunarNext.getDayOfMonth()).getLunar();
        // Negative months are leap months in this lunar library, and day 30 may be missing in some
        // months. Both are skipped so the same lunar date is valid one lunar year back.
        while (lunar.getMonth() < 0 || lunar.getDay() > 29) {
            lunarNext = lunarNext.plusDays(1);
            lunar = Solar.fromYmd(lunarNext.getYear(), lunarNext.getMonthValue(), lunarNext.getDayOfMonth()).getLunar();
        }
        // The same lunar month and day one lunar year earlier is turned back into a solar date for
        // storage.
        Solar lastYear = Lunar.fromYmd(lunar.getYear() - 1, lunar.getMonth(), lunar.getDay()).getSolar();
        add(user, "lunar", LocalDate.of(lastYear.getYear(), lastYear.getMonth(), lastYear.getDay()), 1, 3);

        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        prefs().putSP("SHARE_PREFERENCE_GUIDE_PAGE", "SHARE_PREFERENCE_GUIDE_PAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<EventModel, ?> list = (BaseQuickAdapter<EventModel, ?>) recycler.getAdapter();
        // All six events must arrive before any row is read.
        waitUntil("list", () -> list.getData().size() == 6);

        Map<String, EventModel> shown = new HashMap<>();
        // Titles are unique, so a map by title finds each row whatever the list order.
        for (EventModel event : list.getData()) {
            shown.put(event.getRemindTitle(), event);
        }
        assertEquals("已经", shown.get("past").getKeyword());
        assertEquals("40", shown.get("past").getDays());
        assertEquals("就在今天", shown.get("today").getKeyword());
        assertEquals("还有", shown.get("weekly").getKeyword());
        assertEquals("4", shown.get("weekly").getDays());
        // The expected count is the epoch-day difference between the next occurrence and today.
        assertEquals(String.valueOf(monthly.toEpochDay() - today.toEpochDay()), shown.get("monthly").getDays());
        assertEquals(String.valueOf(yearly.toEpochDay() - today.toEpochDay()), shown.get("yearly").getDays());
        assertEquals(String.valueOf(lunarNext.toEpochDay() - today.toEpochDay()), shown.get("lunar").getDays());
        assertEquals("还有", shown.get("lunar").getKeyword());
    }
}
