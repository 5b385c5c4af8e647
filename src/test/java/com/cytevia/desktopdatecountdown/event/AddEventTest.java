/*
 * Walks the add-event screen as a user would, from the main screen's add button through the date,
 * category, reminder and channel popups. It then checks the record the server stored and how it
 * reads back in the edit screen. Each popup is fetched with popup() right after the tap that opens
 * it. Wheels are moved with turn() by zero-based item index, so the numbers passed are positions,
 * not values. VIP is granted directly on the server before the add screen opens, and saved events
 * are read back from the server's undeleted list.
 */
package com.cytevia.desktopdatecountdown.event;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.AddEventActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyEventActivity;
import com.cytevia.desktopdatecountdown.activity.ShareCountdownActivity;
import com.cytevia.desktopdatecountdown.activity.UserInfoActivity;
import com.cytevia.desktopdatecountdown.activity.VipActivity;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.utils.MyDateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AddEventTest extends EventTestSupport {

    /** Job: add an event from the main screen's "+" (a VIP user, so every field is open). */
    @Test
    public void addedEventIsListedOnMainAndReadsBackInEdit() {
        UserModel user = loggedInUser();
        // Granting VIP before any screen loads means the add screen opens with every field
        // unlocked.
        vip(user);
        MainActivity main = home();
        tap(main, R.id.iv_add);
        AddEventActivity add = follow(AddEventActivity.class);

        tap(add, R.id.tv_save);
        assertEquals("请输入事件标题", ShadowToast.getTextOfLatestToast());
        // Saving without a title is refused and nothing reaches the server, so the list is still
        // empty.
        assertEquals(0, events(user, 0).size());
        ((EditText) add.findViewById(R.id.et_title)).setText("Alice的生日聚会");
        ((EditText) add.findViewById(R.id.et_content)).setText("订蛋糕");

        // Date: next year, 03月12日, at 08:00:00.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        tap(add, R.id.ll_event_time);
        Dialog date = popup();
        // The year wheel's first item is 1901, so year - 1901 selects the year. Month index 2 is
        // March and day index 11 is the 12th.
        turn(date, R.id.wheel_view_year, year - 1901);
        turn(date, R.id.wheel_view_month, 2);
        turn(date, R.id.wheel_view_day, 11);
        tap(date, R.id.ll_hour_minute_second);
        Dialog time = popup();
        turn(time, R.id.wheel_view_h, 8);
        turn(time, R.id.wheel_view_m, 0);
        turn(time, R.id.wheel_view_s, 0);
        // The time popup sits over the date popup, so it is confirmed first; the date popup's
        // confirm then writes the full label checked below.
        tap(time, R.id.tv_confirm);
        tap(date, R.id.tv_confirm);
        assertEquals(year + "年03月12日 08:00:00", label(add, R.id.tv_event_time));

        // This toggle is what the stored record later reports as isTop 1.
        tap(add, R.id.ll_switch);
        // A new category of at most 4 characters, then chosen.
        tap(add, R.id.ll_classify);
        Dialog classify = popup();
        tap(classify, R.id.tv_add);
        Dialog name = popup();
        ((EditText) name.findViewById(R.id.et_name)).setText("旅行计划表");
        tap(name, R.id.tv_save);
        settle();
        // The new category is expected at row 6 of the popup's list; its select icon must be
        // tapped before confirming.
        tapRow(v(classify), R.id.recycler_view, 6, R.id.iv_select);
        tap(classify, R.id.tv_confirm);
        assertEquals("旅行计划", label(add, R.id.tv_classify_tag));

        tap(add, R.id.ll_remind);
        Dialog rule = popup();
        tap(rule, R.id.ll_right);
        turn(rule, R.id.wheel_view_per, 3);
        turn(rule, R.id.wheel_view_day, 11);
        tap(rule, R.id.tv_confirm);
        // ll_right switches to the repeating rule, and per index 3 with day index 11 gives the
        // monthly rule on the 12th. It is stored as alarm type 23 with notify value "12".
        assertEquals("每月 12日", label(add, R.id.tv_remind));
        tap(add, R.id.ll_remind_time);
        Dialog remindTime = popup();
        turn(remindTime, R.id.wheel_view_hour, 8);
        turn(remindTime, R.id.wheel_view_minute, 30);
        // Hour index 8 and minute index 30 are stored as "08:30".
        tap(remindTime, R.id.tv_confirm);
        tap(add, R.id.ll_repeat_month);
        tap(add, R.id.ll_remind_email);
        tap(add, R.id.iv_question_remind_way);
        // The question icons open help popups, each closed with its tv_known button.
        tap(popup(), R.id.tv_known);
        tap(add, R.id.iv_question_repeat);
        assertNotNull(popup());
        tap(popup(), R.id.tv_known);

        tap(add, R.id.tv_save);
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        // The stored date uses slashes while the screen label uses the 年月日 form, so both formats
        // are checked.
        assertEquals(year + "/03/12 08:00:00", ev.get("remindDate").getAsString());
        assertEquals("订蛋糕", ev.get("remindContent").getAsString());
        assertEquals(23, ev.get("remindAlarmType").getAsInt());
        assertEquals("12", ev.get("remindDateNotify").getAsString());
        assertEquals("08:30", ev.get("remindAlarmTime").getAsString());
        assertEquals(2, ev.get("remindRepeat").getAsInt());
        assertEquals(1, ev.get("isTop").getAsInt());
        assertEquals(1, ev.get("remindEmail").getAsInt());

        // Saving started the main screen again. The event's day count from the server must also be
        // on that screen.
        main = follow(MainActivity.class);
        TextView title = text(v(main), "Alice的生日聚会");
        assertNotNull(title);
        assertNotNull(text(v(main), ev.get("days").getAsString()));

        // The same event in the edit screen (home list → share card → edit).
        tapAround(title);
        ShareCountdownActivity share = follow(ShareCountdownActivity.class);
        tap(share, R.id.ll_edit);
        ModifyEventActivity modify = follow(ModifyEventActivity.class);
        assertEquals("每月 12日", label(modify, R.id.tv_remind));
        assertEquals("旅行计划", label(modify, R.id.tv_classify_tag));
        assertEquals(year + "年03月12日 08:00:00", label(modify, R.id.tv_event_time));
        tap(modify, R.id.ll_remind);
        // The edit screen's remind popup restores the day wheel to index 11, the 12th.
        assertEquals(11, wheel(popup(), R.id.wheel_view_day));
    }

    /** A new user (not VIP) trying each gated extra gets the VIP offer; made VIP, WeChat without a binding opens the profile. */
    @Test
    public void gatedExtrasEndAtVipOfferAndWechatNeedsBinding() {
        UserModel user = loggedInUser();
        MainActivity main = home();
        tap(main, R.id.iv_add);
        AddEventActivity add = follow(AddEventActivity.class);
        tap(add, R.id.ll_remind_wechat);
        // Without VIP, the WeChat channel, the e-mail channel, the repeating rule and the
        // exact-time option each open the VIP offer. assertVipOffer checks the lifetime price and
        // closes the offer.
        assertVipOffer();
        tap(add, R.id.ll_remind_email);
        assertVipOffer();
        tap(add, R.id.ll_remind);
        Dialog rule = popup();
        tap(rule, R.id.ll_right);
        assertVipOffer();
        tap(rule, R.id.ll_hour_minute_second);
        assertVipOffer();
        tap(rule, R.id.tv_cancel);
        tap(add, R.id.ll_event_time);
        Dialog date = popup();
        tap(date, R.id.ll_hour_minute_second);
        settle();
        tap(popup(), R.id.ll_left);
        // In the event-time picker, the time option raises a popup whose left button starts
        // VipActivity instead.
        assertTrue(started(VipActivity.class));

        vip(user);
        tap(main, R.id.iv_add);
        add = follow(AddEventActivity.class);
        tap(add, R.id.ll_remind_wechat);
        assertEquals("请绑定微信", ShadowToast.getTextOfLatestToast());
        // Once VIP, the WeChat channel is no longer gated, but an account without a WeChat binding
        // is told to bind and is sent to the profile.
        assertTrue(started(UserInfoActivity.class));
    }

    /** An exact date picked after a repeating rule is sent as a one-off date (14); the day wheel follows a year change. */
    @Test
    public void exactDateAfterRepeatingRule() {
        UserModel user = loggedInUser();
        vip(user);
        tap(home(), R.id.iv_add);
        AddEventActivity add = follow(AddEventActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("交房租");
        tap(add, R.id.ll_remind);
        Dialog rule = popup();
        tap(rule, R.id.ll_right);
        tap(rule, R.id.tv_confirm);
        // Confirming the repeating rule with untouched wheels gives the daily rule.
        assertEquals("每日", label(add, R.id.tv_remind));
        tap(add, R.id.ll_remind);
        // Reopening the remind popup and choosing the exact-date option replaces the rule with a
        // single date.
        tap(popup(), R.id.ll_hour_minute_second);
        Dialog picker = popup();
        // The helper moves to next year's February and back, then picks this month's last day. If
        // the day wheel had not followed the year change back, turn() could not reach, for
        // example, a 31st after a 28-day February.
        String date = lastDayAfterYearRoundTrip(picker);
        tap(picker, R.id.tv_confirm);
        assertEquals(date, label(add, R.id.tv_remind));
        tap(add, R.id.tv_save);
        settle();
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        // An exact date is stored as alarm type 14, with the date itself in remindDateNotify.
        assertEquals(14, ev.get("remindAlarmType").getAsInt());
        assertEquals(date, ev.get("remindDateNotify").getAsString());
    }

    /** A lunar date picked on the wheels is sent as its solar day with date type 1 and reads back in lunar form. */
    @Test
    public void lunarDateIsSentAsSolarDayAndReadsBack() {
        UserModel user = loggedInUser();
        tap(home(), R.id.iv_add);
        AddEventActivity add = follow(AddEventActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("外婆生日");
        tap(add, R.id.tv_calendar_lunar);
        tap(add, R.id.ll_event_time);
        Dialog date = popup();
        int year = Solar.fromDate(new Date()).getLunar().getYear() + 1;
        // The eighth month is looked up by name rather than by a fixed index, because a lunar
        // year's month list can include a leap month that shifts later positions.
        int month = new MyDateUtils(true).monthChoices(new MyDateUtils.Year(year)).indexOf("八月");
        turn(date, R.id.wheel_view_year, year - 1901);
        turn(date, R.id.wheel_view_month, month);
        // Day index 14 is the fifteenth day.
        turn(date, R.id.wheel_view_day, 14);
        tap(date, R.id.tv_confirm);
        assertTrue(label(add, R.id.tv_event_time).endsWith("八月十五"));
        tap(add, R.id.tv_save);
        settle();
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        assertEquals(1, ev.get("remindDateType").getAsInt());
        // The server receives the matching solar day, rebuilt here with the same lunar library and
        // its dashes turned into slashes, along with date type 1.
        assertEquals(Lunar.fromYmd(year, 8, 15).getSolar().toYmd().replace('-', '/'), ev.get("remindDate").getAsString());

        // The saved record, mapped to EventModel and passed as the "data" extra, opens the edit
        // screen directly. That screen must show the lunar label and restore all three wheels.
        Intent edit = new Intent(add, ModifyEventActivity.class).putExtra("data", new Gson().fromJson(ev, EventModel.class));
        ModifyEventActivity modify = Robolectric.buildActivity(ModifyEventActivity.class, edit).setup().get();
        settle();
        assertTrue(label(modify, R.id.tv_event_time).endsWith("八月十五"));
        tap(modify, R.id.ll_event_time);
        assertEquals(year - 1901, wheel(popup(), R.id.wheel_view_year));
        assertEquals(month, wheel(popup(), R.id.wheel_view_month));
        assertEquals(14, wheel(popup(), R.id.wheel_view_day));
    }
}
